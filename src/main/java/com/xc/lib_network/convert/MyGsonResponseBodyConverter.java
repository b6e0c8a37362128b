/*
 * Turns each HTTP response body into the requested type, after checking the business status code
 * carried in the JSON. A body whose code is not the success value becomes an ApiException with
 * that code and message, so callers receive business failures as stream errors instead of as
 * results.
 */
package com.xc.lib_network.convert;

import com.google.gson.Gson;
import com.xc.lib_network.netclient.ApiException;
import com.xc.lib_network.netclient.BaseResponse;
import com.xc.lib_network.netclient.GsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final Type type;

    MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be read only once, so it is kept as a string and parsed twice: first
        // for the status envelope, then into the target type.
        String json = value.string();
        BaseResponse response = GsonUtils.GsonToBean(json, BaseResponse.class);
        //code 不为 002000 说明服务请求失败(这里的 code 是业务码，非HTTP Code)
        if (!"002000".equals(response.getCode())) {
            throw new ApiException(response.getCode(), response.getMsg());
        }
        return gson.fromJson(GsonUtils.GsonToString(json), type);
    }
}
