/*
 * Tracks the app's activities so callers can find the top or previous activity, the total use time
 * and switches between foreground and background. register must be called with the Application. It
 * first seeds state from the activities that are already alive, and from then on lifecycle
 * callbacks keep a stack ordered by resume and a count of started activities. When that count goes
 * from 0 to 1, ForegroundHandler runs on the thread pool and listeners get enterForeground. When
 * it drops to 0, the use time is saved under "sp_app_use_time" and listeners get exitForeground.
 * One shared instance holds all of this state.
 */
package com.telrono.advlib.__remote__.ui.incite;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.DayChecker;
import com.telrono.advlib.__remote__.framework.SpHelper;
import com.telrono.advlib.__remote__.framework.lifecycle.ForegroundHandler;
import com.telrono.advlib.__remote__.utils.ArrayUtils;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.ThreadPool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ActivityMonitor {
    /**
     * Created lazily by addListener and null until the first listener arrives; adding, removing
     * and iterating all happen under listenerLock.
     */
    private List<ForegroundListener> foregroundListeners;
    private Object listenerLock = new Object();
    /**
     * Number of activities started and not yet stopped, seeded in register from the activities
     * alive at that moment; 0 means none is visible.
     */
    private volatile int foregroundCount = 0;
    /**
     * Activities in resume order with the most recent on top; a resumed activity is moved to the
     * top and a destroyed one is dropped.
     */
    private Stack<Activity> activityStack = new Stack<>();
    /**
     * Class names of the activities found at register; each one's next onActivityStarted uses up
     * its entry instead of adding to the count, because register already counted it.
     */
    private List<String> startedActivityNames = new ArrayList<>();

    private long launchTimeMillis = System.currentTimeMillis();
    /**
     * Use time stored earlier the same day; it is added to the time since launchTimeMillis, which
     * is set when the instance is created.
     */
    private long savedUseTimeMillis;

    private static volatile ActivityMonitor instance;

    public static ActivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ActivityMonitor.class) {
                if (instance == null) {
                    instance = new ActivityMonitor();
                }
            }
        }
        return instance;
    }

    private ActivityMonitor() {
        // The stored time is loaded only when DayChecker reports the key is not on a new day, so
        // the total starts again from 0 each day.
        if (!DayChecker.isNewDayFor("sp_app_use_time")) {
            savedUseTimeMillis = SpHelper.getLong("sp_app_use_time");
        }
    }

    /**
     * Prefers the activity that owns the given activity's window context; a non-activity context,
     * a null window or any exception falls back to getCurrentActivity.
     */
    public static Activity getTopActivity(Context context) {
        try {
            if (context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                if (null != window) {
                    Context windowContext = window.getContext();
                    if (windowContext instanceof Activity) {
                        return ((Activity) windowContext);
                    }
                }
            }
        } catch (Throwable t) {

        }
        return getInstance().getCurrentActivity();
    }

    /**
     * Reads ActivityThread's private mActivities map by reflection and takes each record's
     * activity field, in the map's iteration order; any failure prints the trace and returns what
     * was collected so far, possibly an empty list.
     */
    public static List<Activity> getActivities() {
        List<Activity> list = new ArrayList<>();
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.entrySet()) {
                Object val = ((Map.Entry) activityRecord).getValue();
                Field activityField = val.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(val);
                list.add(activity);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Contexts that are not an Application are ignored.
     */
    public void register(Context context) {
        if (context instanceof Application) {
            AppContextHolder.setAppContext(context);
            List<Activity> activities = getActivities();
            for (Activity activity : activities) {
                if (!startedActivityNames.contains(activity.getLocalClassName())) {
                    startedActivityNames.add(activity.getLocalClassName());
                }
            }
            // For example, with two activities alive at register the count starts at 2, and both
            // names are queued so that their next start does not count them a second time.
            foregroundCount = activities.size();

            if (!activities.isEmpty()) {
                activityStack.addAll(activities);
            }

            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // A count of 0 before this start means nothing was visible, so this start is
                    // the return to the foreground.
                    if (foregroundCount == 0) {
                        Logger.log("应用回到前台");
                        activity.getPackageName();

                        ThreadPool.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                ForegroundHandler.onForeground();
                            }
                        });

                        if (foregroundListeners != null) {
                            synchronized (listenerLock) {
                                for (ForegroundListener l : foregroundListeners) {
                                    l.enterForeground(activity);
                                }
                            }
                        }
                    }
                    // List.remove returns true only when a queued name was consumed; otherwise the
                    // start is new and is counted.
                    if (!startedActivityNames.remove(activity.getLocalClassName())) {
                        ++foregroundCount;
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Makes sure the count is at least 1 while an activity is resumed, in the case
                    // where no start was counted and no queued names remain.
                    if (foregroundCount == 0 && ArrayUtils.isEmpty(startedActivityNames)) {
                        foregroundCount++;
                    }
                    // Removing before adding moves an activity that is already known to the top
                    // instead of keeping two entries for it.
                    if (activityStack.contains(activity)) {
                        activityStack.remove(activity);
                    }
                    // Observable notifies synchronously, so observers still see the previous top
                    // as getCurrentActivity when this event reaches them.
                    EventBus.getInstance().post(new EventMessage(EventMessage.EVENT_115));
                    activityStack.add(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // The count is decremented first; the check below passes only when it reaches
                    // 0, meaning the last started activity has stopped.
                    --foregroundCount;
                    if (isForeground()) {
                        GlobalConfig.onBackground();
                        // For example, 10 minutes since launch plus 30 saved stores 40 minutes,
                        // which the constructor reloads on the next launch that day.
                        SpHelper.putLong("sp_app_use_time", (System.currentTimeMillis() - launchTimeMillis + savedUseTimeMillis));
                        // Leftover names from register would otherwise swallow later starts and
                        // leave the count too low.
                        startedActivityNames.clear();
                        Logger.log("应用退到后台");
                        if (foregroundListeners != null) {
                            synchronized (listenerLock) {
                                for (ForegroundListener l : foregroundListeners) {
                                    l.exitForeground(activity);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    activityStack.remove(activity);
                }
            });
        }
    }

    /**
     * The activity resumed before the current one, or null when fewer than two are tracked.
     */
    public Activity getPreviousActivity() {
        if (activityStack.size() > 1) {
            return activityStack.elementAt(activityStack.size() - 2);
        }
        return null;
    }

    /**
     * Uses the top of the stack, then the last activity found by reflection, then null; the catch
     * covers the stack being emptied between the check and peek.
     */
    public Activity getCurrentActivity() {
        try {
            if (!activityStack.isEmpty()) {
                return activityStack.peek();
            }
        } catch (EmptyStackException e) {
        }
        List<Activity> activities = getActivities();
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public int getForegroundCount() {
        return foregroundCount;
    }

    public boolean isForeground() {
        return getForegroundCount() == 0;
    }

    public void addListener(ForegroundListener l) {
        synchronized (listenerLock) {
            if (foregroundListeners == null) {
                foregroundListeners = new ArrayList<>();
            }
            foregroundListeners.add(l);
        }
    }

    public boolean containsActivity(Activity activity) {
        return activityStack.contains(activity);
    }

    /**
     * Removes only the first entry that is the same object (==), so a listener added twice needs
     * two calls to be removed.
     */
    public void removeListener(ForegroundListener l) {
        if (foregroundListeners != null) {
            synchronized (listenerLock) {
                Iterator<ForegroundListener> iterator = foregroundListeners.iterator();
                while (iterator.hasNext()) {
                    ForegroundListener fl = iterator.next();
                    if (l == fl) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    public boolean hasListener(ForegroundListener l) {
        return foregroundListeners != null && foregroundListeners.contains(l);
    }

    public long getUseTimeMillis() {
        return System.currentTimeMillis() - launchTimeMillis + savedUseTimeMillis;
    }

    /**
     * enterForeground receives the activity whose start ended the background state, and
     * exitForeground receives the activity whose stop emptied the count.
     */
    public interface ForegroundListener {
        void enterForeground(Activity activity);

        void exitForeground(Activity activity);
    }
}
