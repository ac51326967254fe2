// Stand-in for the GeTui push SDK command result (action codes as GeTui defines them).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
    private final int action;

    GTCmdMessage(int action) { this.action = action; }

    public int getAction() { return action; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{action=" + action + "}"; }
}
