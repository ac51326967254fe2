package com.telrono.advlib.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.telrono.advlib.__remote__.api.permission.PermissionCallback;
import com.telrono.advlib.__remote__.ui.front._imp_inciteadactivity;
import com.telrono.advlib.ui.front.InciteADActivity;

/** Asks for permissions on the library's permission page (InciteADActivity as activity type 88), which hands the answer to the callback. */
public class PermissionRequester {
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int lastId;

    private final Context context;
    private final String[] permissions;
    private final PermissionCallback callback;

    public PermissionRequester(Context context, String[] permissions, PermissionCallback callback) {
        this.context = context;
        this.permissions = permissions;
        this.callback = callback;
    }

    public void request() {
        int id;
        synchronized (pending) {
            id = ++lastId;
            pending.put(id, callback);
        }
        context.startActivity(new Intent(context, InciteADActivity.class)
                .putExtra(_imp_inciteadactivity.ACTIVITY_TYPE, 88)
                .putExtra("permissions", permissions)
                .putExtra("request_id", id));
    }

    /** The callback of the request with this id, handed out once. */
    public static PermissionCallback take(int id) {
        synchronized (pending) {
            PermissionCallback callback = pending.get(id);
            pending.remove(id);
            return callback;
        }
    }
}
