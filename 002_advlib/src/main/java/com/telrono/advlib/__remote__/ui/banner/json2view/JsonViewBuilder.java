package com.telrono.advlib.__remote__.ui.banner.json2view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.IdConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.Map;

/**
 * Builds the views of a json2view style for one ad: JsonViewParser reads the style into IView nodes, then each node's
 * view is created from its class name, given its id and its click action (the builder's own action of that name).
 */
public class JsonViewBuilder {
    private final Context context;
    private final AdsObject adsObject;
    private final Map<String, View.OnClickListener> eventMap;
    private IView root;
    private DownloadBar2 downloadBar;

    public interface Callback {
        void onSuccess(View view);
    }

    public JsonViewBuilder(Context context) {
        this(context, null, null);
    }

    public JsonViewBuilder(Context context, AdsObject adsObject, Map<String, View.OnClickListener> eventMap) {
        this.context = context;
        this.adsObject = adsObject;
        this.eventMap = eventMap;
    }

    /** The style's download bar, once built; null when it has none. */
    public DownloadBar2 getDownloadBar() {
        return downloadBar;
    }

    public AdsObject getAdsObject() {
        return adsObject;
    }

    public View build(JsonStyleBean bean) {
        return buildView(bean);
    }

    /** The style's root view, null when the style can't be read or built. */
    public View buildView(JsonStyleBean bean) {
        try {
            JsonViewParser parser = new JsonViewParser();
            parser.setRecodeFlag(bean.isRecode());
            IView holder = new IView();
            parser.parseObject(StyleConfig.getStyleObject(bean), holder);
            root = holder.getChild().get(0);
            return createView(root, null);
        } catch (Exception e) {
            ErrorReporter.report(this, "exp_JsonViewBuilder_buildView", e);
            return null;
        }
    }

    private View createView(IView node, ViewGroup parent) throws ReflectiveOperationException {
        View view = (View) Class.forName(node.getClzName()).getConstructor(Context.class).newInstance(context);
        node.setView(view);
        if (view instanceof DownloadBar2) {
            downloadBar = (DownloadBar2) view;
        }
        node.setAdsObject(adsObject);
        if (!TextUtils.isEmpty(node.getId())) {
            view.setId(IdConfig.getInstance().idOf(node.getId()));
        }
        if (parent != null) {
            parent.addView(view);
        }
        String clickType = node.getClickType();
        if (!TextUtils.isEmpty(clickType) && eventMap != null && eventMap.get(clickType) != null) {
            view.setOnClickListener(eventMap.get(clickType));
        }
        for (IView child : node.getChild()) {
            createView(child, (ViewGroup) view);
        }
        return view;
    }

    /** The built view that the style names id ("@+id/title" gives "title"). */
    public View findView(String id) {
        return root == null ? null : IdConfig.findViewById(id, root);
    }

    /** The built view that the style tags with tag. */
    public View findViewByTag(String tag) {
        return root == null || root.getView() == null ? null : root.getView().findViewWithTag(tag);
    }
}
