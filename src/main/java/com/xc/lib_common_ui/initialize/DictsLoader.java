/*
 * Walks the three dictionary codes. A code already stored in SharedPreferences goes to its helper
 * at once. A missing one is fetched, saved as DicsBean JSON under the code, and then loaded. The
 * requests run independently, so load returns before they finish, and the helpers fill in any
 * order.
 */
package com.xc.lib_common_ui.initialize;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.xc.lib_network.bean.DicsBean;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;

import java.util.List;

/**
 * Fills the dictionaries that the old helpers read from the preferences (one DicsBean a code),
 * fetching those not stored yet, and loads the helpers from them.
 */
public class DictsLoader {
    /**
     * Each code is both the preferences key and a branch in initialize, so both places change
     * together.
     */
    private static final String[] CODES = {"MSG_AREA", "DEVICE_NAME", "STORE_PERSON_TYPE"};

    public static void load(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        for (String code : CODES) {
            // A stored dictionary is never refreshed here, even if the server's copy changes.
            if (!TextUtils.isEmpty(sp.getSP(code))) {
                initialize(context, code);
                continue;
            }
            NetWorkManager.getApiUrl().getDicts(code)
                    .compose(RxHelper.observableIO2Main(context))
                    .subscribe(new CusObserver<List<DicsBean.DataBean>>(context) {
                        @Override
                        public void onSuccess(List<DicsBean.DataBean> data) {
                            DicsBean dicsBean = new DicsBean();
                            dicsBean.setData(data);
                            // Only onSuccess saves, so a failed fetch leaves the key empty and the
                            // next load asks again.
                            sp.putSP(code, new Gson().toJson(dicsBean));
                            initialize(context, code);
                        }
                    });
        }
    }

    private static void initialize(Context context, String code) {
        if ("MSG_AREA".equals(code)) {
            new AreaCodeConvert(context).initNameJsonData();
        } else if ("DEVICE_NAME".equals(code)) {
            new DeviceTypeInitialize(context).initInitializeData();
        } else if ("STORE_PERSON_TYPE".equals(code)) {
            new StoreLinkTypeConvert(context).initNameJsonData();
        }
    }
}
