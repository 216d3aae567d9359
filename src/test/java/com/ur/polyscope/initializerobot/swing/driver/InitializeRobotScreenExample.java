/*
 * Drives the initialize-robot screen through its steps in one sequence. It reuses the same window
 * and MainScreen, so each step starts from the state the previous one left.
 */
package com.ur.polyscope.initializerobot.swing.driver;

import com.ur.polyscope.driver.api.MainScreen;
import com.ur.stub.RobotUiStandIn;

import org.netbeans.jemmy.JemmyProperties;
import org.netbeans.jemmy.TestOut;

/** Runs each job of the driver on the stand-in, printing what it sees after each. */
public class InitializeRobotScreenExample {

    public static void main(String[] args) {
        // Silences Jemmy's own trace output so only the printed lines appear.
        JemmyProperties.setCurrentOutput(TestOut.getNullOutput());
        RobotUiStandIn ui = new RobotUiStandIn(true);
        MainScreen mainScreen = new MainScreen(ui);
        try {
            InitializeRobotScreenDriver driver = new InitializeRobotScreenDriver(mainScreen);
            System.out.println("Opened: " + ui.seen());
            driver.waitForRobotPoweredOff();
            System.out.println("Powered off: " + ui.seen());
            driver.initializeRobotAndExit();
            System.out.println("Initialized and exited: " + ui.seen());
            new InitializeRobotScreenDriver(mainScreen, InitializeRobotScreenDriver.ON_BUTTON).initialize();
            System.out.println("initialize(): " + ui.seen());
        } catch (RuntimeException e) {
            System.out.println("Failed: " + e.getMessage());
        } finally {
            // Disposing in finally closes the window on success and failure alike.
            ui.dispose();
        }
    }
}
