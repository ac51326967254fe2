package com.meltara.speech.util;

import com.google.gson.Gson;

/** The module's shared Gson. */
public class JsonHelper {
    public static final Gson GSON = new Gson();
}
