/*
 * Plugs a Gson-based body reader into Retrofit: responseBodyConverter hands every requested
 * response type to MyGsonResponseBodyConverter along with one shared Gson instance.
 */
package com.xc.lib_network.convert;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Reads answers through MyGsonResponseBodyConverter, so only a "002000" answer reaches a caller. */
public class MyGsonConverterFactory extends Converter.Factory {
    /**
     * One Gson per factory, shared by every converter it creates.
     */
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new MyGsonResponseBodyConverter<>(gson, type);
    }
}
