/*
 * Serialises a map to a JSON object with Gson and wraps it as an OkHttp request body typed
 * application/json. One variant takes string values and the other takes any object values.
 */
package com.obrador.lib_network.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MapToJsonUtils {

    public static RequestBody toJson(Map<String, String> m) {
        Gson gson=new Gson();
        String strEntity = gson.toJson(m);
        return RequestBody.create(MediaType.parse("application/json"), strEntity);
    }

    public static RequestBody tobjoJson(Map<String, Object> m) {
        Gson gson=new Gson();
        String strEntity = gson.toJson(m);
        return RequestBody.create(MediaType.parse("application/json"), strEntity);
    }
}
