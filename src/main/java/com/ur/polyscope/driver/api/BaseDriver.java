/*
 * Gives subclass drivers name-based access to Swing components inside a MainScreen through Jemmy.
 * Each subclass passes the name of a component whose display marks its screen as shown, and
 * isShowing checks that name. The lookup helpers build Jemmy operators that wait for the named
 * component. quickIsShowing searches once and does not wait.
 */
package com.ur.polyscope.driver.api;

import java.awt.Component;

import org.netbeans.jemmy.operators.JButtonOperator;
import org.netbeans.jemmy.operators.JComponentOperator;
import org.netbeans.jemmy.operators.JLabelOperator;
import org.netbeans.jemmy.util.NameComponentChooser;

public abstract class BaseDriver {

    private final MainScreen mainScreen;
    private final String driverShowingComponentName;

    protected BaseDriver(MainScreen mainScreen, String driverShowingComponentName) {
        this.mainScreen = mainScreen;
        this.driverShowingComponentName = driverShowingComponentName;
    }

    public boolean isShowing() {
        return quickIsShowing(driverShowingComponentName);
    }

    /** One look-up, no waiting. */
    protected boolean quickIsShowing(String name) {
        Component component = mainScreen.findSubComponent(new NameComponentChooser(name));
        // A component that is not found gives null. One that exists but is hidden, or sits in a
        // hidden parent, counts as not showing.
        return component != null && component.isShowing();
    }

    protected JButtonOperator buttonNamed(String name) {
        return new JButtonOperator(mainScreen, new NameComponentChooser(name));
    }

    protected JLabelOperator labelNamed(String name) {
        return new JLabelOperator(mainScreen, new NameComponentChooser(name));
    }

    protected JComponentOperator componentNamed(String name) {
        return new JComponentOperator(mainScreen, new NameComponentChooser(name));
    }

    protected void push(JButtonOperator button) {
        button.push();
    }

    protected void printLine(String line) {
        System.out.println(line);
    }
}
