/*
 * Carries an integer event code and an optional data payload to EventBus observers, with named
 * constants for the codes. ActivityMonitor posts EVENT_115 without data on every activity resume.
 */
package com.telrono.advlib.__remote__.ui.incite;

public class EventMessage {
    /**
     * Public and mutable, and there is no range check, so any int can be sent, including values
     * not listed below; observers tell events apart by comparing this code.
     */
    public int code;
    public Object data;

    public static final int EVENT_100 = 100;
    public static final int EVENT_127 = 127;
    public static final int EVENT_130 = 130;
    public static final int EVENT_109 = 109;
    public static final int EVENT_126 = 126;

    public static final int EVENT_113 = 113;
    public static final int EVENT_114 = 114;


    public static final int EVENT_115 = 115;

    public static final int EVENT_118 = 118;
    public static final int EVENT_117 = 117;


    public static final int EVENT_23 = 23;
    public static final int EVENT_24 = 24;
    public static final int EVENT_28 = 28;
    public static final int EVENT_29 = 29;
    public static final int EVENT_30 = 30;
    public static final int EVENT_31 = 31;
    public static final int EVENT_32 = 32;
    public static final int EVENT_33 = 33;
    public static final int EVENT_34 = 34;
    public static final int EVENT_35 = 35;

    public static final int EVENT_40 = 40;
    public static final int EVENT_41 = 41;

    /**
     * With this constructor data stays null, so observers must check it for null before using it.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
