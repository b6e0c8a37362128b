/*
 * Maps string status codes to Chinese display labels. A code that matches no case throws
 * IllegalStateException instead of returning a default.
 */
package com.xc.lib_common_ui.utils;

public class StateConvertUtils {

    /**
     * 签约/部署状态
     */
    public static String  storeState(String state){
        String value = "";
        // A null state throws NullPointerException from the string switch.
        switch (state){
            case "1":
                value="未签约";
                break;
            case "2":
                value = "未部署";
                break;
            case "3":
                value = "已部署";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + state);
        }
        return value;
    }

    /**
     * 授权类型(个人/主体),为空时按个人处理
     */
    public static String licenseType(String state) {
        // A null type is treated as "1", so it gives "个人" instead of throwing.
        if (state==null){
            state="1";
        }
        String value = "";
        switch (state) {
            case "1":
                value = "个人";
                break;
            case "2":
                value = "主体";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + state);
        }
        return value;
    }
}
