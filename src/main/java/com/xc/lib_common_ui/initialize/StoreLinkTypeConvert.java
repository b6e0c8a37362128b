/*
 * Loads the dictionary stored under "STORE_PERSON_TYPE" into a static list of code/name beans and
 * maps a code back to its name. `initNameJsonData` must run on some instance before `personName`
 * can find anything. Because the list is static, every caller shares the last load.
 */
package com.xc.lib_common_ui.initialize;

import android.content.Context;

import com.google.gson.Gson;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.xc.lib_network.bean.DicsBean;

import java.util.ArrayList;
import java.util.List;

public class StoreLinkTypeConvert {
    private Context mContext;

    private static List<DicsBean.DataBean.DictsBean.PayloadBean> names = new ArrayList<>();

    public StoreLinkTypeConvert(Context mContext) {
        this.mContext = mContext;
    }

    public static List<DicsBean.DataBean.DictsBean.PayloadBean> getNames() {
        return names;
    }

    public void setNames(List<DicsBean.DataBean.DictsBean.PayloadBean> names) {
        StoreLinkTypeConvert.names = names;
    }

    public void initNameJsonData() {
        // Clears first, then parses the stored string directly, with no empty or missing-data
        // check before walking it.
        names.clear();
        DicsBean dicsBean = new Gson().fromJson(SharedPreferencesUtil.getInstance(mContext).getSP("STORE_PERSON_TYPE"), DicsBean.class);

        List<DicsBean.DataBean> arr = dicsBean.getData();
        for (DicsBean.DataBean dataBean : arr) {
            List<DicsBean.DataBean.DictsBean> dictsArr = dataBean.getDicts();
            for (DicsBean.DataBean.DictsBean s : dictsArr) {
                // Copies only code and name, so the list holds new beans rather than the parsed
                // payloads.
                DicsBean.DataBean.DictsBean.PayloadBean payloadBean = new DicsBean.DataBean.DictsBean.PayloadBean();
                payloadBean.setCode(s.getPayload().getCode());
                payloadBean.setName(s.getPayload().getName());
                names.add(payloadBean);
            }
        }

    }

    /**
     * Matches by code, the reverse of a name lookup, and returns the first match's name or "" when
     * none matches.
     */
    public static String personName(String s) {
        for (DicsBean.DataBean.DictsBean.PayloadBean name : getNames()) {
            if (name.getCode().equals(s)) {
                return name.getName();
            }
        }
        return "";
    }

}
