/*
 * Holds the update-check endpoint, built by appending a path to the root address.
 */
package com.xc.lib_update.update.constant;

public class Constants {

    private static final String ROOT_URL = "http://imooc.com/api";

    //检查升级接口
    public static String CHECK_UPDATE = ROOT_URL + "/config/check_update.php";

}
