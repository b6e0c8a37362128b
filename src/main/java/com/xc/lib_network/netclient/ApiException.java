package com.xc.lib_network.netclient;

/** A business failure: the server's code and message. */
public class ApiException extends RuntimeException {
    private final String errorCode;

    public ApiException(String errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
