/*
 * Maps a throwable from a request to a message for the user. Failed host lookups, timeouts,
 * refused connections, HTTP status errors and parse errors each get a fixed text. An ApiException
 * keeps the server message, and anything else keeps the generic default set first. An ApiException
 * with the login-expired code also clears the stored token and user, then opens the login screen
 * through an intent action.
 */
package com.xc.lib_network.netclient;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obrador.lib_base.utils.SharedPreferencesUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

class CusException {

    static String exceptionHandler(Throwable e,Context context) {
        String errorMsg = "未知错误";
        // Every error is logged before it is classified, including those that fall through to the
        // default message.
        Log.e("exceptionHandler", e.toString());
        if (e instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            errorMsg = ex.getMessage();
            /**
             * 用户信息过期，重新登录
             */
            if("001009".equals(ex.getErrorCode())){
                // Both keys are removed before the login screen starts, so the header interceptor
                // in NetWorkManager no longer finds the old token.
                SharedPreferencesUtil.getInstance(context).removeSP("token");
                SharedPreferencesUtil.getInstance(context).removeSP("userBean");
                Intent intent =new Intent();
                intent.setAction("com.obrador.sharepower.activity.login.LoginActivity");
                context.startActivity(intent);
            }
        } else if (e instanceof ConnectException) {
            errorMsg = "无法连接服务器，请稍后再试";
        } else if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            errorMsg = convertStatusCode(ex);
        } else if (e instanceof ParseException || e instanceof JSONException) {
            errorMsg = "数据解析错误";
        }
        return errorMsg;
    }

    /**
     * Groups the status code by range; for example, 404 falls in the 400–499 branch. A code
     * outside 300–599 falls back to the exception's own message.
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "服务器处理请求出错";
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            msg = "服务器无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

}
