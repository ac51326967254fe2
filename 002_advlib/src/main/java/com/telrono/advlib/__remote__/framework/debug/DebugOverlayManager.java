/*
 * Keeps one shared debug overlay: a draggable bubble drawn over other windows and a full-screen
 * info panel that the bubble opens. showFloatingView builds the bubble once and stores the
 * caller's info in extraInfo, and a bubble click passes that map to showPanel. showPanel builds
 * the panel on first use and wires its buttons; later calls refresh its text and show it again.
 * Both views share the windowManager field, and hidePanel only makes the panel invisible while
 * removePanel detaches it from the window.
 */
package com.telrono.advlib.__remote__.framework.debug;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.telrono.advlib.__remote__.core.SdkInitializer;
import com.telrono.advlib.__remote__.ui.elements.toaster.Toaster;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.debug.DebugInfoHelper;

import java.util.HashMap;
import java.util.Map;

public class DebugOverlayManager {
    private static final String TAG = "WindowUtils";

    public static final String AD_OBJECT_KEY = "adsObject";


    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static DebugOverlayManager instance;
    private WindowManager windowManager = null;

    private DraggableFloatingView floatingView;
    private DebugPanelView panel = null;

    /**
     * Becomes true only when the bubble is first created; nothing here sets it back to false when
     * the bubble is hidden.
     */
    private Boolean floatingShown = false;
    /**
     * Refilled in place by storeInfo, and the bubble's click listener reads this field at click
     * time, so the panel opened from the bubble shows the latest stored info.
     */
    private Map<String, String> extraInfo = new HashMap<>();

    private DebugOverlayManager() {
    }

    public static DebugOverlayManager getInstance() {
        if (instance == null) {
            synchronized (DebugOverlayManager.class) {
                if (instance == null) {
                    instance = new DebugOverlayManager();
                }
            }
        }
        return instance;
    }

    public Boolean isFloatingShown() {
        return floatingShown;
    }

    public DraggableFloatingView getFloatingView() {
        return floatingView;
    }

    /**
     * Only the first call stores info and builds the bubble; later calls ignore info and just
     * re-show the existing bubble, so new data must go through storeInfo.
     */
    public void showFloatingView(final Context context, Map<String, String> info) {
        if (floatingView == null) {
            storeInfo(info);

            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            floatingView = new DraggableFloatingView(context, windowManager);

            floatingView.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPanel(context, extraInfo);
                }
            });

            floatingShown = true;

        } else {
            floatingView.show();
        }
    }

    public void storeInfo(Map<String, String> info) {
        if (extraInfo != null) {
            extraInfo.clear();
        } else {
            extraInfo = new HashMap<>();
        }

        // HashMap.putAll throws NullPointerException on a null map, so info must not be null.
        extraInfo.putAll(info);
    }

    /**
     * On creation the panel is already visible, because its constructor adds it to the window, so
     * only the reuse branch needs panel.show().
     */
    public void showPanel(final Context context, final Map<String, String> info) {
        if (panel == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            panel = new DebugPanelView(context, windowManager);

            panel.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePanel();
                }
            });

            panel.setPressListener(new DebugPanelView.PressListener() {
                @Override
                public void onPress() {
                    hidePanel();
                }
            });

            panel.setCopyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener captures the info passed on the first call that builds the
                    // panel, unfiltered, so later calls with other maps do not change what is
                    // copied.
                    if (DebugInfoHelper.getInstance(context).copyToClipboard(info)) {
                        Toaster.show(context, "调试信息已复制到剪贴板", 1);
                    } else {
                        Toaster.show(context, "无法获取调试信息", 1);
                    }

                }
            });

            panel.setV4ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The debug flag is set before updateApiUrl runs, so that call already sees
                    // debug mode on.
                    Logger.debugMode = true;
                    SdkInitializer.updateApiUrl();
                }
            });

            panel.setAdsClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Formats the whole stored map, including the AD_OBJECT_KEY entry that the
                    // initial text leaves out.
                    panel.setInfoText(DebugInfoHelper.getInstance(context).formatInfo(extraInfo));
                }
            });


            // A null or empty map leaves the text as it was; otherwise a copy drops AD_OBJECT_KEY
            // so the caller's map is left untouched.
            if (info != null && info.size() > 0) {
                Map<String, String> _info = new HashMap<>(info);
                _info.remove(AD_OBJECT_KEY);

                panel.setInfoText(DebugInfoHelper.getInstance(context).formatInfo(_info));
            }
        } else {
            if (info != null && info.size() > 0) {
                Map<String, String> _info = new HashMap<>(info);
                _info.remove(AD_OBJECT_KEY);

                panel.setInfoText(DebugInfoHelper.getInstance(context).formatInfo(_info));
            }

            // Does nothing if the panel is already showing or was never attached to a window.
            panel.show();
        }
    }

    public void hidePanel() {
        if (panel != null) {
            panel.hide();
        }
    }


    /**
     * The panel field keeps its reference after removal, so a later showPanel reuses this detached
     * view instead of building a new one.
     */
    public void removePanel() {
        if (panel != null) {
            windowManager.removeView(panel);
        }
    }

}
