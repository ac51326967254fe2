/*
 * Launches the rewarded-video screen for one InciteRequest and relays that screen's events back to
 * the request's listener. launch builds an Intent for InciteADActivity from the request id, the ad
 * JSON if present, and the request extras. Events arrive through the in-process EventBus, which
 * the receiver observes from construction, or, outside the main process, as broadcasts sent by
 * broadcastEvent. dispatchEvent filters messages by request id and maps each event code to a
 * listener method invoked by reflection. Code 29 removes the observer and unregisters the
 * broadcast receiver.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.ICliFactory;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;
import com.telrono.advlib.__remote__.utils.reflect.ReflectUtil;
import com.telrono.advlib.ui.front.InciteADActivity;

import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class InciteVideoReceiver implements InciteLauncher, Observer {
    private InciteRequest req;
    BroadcastReceiver receiver;
    /**
     * Action shared by broadcastEvent and the registered receiver; it is derived from the class
     * name, so both sides use the same string.
     */
    public static final String ACTION_BROADCAST = InciteVideoReceiver.class.getName();
    public static final int CODE_AD_NOT_FILL = 204;
    public InciteVideoReceiver(InciteRequest req) {
        this.req = req;

        EventBus.getInstance().addObserver(this);

    }

    /**
     * Sends the event code and request id as int extras; the receiver reads them back with -1 as
     * the default for each.
     */
    public static void broadcastEvent(int event, int requestId) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST);
        intent.putExtra("what", event);
        intent.putExtra("requestId", requestId);
        AppContextHolder.getAppContext().sendBroadcast(intent);
    }

    /**
     * Copies only String, Integer, Double and Boolean values and skips every other type, including
     * null. For example, {a:"x", b:2L} copies only a.
     */
    private static void copyBundleExtras(Bundle bundle, Intent intent) {
        if (bundle == null) {
            return;
        }

        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                intent.putExtra(key, (String) bundle.get(key));
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) bundle.get(key));
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) bundle.get(key));
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) bundle.get(key));
            }
        }
    }

    @Override
    public void launch(Context context) {
        if (context == null || req == null) {
            return;
        }

        Intent in = new Intent(context, InciteADActivity.class);
        in.putExtra("request_id", req.requestId);
        // Without ad JSON the activity gets the incite_video award type. With JSON present,
        // DataContent 16 selects activity_type 99 and any other value selects incite_video_page,
        // and the JSON is passed along in both cases.
        if (isAdJsonMissing()) {
            in.putExtra("award_type", "incite_video");
        } else {
            if (req.adRequest.DataContent == 16) {
                in.putExtra("activity_type", 99);
                in.putExtra("ad_json", req.adRequest.tbundle.getString("ad_json", ""));
            } else {
                in.putExtra("award_type", "incite_video_page");
                in.putExtra("ad_json", req.adRequest.tbundle.getString("ad_json", ""));
            }

        }
        in.putExtra("incite_video_scene", "coin");
        // Request extras are copied last, so an extra with the same key, for example request_id,
        // overrides the value set above.
        copyBundleExtras(req.extras, in);
        AppContextHolder.startActivitySafely(context, in);

        // Registration happens after the activity start; in the main process, events arrive only
        // through the EventBus observer added in the constructor.
        if (!ICliFactory.isMainProcess) {//非主进程使用广播
            registerReceiver(context);
        }

    }

    private void registerReceiver(Context mContext) {
        // Rebuilds an EventMessage from the extras and dispatches it with the receiving context,
        // which dispatchEvent passes to unregisterReceiver on code 29.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_BROADCAST)) {
                    int what = intent.getIntExtra("what", -1);
                    int requestId = intent.getIntExtra("requestId", -1);
                    EventMessage msg = new EventMessage(what, requestId);
                    dispatchEvent(context, null, msg);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BROADCAST);
        // On API 33 and above, the RECEIVER_NOT_EXPORTED flag is passed so the receiver is not
        // exported to other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }
    /**
     * Unregisters only if a receiver was registered; the field keeps its value afterwards.
     */
    private void unregisterReceiver(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * True when there is no ad request, no bundle, or an empty ad_json string; launch then takes
     * the incite_video branch.
     */
    private boolean isAdJsonMissing() {
        return (req.adRequest == null || req.adRequest.tbundle == null || TextUtils.isEmpty(req.adRequest.tbundle.getString("ad_json", "")));
    }

    @Override
    public void update(Observable observable, Object data) {
        // EventBus callback; it passes a null context and the observable on to dispatchEvent.
        dispatchEvent(null, observable, data);
    }

    /**
     * Every receiver sees every event, so messages are dropped unless the data is an Integer equal
     * to this request's id. For example, receivers for requests 5 and 6 both see data 5, but only
     * the first reacts. Data that is not an EventMessage fails the cast and is caught below.
     */
    public void dispatchEvent(Context mContext, Observable observable, Object data) {
        try {
            EventMessage msg = (EventMessage) data;

            if (msg.data == null) {
                return;
            }
            if (!(msg.data instanceof Integer)) {
                return;
            }

            if (req == null || req.requestId != (int) msg.data) {
                return;
            }

            // Code 29 detaches from both event sources before calling onADClose, so no later event
            // reaches this listener through this receiver.
            if (msg.code == 29) {
                EventBus.getInstance().removeObserver(InciteVideoReceiver.this);
                unregisterReceiver(mContext);
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    // Listener methods are looked up by name through ReflectUtil, and each call
                    // passes one Bundle. Codes 33, 41 and 34 all call onVideoFail and differ only
                    // in the bundle contents.
                    ReflectUtil.wrap(req.listener).invoke("onADClose", new Object[]{b});
                }
            } else if (msg.code == 33) {
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    b.putString("error_msg", "video_play_fail");
                    ReflectUtil.wrap(req.listener).invoke("onVideoFail", new Object[]{b});
                }
            } else if (msg.code == 41) {
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    b.putString("error_msg", "video_give_up");
                    ReflectUtil.wrap(req.listener).invoke("onVideoFail", new Object[]{b});
                }
            } else if (msg.code == 32) {
                if (req.listener != null) {
                    Bundle b = new Bundle();

                    ReflectUtil.wrap(req.listener).invoke("onVideoComplete", new Object[]{b});
                }
            } else if (msg.code == 31) {
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    ReflectUtil.wrap(req.listener).invoke("onADClick", new Object[]{b});
                }
            } else if (msg.code == 30) {
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    ReflectUtil.wrap(req.listener).invoke("onADShow", new Object[]{b});
                }
            }else if (msg.code == 34) {
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    b.putInt("code", CODE_AD_NOT_FILL);
                    b.putString("msg", "ad not fill");
                    ReflectUtil.wrap(req.listener).invoke("onVideoFail", new Object[]{b});
                }
            } else if (msg.code == 35) {
                if (req.listener != null) {
                    Bundle b = new Bundle();
                    ReflectUtil.wrap(req.listener).invoke("onReward", new Object[]{b});
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }


}
