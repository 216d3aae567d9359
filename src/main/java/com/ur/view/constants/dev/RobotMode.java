package com.ur.view.constants.dev;

/** The robot's modes; RUNNING is normal mode. */
public enum RobotMode {
    POWER_OFF, IDLE, RUNNING
}
