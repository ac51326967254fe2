package buryingpoint;

import com.umeng.analytics.MobclickAgent;
import com.zennerix.framework.utils.ContextHolder;

/** Tracking points (event id e, value ev, related id rid, position code), sent as analytics events. */
public class BuryingPointManager {
    private static final BuryingPointManager instance = new BuryingPointManager();
    private String endEvent;
    private long startTime;

    public static BuryingPointManager getInstance() {
        return instance;
    }

    public BasePoint getBasePoint() {
        return new BasePoint();
    }

    /** The app came back to the foreground: the running session starts again. */
    public void back2App() {
        startTime = System.currentTimeMillis();
    }

    /** The app went to the background: the session opened by pointStartNoHand ends with its duration. */
    public void leaveApp() {
        if (endEvent != null) {
            MobclickAgent.onEvent(ContextHolder.getContext(), endEvent, String.valueOf(System.currentTimeMillis() - startTime));
        }
    }

    public class BasePoint {
        private String e, ev, rid, code;

        public BasePoint setE(String e) {
            this.e = e;
            return this;
        }

        public BasePoint setEv(String ev) {
            this.ev = ev;
            return this;
        }

        public BasePoint setRid(String rid) {
            this.rid = rid;
            return this;
        }

        public BasePoint setCode(String code) {
            this.code = code;
            return this;
        }

        public void pointHand() {
            MobclickAgent.onEvent(ContextHolder.getContext(), e, ev + "|" + (rid == null ? "" : rid) + "|" + (code == null ? "" : code));
        }

        /** Sends this point now; its end event (endE) is sent by leaveApp. */
        public void pointStartNoHand(String endE) {
            pointHand();
            endEvent = endE;
            startTime = System.currentTimeMillis();
        }
    }
}
