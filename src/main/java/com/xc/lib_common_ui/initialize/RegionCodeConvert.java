/*
 * Loads a region tree from the bundled asset "area.json" once, in the constructor, and converts
 * region titles into codes. Each top-level MyCityBean has children, and those children have their
 * own children. Three lookup methods search the first, second and third of these levels by exact
 * title. Data is per instance, so each new instance rereads and reparses the file.
 */
package com.xc.lib_common_ui.initialize;

import android.content.Context;

import com.google.gson.Gson;
import com.xc.lib_common_ui.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RegionCodeConvert {

    private List<MyCityBean> options1Items = new ArrayList<>();

    private List<String> list = new ArrayList<>();

    private Context mContext;

    public RegionCodeConvert(Context mContext) {
        this.mContext = mContext;
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(mContext, "area.json");//获取assets目录下的json文件数据
        options1Items = parseData(jsonData);
    }

    /**
     * 解析数据
     */
    public ArrayList<MyCityBean> parseData(String result) {
        ArrayList<MyCityBean> detail = new ArrayList<>();
        try {
            // The asset must hold a top-level JSON array. Any parse error is caught and printed,
            // and the beans parsed before the failure are still returned.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into a string and mapped by Gson onto
                // MyCityBean.
                MyCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), MyCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Returns the payload code of the first top-level entry whose title equals the argument, or
     * null when none matches.
     */
    public String toProvinceCode(String s) {
        for (MyCityBean name : options1Items) {
            if (name.getTitle().equals(s)) {
                return name.getPayload().getCode();
            }
        }

        return null;
    }


    /**
     * Searches second-level entries under every top-level entry in order, so a title that repeats
     * returns the first one found.
     */
    public String toCityCode(String s) {
        for (MyCityBean name : options1Items) {
            for (MyCityBean.ChildrenBean childrenBean : name.getChildren()) {
                if (childrenBean.getTitle().equals(s)) {
                    return childrenBean.getPayload().getCode();
                }
            }
        }

        return null;
    }


    /**
     * Same search one level deeper; null when no third-level title matches.
     */
    public String toDirect(String s) {
        for (MyCityBean name : options1Items) {
            for (MyCityBean.ChildrenBean cityName : name.getChildren()) {
                for (MyCityBean.ChildrenBean directBean : cityName.getChildren()) {
                    if (directBean.getTitle().equals(s)) {
                        return directBean.getPayload().getCode();
                    }
                }
            }
        }

        return null;
    }


}
