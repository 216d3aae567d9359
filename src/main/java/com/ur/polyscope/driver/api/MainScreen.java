package com.ur.polyscope.driver.api;

import java.awt.Window;

import org.netbeans.jemmy.operators.ContainerOperator;

/** The main window of the robot's user interface; a look-up in it waits one second at most. */
public class MainScreen extends ContainerOperator {

    public MainScreen(Window window) {
        super(window);
        setTimeouts(getTimeouts().cloneThis());
        getTimeouts().setTimeout("ComponentOperator.WaitComponentTimeout", 1000);
    }
}
