package tool;

import buryingpoint.BuryingPointManager;

public class ToolBP {
    /** Reports the tracking point: event e with value ev. */
    public static void getBP(String e, String ev) {
        BuryingPointManager.getInstance().getBasePoint().setE(e).setEv(ev).pointHand();
    }
}
