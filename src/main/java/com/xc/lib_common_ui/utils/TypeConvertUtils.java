/*
 * Translates between numeric codes and Chinese labels in both directions, with one method per
 * field. Passing a code returns its label, and passing a label returns its code. Input that
 * matches no case yields an empty string rather than an error.
 */
package com.xc.lib_common_ui.utils;

import android.text.TextUtils;

public class TypeConvertUtils {

    /**
     * 代理商类型,编码与名称互转
     */
    public static String agentType(String type) {
        String value = "";
        // "0" gives "个人" and "个人" gives "0". A null type throws NullPointerException from the
        // string switch.
        switch (type) {
            case "0":
                value = "个人";
                break;
            case "1":
                value = "企业";
                break;
            case "个人":
                value = "0";
                break;
            case "企业":
                value = "1";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * 设备类型,编码与名称互转
     */
    public static String deviceType(String type) {
        String value = "";
        // Mapping is symmetric, so "12" gives "12口设备" and "12口设备" gives "12". Null input throws
        // here because nothing checks it first.
        switch (type) {
            case "3":
                value = "3口设备";
                break;
            case "6":
                value = "6口设备";
                break;
            case "12":
                value = "12口设备";
                break;
            case "3口设备":
                value = "3";
                break;
            case "6口设备":
                value = "6";
                break;
            case "12口设备":
                value = "12";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * 计费时长,编码与名称互转
     */
    public static String moneyType(String type) {
        // Unlike the other two methods, this one checks for null or empty first, so such input
        // returns "" instead of throwing.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String value = "";
        switch (type) {
            case "15":
                value = "15分钟";
                break;
            case "30":
                value = "30分钟";
                break;
            case "60":
                // 60 maps to an hour label rather than a minute label, and "1小时" maps back to
                // "60".
                value = "1小时";
                break;
            case "15分钟":
                value = "15";
                break;
            case "30分钟":
                value = "30";
                break;
            case "1小时":
                value = "60";
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
}
