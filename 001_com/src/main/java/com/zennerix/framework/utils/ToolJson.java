package com.zennerix.framework.utils;

import com.google.gson.Gson;

import java.util.Map;

public class ToolJson {
    public static String mapToJson(Map<?, ?> map) {
        return new Gson().toJson(map);
    }
}
