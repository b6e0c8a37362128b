/*
 * Holds static settings shared across modules: a WeChat API handle and payment-related identifiers
 * kept in plain mutable static fields, plus two nested groups of string constants. Router lists
 * path strings that name activities in other modules, and Origin lists tags that tell a shared
 * screen which entry point opened it.
 */
package com.xc.lib_common_ui;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class CommonConstans {
    /**
     * Static and never assigned here, so it stays null until other code sets it, and every reader
     * sees that one shared instance.
     */
    public static IWXAPI api;
    public static String APP_ID = "YOUR_WX_APP_ID";
    public static String TARGET_ID = "";
    public static String PID = "";
    public static String RSA2_PRIVATE = "";
    public static String ZFB_APP_ID = "";

    /**
     * A non-static inner class, but its fields are compile-time constants, so they are read as
     * CommonConstans.Router.X without creating any instance.
     */
    public class Router {
        public final static String ROUTER_STORE_MINE = "/moduleStoreMine/StoreMineActivity";
        public static final String ROUTER_LOGIN = "/moduleApp/LoginActivity";
        public final static String ROUTER_STORE_SEARCH = "/moduleStoreSearch/StoreSearchActivity";
        public final static String ROUTER_STORE_UPDATE = "/moduleStoreUpdate/UpdateStoreActivity";

        public static final String ROUTER_DEVICE_DETAIL = "/moduleDeviceDetail/DeviceActivity";

        public static final String ROUTER_PERSONAL_CENTER = "/modulePersonalCenter/PersonalCenterActivity";

        public final static String ROUTER_AGENT_SERVICE = "/moduleAgentService/AgentServiceActivity";
    }

    public class Origin {
        public final static String ORIGIN_STORE_DEPLOYED = "store_deployed";//门店管理-设备录入-已部署门店
        public final static String ORIGIN_SEARCH_PRIVATE = "search_private";//门店管理-我的门店-搜索门店
        public final static String ORIGIN_SEARCH_PUBLIC= "search_public";//门店管理-公海设备-搜索门店
        public final static String ORIGIN_STORE_WAITDEPLOY = "store_wait_deploy";//门店管理-设备录入-待部署
        public final static String ORIGIN_AGENT = "agent";//入驻信息-入驻流程
        public final static String ORIGIN_STORE_NOTSIGN = "store_not_sign";

    }

}
