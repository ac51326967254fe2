package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.text.TextUtils;
import android.view.View;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;

import java.util.HashMap;
import java.util.Map;

/** View ids for the names a style gives its views ("@+id/title"), and lookups in a built style. */
public class IdConfig {
    private static final IdConfig INSTANCE = new IdConfig();
    private final Map<String, Integer> ids = new HashMap<>();

    public static IdConfig getInstance() {
        return INSTANCE;
    }

    public synchronized int nextId() {
        return View.generateViewId();
    }

    /** The id of a name, the same for every style that uses it. */
    public synchronized int idOf(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            id = nextId();
            ids.put(name, id);
        }
        return id;
    }

    /** The top node of the style that the node belongs to. */
    public static IView findRootView(IView view) {
        while (view.getParent() != null && view.getParent().getView() != null) {
            view = view.getParent();
        }
        return view;
    }

    /** The built view of the node named name under root (root included), or null. */
    public static View findViewById(String name, IView root) {
        if (TextUtils.equals(name, root.getId())) {
            return root.getView();
        }
        if (root.getChild() != null) {
            for (IView child : root.getChild()) {
                View found = findViewById(name, child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findViewByName(String name, IView root) {
        return findViewById(name, root);
    }

    /** The player ("newPlayerDeck") of the style that the node belongs to. */
    public static View findPlayerView(IView view) {
        return findViewById("newPlayerDeck", findRootView(view));
    }
}
