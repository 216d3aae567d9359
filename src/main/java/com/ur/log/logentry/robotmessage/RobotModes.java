package com.ur.log.logentry.robotmessage;

import com.ur.view.constants.dev.RobotMode;

public final class RobotModes {

    /** The text that the user interface shows for the mode. */
    public static String getString(RobotMode mode) {
        return switch (mode) {
            case POWER_OFF -> "Power off";
            case IDLE -> "Idle";
            case RUNNING -> "Normal";
        };
    }
}
