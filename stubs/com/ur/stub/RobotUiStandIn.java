/*
 * Stand-in for the robot's Swing user interface and its controller, which cannot be had here: one
 * window with the components that InitializeRobotScreenDriver looks up by name.
 */
package com.ur.stub;

import static com.ur.polyscope.initializerobot.swing.driver.InitializeRobotScreenDriver.*;
import static com.ur.view.constants.dev.RobotMode.*;

import com.ur.log.logentry.robotmessage.RobotModes;
import com.ur.view.constants.dev.RobotMode;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.*;

public class RobotUiStandIn extends JFrame {

    public final JPanel screen = new JPanel();
    public final JLabel status = new JLabel();
    public final JLabel okIndicator = new JLabel("OK");
    private final JLabel flow = new JLabel("Initializing");
    private final JLabel greenLabel = new JLabel("Ready");
    private final boolean controllerConnected;
    private RobotMode mode;

    public RobotUiStandIn(boolean controllerConnected) {
        this.controllerConnected = controllerConnected;
        JPanel header = new JPanel();
        put(header, button("Initialize", e -> screen.setVisible(true)), INIT_ROBOT_SCREEN);
        put(header, okIndicator, OK_INDICATOR);
        put(screen, button("On", e -> press(mode == POWER_OFF ? IDLE : RUNNING)), ON_BUTTON);
        put(screen, button("Off", e -> press(POWER_OFF)), OFF_BUTTON);
        put(screen, button("OK", e -> screen.setVisible(false)), OK_BUTTON);
        put(screen, status, STATUS_LABEL);
        if (controllerConnected) {
            put(screen, flow, "VisualInitializationPanel.initializeFlow");
            put(screen, greenLabel, "VisualInitializationPanel.greenLabel");
        }
        setMode(POWER_OFF);
        screen.setVisible(false);
        add(header, BorderLayout.NORTH);
        add(screen);
        setSize(600, 150);
        setVisible(true);
    }

    private void press(RobotMode next) {
        if (controllerConnected) {
            setMode(next);
        }
    }

    private void setMode(RobotMode next) {
        mode = next;
        status.setText(RobotModes.getString(next));
        okIndicator.setVisible(next == RUNNING);
        greenLabel.setVisible(next == RUNNING);
        flow.setVisible(next != RUNNING);
    }

    public String seen() {
        return status.getText() + ", screen " + screen.isShowing() + ", OK indicator " + okIndicator.isShowing();
    }

    private static void put(JPanel panel, JComponent component, String name) {
        component.setName(name);
        panel.add(component);
    }

    private static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }
}
