package chicken.dandanjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.test.ad.demo.toponDelegate;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's host command: does the part of the hosts that load the app's hosted code, and no more. The APICloud
 * engine starts the app's delegate with the widget's topon_new settings (host.settings), opens a page window and
 * calls the module's (host.module) jsmethod_ methods (host.method, comma-separated) with the script's JSON arguments
 * (host.args, where {backend} stands for the backend stand-in's address); the AnyThink SDK creates the custom adapter that host.module names, loads it with the network's extras
 * (host.args) and shows it. Each callback and event is printed, and the screen is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostLauncher {
    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("backend stand-in at " + AppStart.startBackend().url());
        startEngine(new JSONObject(System.getProperty("host.settings", "{\"topon_app_id\":\"a1\",\"topon_app_key\":\"k1\",\"kaiping_id\":\"splash-1\"}")));
        Class<?> type = Class.forName(System.getProperty("host.module"));
        JSONObject args = new JSONObject(System.getProperty("host.args", "{}").replace("{backend}", AppStart.backend.url()));
        List<String> events = new ArrayList<>();
        Map<String, UZModuleContext> calls = new LinkedHashMap<>();
        Activity screen;
        if (ATBaseAdAdapter.class.isAssignableFrom(type)) {
            ATBaseAdAdapter adapter = (ATBaseAdAdapter) type.getConstructor().newInstance();
            Map<String, Object> extras = new HashMap<>();
            args.keys().forEachRemaining(k -> extras.put(k, args.optString(k)));
            screen = show(adapter, load(adapter, extras, events), events);
        } else {
            UZWebView page = openPage();
            Object module = type.getConstructor(UZWebView.class).newInstance(page);
            for (String method : System.getProperty("host.method", "").split(",")) {
                calls.put(method, call(module, method, args));
                AppStart.settle(2000);
            }
            screen = (Activity) page.getContext();
        }
        Activity opened = AppStart.next(screen); // a screen that the hosted code opened
        AppStart.settle(2000);
        calls.forEach((method, call) -> {
            System.out.println("== " + method);
            call.getSuccesses().forEach(json -> System.out.println("  success " + json));
            call.getErrors().forEach(json -> System.out.println("  error " + json));
        });
        View shown = (opened != null ? opened : screen).getWindow().getDecorView();
        AppStart.shot("host-" + type.getSimpleName() + "-" + System.getProperty("host.method", "show").replace(',', '-'), shown);
        System.out.println("events: " + events + "; backend calls: " + AppStart.backend.calls);
    }

    /** The APICloud engine's start: it hands the app's delegate the widget's topon_new settings. */
    static void startEngine(JSONObject settings) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Bundle config = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        settings.keys().forEachRemaining(k -> config.putString("topon_new." + k, settings.optString(k)));
        new toponDelegate().onApplicationCreate(app, new AppInfo(app));
    }

    /** A page window of the engine, shown in its activity. */
    static UZWebView openPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        UZWebView page = new UZWebView(activity);
        activity.setContentView(page);
        return page;
    }

    /** The page's script calls a module method: the engine hands it the JSON arguments, and its answers come back. */
    static UZModuleContext call(Object module, String method, JSONObject args) throws Exception {
        UZModuleContext call = new UZModuleContext(((UZModule) module).getContext(), args);
        Object result = module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, call);
        if (result instanceof ModuleResult) System.out.println(method + " returns " + ((ModuleResult) result).getValue());
        return call;
    }

    /** The AnyThink SDK loads the adapter it created with the network's extras; the ads it loaded. */
    static List<BaseAd> load(ATBaseAdAdapter adapter, Map<String, Object> extras, List<String> events) throws InterruptedException {
        List<BaseAd> loaded = new ArrayList<>();
        adapter.hostLoad(ApplicationProvider.getApplicationContext(), extras, new HashMap<>(), listener(ATCustomLoadListener.class, events, loaded));
        AppStart.settleUntil(() -> !events.isEmpty(), 15000);
        return loaded;
    }

    /** The AnyThink SDK shows the loaded ad: a reward video from its activity, a native ad's view in the feed's. */
    static Activity show(ATBaseAdAdapter adapter, List<BaseAd> loaded, List<String> events) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
        if (adapter instanceof CustomRewardVideoAdapter) {
            ((CustomRewardVideoAdapter) adapter).hostShow(host.get(), listener(CustomRewardedVideoEventListener.class, events, loaded));
        } else if (!loaded.isEmpty()) {
            CustomNativeAd ad = (CustomNativeAd) loaded.get(0);
            ad.setEventListener(event -> {
                System.out.println("event " + event);
                events.add(event);
            });
            host.get().setContentView(ad.getAdMediaView());
            ad.prepare(ad.getAdMediaView(), null);
        }
        return host.start().resume().visible().get();
    }

    /** A listener of the SDK that prints each event and keeps its name (and the ads loaded). */
    private static <T> T listener(Class<T> type, List<String> events, List<BaseAd> loaded) {
        return type.cast(Proxy.newProxyInstance(HostLauncher.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(events, args);
            if (args != null && args.length == 1 && args[0] instanceof BaseAd[]) loaded.addAll(Arrays.asList((BaseAd[]) args[0]));
            System.out.println("event " + method.getName() + (args == null || args[0] instanceof BaseAd[] ? "" : " " + Arrays.toString(args)));
            events.add(method.getName());
            return null;
        }));
    }
}
