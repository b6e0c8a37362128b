/*
 * Builds two code/name dictionaries, a domestic one from the "MSG_AREA" preference and a foreign
 * one from "FOREIGN_MSG_AREA", and answers name-to-code lookups against them. Each init method
 * parses its stored JSON with Gson into a DicsBean and flattens every dict payload into a static
 * list of code/name beans plus a parallel list of "code-name" strings. Because the lists are
 * static, every instance shares them, and the last init call on any instance decides what
 * `personName` and `forpersonName` see. Until the matching init method has run, the lookups return
 * "".
 */
package com.xc.lib_common_ui.initialize;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.xc.lib_network.bean.DicsBean;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeConvert {

    private Context mContext;

    private static List<DicsBean.DataBean.DictsBean.PayloadBean> names = new ArrayList<>();
    private static List<DicsBean.DataBean.DictsBean.PayloadBean> fornames = new ArrayList<>();
    private static List<String> codeList = new ArrayList<>();

    private static List<String> forcodeList = new ArrayList<>();

    public AreaCodeConvert(Context mContext) {
        this.mContext = mContext;
    }

    public static List<DicsBean.DataBean.DictsBean.PayloadBean> getFornames() {
        return fornames;
    }

    public static void setFornames(List<DicsBean.DataBean.DictsBean.PayloadBean> fornames) {
        AreaCodeConvert.fornames = fornames;
    }

    public static List<String> getForcodeList() {
        return forcodeList;
    }

    public static void setForcodeList(List<String> forcodeList) {
        AreaCodeConvert.forcodeList = forcodeList;
    }

    public static List<DicsBean.DataBean.DictsBean.PayloadBean> getNames() {
        return names;
    }

    public void setNames(List<DicsBean.DataBean.DictsBean.PayloadBean> names) {
        AreaCodeConvert.names = names;
    }

    public static List<String> getCodeList() {
        return codeList;
    }

    /**
     * The setters swap the shared list itself, so later init calls clear and refill whatever list
     * was set here.
     */
    public static void setCodeList(List<String> codeList) {
        AreaCodeConvert.codeList = codeList;
    }

    //初始化名字json数据
    public void initNameJsonData() {
        // Clearing happens before the preference check, so a missing or empty preference leaves
        // both lists empty instead of keeping the previous contents.
        codeList.clear();
        names.clear();

        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(mContext).getSP("MSG_AREA"))) {
            return;
        } else {
            String data = SharedPreferencesUtil.getInstance(mContext).getSP("MSG_AREA");
            DicsBean dicsBean = new Gson().fromJson(data, DicsBean.class);


            // When the JSON has no data array, this returns with the lists already cleared.
            if (dicsBean.getData() == null){
                return;
            }
            List<DicsBean.DataBean> arr = dicsBean.getData();
            for (DicsBean.DataBean dataBean : arr){
                List<DicsBean.DataBean.DictsBean> dictsArr = dataBean.getDicts();
                for (DicsBean.DataBean.DictsBean s : dictsArr){
                    // Only the code and name are copied into a new bean, so `names` holds fresh
                    // objects rather than the parsed payloads.
                    DicsBean.DataBean.DictsBean.PayloadBean payloadBean = new DicsBean.DataBean.DictsBean.PayloadBean();
                    payloadBean.setCode(s.getPayload().getCode());
                    payloadBean.setName(s.getPayload().getName());
                    names.add(payloadBean);
                    // The entry joins code and name with a dash, e.g. code "01" and name "A" give
                    // "01-A"; it sits at the same index as its bean in `names`.
                    codeList.add(s.getPayload().getCode()+"-"+s.getPayload().getName());
                }
            }
        }
    }

    public void initfroginJsonData(){
        // Clears before any check, like the domestic loader, so a failed or empty load leaves no
        // stale foreign entries.
        forcodeList.clear();
        fornames.clear();
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(mContext).getSP("FOREIGN_MSG_AREA"))) {
            return;
        } else {
            String data = SharedPreferencesUtil.getInstance(mContext).getSP("FOREIGN_MSG_AREA");
            // The program's login screen keeps this list as a bare array of its dicts.
            if (data.startsWith("[")) {
                // Wraps a bare array in the object shape DicsBean expects, e.g. `[{...}]` becomes
                // `{"data":[{"dicts":[{...}]}]}`, so one parse path serves both stored forms.
                data = "{\"data\":[{\"dicts\":" + data + "}]}";
            }
            DicsBean dicsBean = new Gson().fromJson(data, DicsBean.class);

            if (dicsBean.getData() == null){
                return;
            }
            List<DicsBean.DataBean> arr = dicsBean.getData();
            for (DicsBean.DataBean dataBean : arr){
                List<DicsBean.DataBean.DictsBean> dictsArr = dataBean.getDicts();
                for (DicsBean.DataBean.DictsBean s : dictsArr){
                    DicsBean.DataBean.DictsBean.PayloadBean payloadBean = new DicsBean.DataBean.DictsBean.PayloadBean();
                    payloadBean.setCode(s.getPayload().getCode());
                    payloadBean.setName(s.getPayload().getName());
                    fornames.add(payloadBean);
                    forcodeList.add(s.getPayload().getCode()+"-"+s.getPayload().getName());
                }
            }
        }
    }

    /**
     * Scans `names` in order and returns the code of the first entry whose name equals the
     * argument exactly; returns "" when none matches or the list was never loaded.
     */
    public String personName(String s) {
        for (DicsBean.DataBean.DictsBean.PayloadBean name : getNames()){
            if (name.getName().equals(s)){
                Log.e("s.getCode()",name.getCode());
                return name.getCode();
            }
        }
        return "";
    }

    /**
     * Same first-match scan over the foreign list, returning "" when no name matches.
     */
    public String forpersonName(String s) {
        for (DicsBean.DataBean.DictsBean.PayloadBean name : getFornames()){
            if (name.getName().equals(s)){
                Log.e("s.getCode()",name.getCode());
                return name.getCode();
            }
        }
        return "";
    }

}
