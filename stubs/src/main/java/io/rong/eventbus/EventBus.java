// Stand-in for the RongCloud IM SDK (io.rong.eventbus.EventBus): posts to the app's greenrobot EventBus, where the subscribers are.
package io.rong.eventbus;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getDefault() { return INSTANCE; }

    public void post(Object event) { org.greenrobot.eventbus.EventBus.getDefault().post(event); }
}
