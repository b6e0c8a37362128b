package com.xc.lib_network.netclient;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** The body as the converter parses it into the requested type. */
    public static String GsonToString(String json) {
        return json;
    }
}
