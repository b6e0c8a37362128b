/*
 * Parses the device-type dictionary stored under "DEVICE_NAME" and indexes it several ways for
 * later lookups. `initInitializeData` walks every data group and its dicts, filling per-instance
 * maps by group code and by dict key, a static map from payload code to that payload's config
 * entries, and a static list of code/name pairs. The static lookups (`deviceName`, `deviceCode`
 * and the `is*` flags) read only the two static structures, so they reflect the last load done by
 * any instance. Before any load they fall back to "未知设备" or false.
 */
package com.xc.lib_common_ui.initialize;

import android.content.Context;

import com.google.gson.Gson;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.xc.lib_network.bean.DicsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceTypeInitialize {
    private Context context;

    /**
     * Keyed by the data group's code; the next two maps are keyed by each dict's key.
     */
    private Map<String, DicsBean.DataBean> dataMap = new HashMap<>();
    private Map<String, DicsBean.DataBean.DictsBean> dictsMap = new HashMap<>();
    private Map<String, DicsBean.DataBean.DictsBean.PayloadBean> payloadMap = new HashMap<>();
    /**
     * Keyed by the payload code, which is the fullTypeId that the `is*` checks receive.
     */
    private static Map<String, List<DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean>> dicDeviceVoMap = new HashMap<>();

    private static List<DeviceConvertBean> deviceConvertBeanList = new ArrayList<>();

    public DeviceTypeInitialize(Context context) {
        this.context = context;

    }

    public Map<String, DicsBean.DataBean> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, DicsBean.DataBean> dataMap) {
        this.dataMap = dataMap;
    }

    public Map<String, DicsBean.DataBean.DictsBean> getDictsMap() {
        return dictsMap;
    }

    private void setDictsMap(Map<String, DicsBean.DataBean.DictsBean> dictsMap) {
        this.dictsMap = dictsMap;
    }

    public Map<String, DicsBean.DataBean.DictsBean.PayloadBean> getPayloadMap() {
        return payloadMap;
    }

    private void setPayloadMap(Map<String, DicsBean.DataBean.DictsBean.PayloadBean> payloadMap) {
        this.payloadMap = payloadMap;
    }

    public Map<String, List<DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean>> getDicDeviceVoMap() {
        return dicDeviceVoMap;
    }

    private void setDicDeviceVoMap(Map<String, List<DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean>> dicDeviceVoMap) {
        DeviceTypeInitialize.dicDeviceVoMap = dicDeviceVoMap;
    }

    public static List<DeviceConvertBean> getDeviceConvertBeanList() {
        return deviceConvertBeanList;
    }

    private void setDeviceConvertBeanList(List<DeviceConvertBean> deviceConvertBeanList) {
        DeviceTypeInitialize.deviceConvertBeanList = deviceConvertBeanList;
    }

    public void initInitializeData() {
        // Only the code/name list is cleared; the maps keep earlier entries, and a repeated key is
        // overwritten by the newer value.
        deviceConvertBeanList.clear();
        DicsBean dicsBean = new Gson().fromJson(SharedPreferencesUtil.getInstance(context).getSP("DEVICE_NAME"), DicsBean.class);

        for (DicsBean.DataBean dataBean : dicsBean.getData()) {
            dataMap.put(dataBean.getCode(), dataBean);
            // Reads back the group just stored, so this iterates the current group's own dicts.
            for (DicsBean.DataBean.DictsBean type : dataMap.get(dataBean.getCode()).getDicts()) {
                dictsMap.put(type.getKey(), type);
                payloadMap.put(type.getKey(), dictsMap.get(type.getKey()).getPayload());
                // If two dicts share a payload code, the later one's config list replaces the
                // earlier one's.
                dicDeviceVoMap.put(payloadMap.get(type.getKey()).getCode(), payloadMap.get(type.getKey()).getDicDeviceVo());

                // Duplicates are kept in the list, and lookups return the first match in load
                // order.
                DeviceConvertBean deviceConvertBean = new DeviceConvertBean();
                deviceConvertBean.setCode(dictsMap.get(type.getKey()).getPayload().getCode());
                deviceConvertBean.setName(dictsMap.get(type.getKey()).getPayload().getName());
                deviceConvertBeanList.add(deviceConvertBean);

                setDeviceConvertBeanList(deviceConvertBeanList);
                setDictsMap(dictsMap);
                setPayloadMap(payloadMap);
                setDicDeviceVoMap(dicDeviceVoMap);
            }
        }
    }

    /**
     * Linear scan matching the payload code; returns the name of the first match, or "未知设备" when
     * none matches.
     */
    public static String deviceName(String fullTypeId){
        for (DeviceConvertBean deviceConvertBean : getDeviceConvertBeanList()){
            if (deviceConvertBean.getCode().equals(fullTypeId)){
                return deviceConvertBean.getName();
            }
        }
        return "未知设备";
    }

    /**
     * Reverse scan matching the name; when nothing matches it returns the same "未知设备" text rather
     * than a code.
     */
    public static String deviceCode(String name){
        for (DeviceConvertBean deviceConvertBean : getDeviceConvertBeanList()){
            if (deviceConvertBean.getName().equals(name)){
                return deviceConvertBean.getCode();
            }
        }
        return "未知设备";
    }

    /**
     * True only if the type's config list has an entry with code "003" and value "0" and also an
     * entry with code "005" and value "1". The inner loop rescans the whole list for each outer
     * hit. Unknown types give false.
     */
    public static boolean isLine(String fullTypeId) {
        if (dicDeviceVoMap.get(fullTypeId) != null) {
            for (DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean show : dicDeviceVoMap.get(fullTypeId)) {
                if ("003".equals(show.getConfigCode()) && "0".equals(show.getConfigValue())) {
                    for (DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean showLine : dicDeviceVoMap.get(fullTypeId)) {
                        if ("005".equals(showLine.getConfigCode()) && "1".equals(showLine.getConfigValue())) {
                           return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any config entry has code "007" and value "1"; false for unknown types or an empty
     * list.
     */
    public static boolean isLineAndAdapter(String fullTypeId) {
        if (dicDeviceVoMap.get(fullTypeId) != null) {
            for (DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean show : dicDeviceVoMap.get(fullTypeId)) {
                if ("007".equals(show.getConfigCode()) && "1".equals(show.getConfigValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same single-entry test as above, for config code "006" with value "1".
     */
    public static boolean isLw(String fullTypeId) {
        if (dicDeviceVoMap.get(fullTypeId) != null) {
            for (DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean show : dicDeviceVoMap.get(fullTypeId)) {
                if ("006".equals(show.getConfigCode()) && "1".equals(show.getConfigValue())) {
                   return true;
                }
            }
        }
        return false;
    }

    /**
     * Same single-entry test, for config code "004" with value "1".
     */
    public static boolean isLwAndScreen(String fullTypeId) {
        if (dicDeviceVoMap.get(fullTypeId) != null) {
            for (DicsBean.DataBean.DictsBean.PayloadBean.DicDeviceVoBean show : dicDeviceVoMap.get(fullTypeId)) {
                if ("004".equals(show.getConfigCode()) && "1".equals(show.getConfigValue())) {
                    return true;
                }
            }
        }
        return false;
    }



}
