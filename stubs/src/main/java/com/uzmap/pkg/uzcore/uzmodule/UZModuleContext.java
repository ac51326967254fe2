// Stand-in for the APICloud engine's call context: the JS arguments of one module call, and the
// success/error results the module sends back (recorded here in order).
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UZModuleContext {
    private final Context context;
    private final JSONObject args;
    private final List<JSONObject> successes = new ArrayList<>();
    private final List<JSONObject> errors = new ArrayList<>();
    private boolean finished;
    private boolean interrupted;

    public UZModuleContext(Context context, JSONObject args) {
        this.context = context;
        this.args = args;
    }

    public Context getContext() { return context; }

    public String optString(String name) { return args.optString(name); }

    public String optString(String name, String fallback) { return args.optString(name, fallback); }

    public int optInt(String name) { return args.optInt(name); }

    public int optInt(String name, int fallback) { return args.optInt(name, fallback); }

    public long optLong(String name) { return args.optLong(name); }

    public boolean optBoolean(String name) { return args.optBoolean(name); }

    public boolean optBoolean(String name, boolean fallback) { return args.optBoolean(name, fallback); }

    public JSONObject optJSONObject(String name) { return args.optJSONObject(name); }

    public JSONArray optJSONArray(String name) { return args.optJSONArray(name); }

    public void success(JSONObject ret) { success(ret, true); }

    /** deleteCallback: this is the last answer for the call. The answer is sent as it stands now, as the engine does. */
    public void success(JSONObject ret, boolean deleteCallback) {
        successes.add(sent(ret));
        finished |= deleteCallback;
    }

    public void error(JSONObject err) {
        errors.add(sent(err));
        finished = true;
    }

    /** The JSON that reaches the page: later changes to the module's object don't reach it. */
    private static JSONObject sent(JSONObject json) {
        try {
            return json == null ? null : new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The module answers later (or never) rather than on return. */
    public void interrupt() { interrupted = true; }

    public List<JSONObject> getSuccesses() { return successes; }

    public List<JSONObject> getErrors() { return errors; }

    public boolean isFinished() { return finished; }

    public boolean isInterrupted() { return interrupted; }
}
