package com.xc.lib_network.netclient;

/** The server's answer: a business code ("002000" is success), a message and the data. */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
