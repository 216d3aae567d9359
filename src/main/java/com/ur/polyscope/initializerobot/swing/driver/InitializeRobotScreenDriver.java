/*
 * Drives the robot initialization screen in UI tests. It opens the screen from the header menu and
 * polls until a controller indicator shows. Then it either presses the off button and polls the
 * status label for the power-off text, or keeps clicking the on button until the OK indicator
 * appears, and finally presses the OK-or-exit button. Each polling condition is an inner class
 * passed to Waiting.until, and a failed wait becomes a RuntimeException.
 */
package com.ur.polyscope.initializerobot.swing.driver;

import com.ur.lang.EqualsUtil;
import com.ur.log.logentry.robotmessage.RobotModes;
import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.swing.JemmyUtils;
import com.ur.util.Waiting;
import com.ur.view.constants.dev.RobotMode;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.swing.SwingUtilities;

import org.netbeans.jemmy.operators.JComponentOperator;

public class InitializeRobotScreenDriver extends BaseDriver {

    public static final String OK_BUTTON = "okOrExitButton.RobotInitializationPanel";
    public static final String ON_BUTTON = "onButton.RobotInitializationPanel";
    public static final String OFF_BUTTON = "offButton.RobotInitializationPanel";
    public static final String STATUS_LABEL = "status.RobotInitializationPanel";
    public static final String OK_INDICATOR = "RobotStateIndicatorMenuContribution.OK";
    public static final String INIT_ROBOT_SCREEN = "initRobotScreen.HeaderMenu";
    private static final String GREEN_LABEL_NAME = "VisualInitializationPanel.greenLabel";
    private static final String INITIALIZATION_FLOW_NAME = "VisualInitializationPanel.initializeFlow";

    @Inject
    public InitializeRobotScreenDriver(MainScreen mainScreen, String driverShowingComponentName) {
        super(mainScreen, driverShowingComponentName);
    }

    /**
     * Unlike the injected constructor, this one passes ON_BUTTON to the base driver and opens the
     * screen at once, so construction itself throws if the screen does not appear.
     */
    public InitializeRobotScreenDriver(MainScreen polyScopeUI) {
        super(polyScopeUI, ON_BUTTON);
        showInitializeRobotScreen();
    }

    private void showInitializeRobotScreen() {
        push(buttonNamed(INIT_ROBOT_SCREEN));
        // Waits up to three seconds for the click to be processed, so the showing check does not
        // run against the old screen.
        JemmyUtils.waitForIdle(3, TimeUnit.SECONDS);
        assertTrue("InitializeRobotScreen was not shown after header menu button pressed", isShowing());
    }

    public void waitForRobotPoweredOff() {
        // finds either the green label or the initializing flow between either the robot being turned on or entering into normal mode
        assertTrue("Could not connect to controller socket!", Waiting.until(new ControllerConnected(), 5, TimeUnit.SECONDS));
        // Connection is confirmed first, because the off button is pressed only once and the
        // following poll only reads the label.
        push(buttonNamed(OFF_BUTTON));
        assertTrue("Did not get into power off state!", Waiting.until(new PoweredOff(), 10000, 300, TimeUnit.MILLISECONDS));
    }

    public void initializeRobotAndExit() {
        initializeRobot();
        exit();
    }

    public void initializeRobot() {
        printLine("Connecting to the controller socket");
        assertTrue("Could not connect to controller socket!", Waiting.until(new ControllerConnected(), 5, TimeUnit.SECONDS));
        printLine("Initializing the robot...");
        // The ON clicks happen inside this poll, so no separate power-on step is needed before it.
        assertTrue("Could not start the controller!", Waiting.until(new NormalModeReached(), 10000, 300, TimeUnit.MILLISECONDS));
        printLine("Initializing successful.");
    }

    public void exit() {
        push(buttonNamed(OK_BUTTON));
    }

    public void initialize() {
        showInitializeRobotScreen();
        initializeRobot();
        exit();
        
        // Gives the UI two seconds plus an idle wait after exit, before the caller's next step
        // runs.
        waitForIdle(2);
    }

    private class NormalModeReached implements Waiting.ItHappens {

        @Override
        public boolean itHappened() {
            if (!quickIsShowing(OK_INDICATOR)) {
                // keep pressing the on button until the OK indicator shows
                buttonNamed(ON_BUTTON).doClick();
                // Returning false makes Waiting.until poll again, so the click repeats on every
                // check that still lacks the OK indicator.
                return false;
            }
            return true;
        }
    }

    private class PoweredOff implements Waiting.ItHappens {

        /** Finds the status label and returns true if it has the powered off text*/
        @Override
        public boolean itHappened() {
            // The expected text is looked up on each poll and compared with the label's current
            // text.
            String poweredOffText = RobotModes.getString(RobotMode.POWER_OFF);
            String labelText = labelNamed(STATUS_LABEL).getText();
            return EqualsUtil.equals(labelText, poweredOffText);
        }
    }

    private class ControllerConnected implements Waiting.ItHappens {

        @Override
        public boolean itHappened() {
            // A failed lookup of the green label is swallowed, so the poll falls through to the
            // second indicator instead of aborting the wait.
            try {
                JComponentOperator component = componentNamed(GREEN_LABEL_NAME);
                if (component.isShowing()) {
                    return true;
                }
            } catch (Exception e1) {
            }
            
            try {
                // falls back to the initialization flow when the green label cannot be found
                JComponentOperator component = componentNamed(INITIALIZATION_FLOW_NAME);
                return component.isShowing();
            } catch (Exception e2) {
            }
            // Reached when both lookups throw, or when the initialization flow is found but not
            // showing.
            return false;
        }
    }

    private static void assertTrue(String message, boolean value) {

        if (!value) {
            // An unchecked exception lets callers avoid throws clauses, and the message states
            // which wait failed.
            throw new RuntimeException(message);
        }
    }

    private static void waitForIdle(int seconds) {
        try {
            Thread.yield();
            // For example, waitForIdle(2) sleeps 2000 ms, then waits up to 2 seconds for idle.
            Thread.sleep(seconds * 1000);

            JemmyUtils.waitForIdle(seconds, TimeUnit.SECONDS);
            // The empty runnable returns only after events queued before it on the Swing event
            // thread have run.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                }
            });


        } catch (InterruptedException ex) {
            // Interruption and invocation failures are printed only, and the method returns
            // normally.
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        }
    }
}
