/*
 * Tests InitializeRobotScreenDriver against a RobotUiStandIn window. Each test opens a fresh
 * window through open, which the @After method disposes. It then drives the initialize-robot
 * screen and checks the labels and panels it changes.
 */
package com.ur.polyscope.initializerobot.swing.driver;

import static org.junit.Assert.*;

import com.ur.log.logentry.robotmessage.RobotModes;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.stub.RobotUiStandIn;
import com.ur.view.constants.dev.RobotMode;

import org.junit.After;
import org.junit.Test;

public class InitializeRobotScreenDriverTest {

    private RobotUiStandIn ui;

    /**
     * The window is kept in a field so close can dispose it even when a test fails. With false,
     * the window's On and Off buttons leave the mode unchanged.
     */
    private MainScreen open(boolean controllerConnected) {
        ui = new RobotUiStandIn(controllerConnected);
        return new MainScreen(ui);
    }

    @After
    public void close() {
        ui.dispose();
    }

    @Test
    public void opensTheScreenInitializesAndExits() {
        InitializeRobotScreenDriver driver = new InitializeRobotScreenDriver(open(true));
        assertTrue(ui.screen.isShowing());
        driver.initializeRobotAndExit();
        assertTrue(ui.okIndicator.isShowing() && !ui.screen.isShowing());
    }

    @Test
    public void powersOffThenTheInjectedDriverInitializes() {
        InitializeRobotScreenDriver driver = new InitializeRobotScreenDriver(open(true));
        driver.initializeRobot();
        driver.waitForRobotPoweredOff();
        // The status label shows the text RobotModes gives for the current mode, so this compares
        // against the power-off text.
        assertEquals(RobotModes.getString(RobotMode.POWER_OFF), ui.status.getText());
        driver.exit();
        new InitializeRobotScreenDriver(new MainScreen(ui), InitializeRobotScreenDriver.ON_BUTTON).initialize();
        assertTrue(ui.okIndicator.isShowing() && !ui.screen.isShowing());
    }

    @Test
    public void failsWithItsOwnMessages() {
        long start = System.currentTimeMillis();
        assertEquals("Could not connect to controller socket!", assertThrows(RuntimeException.class,
                new InitializeRobotScreenDriver(open(false))::initializeRobot).getMessage());
        // Bounds how long the failure takes, so the driver may not wait out a long timeout before
        // reporting the missing controller.
        assertTrue(System.currentTimeMillis() - start < 30000);
        // This second check reuses the window left by the first, which was opened without a
        // controller.
        assertEquals("InitializeRobotScreen was not shown after header menu button pressed", assertThrows(RuntimeException.class,
                new InitializeRobotScreenDriver(new MainScreen(ui), "no.such")::initialize).getMessage());
    }
}
