/*
 * Holds a parsed dictionary answer as nested plain objects: the top list groups entries under a
 * code, each group lists entries with a title, a key, a payload and child entries, and a payload
 * may carry configuration code/value pairs. Gson fills the private fields by reflection, so field
 * names are the JSON keys except where @SerializedName says otherwise. Only data has a setter on
 * the outer class, and the nested types are read-only apart from the payload's code and name.
 */
package com.xc.lib_network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A dictionary answer as the old helpers keep it in the preferences: data holds one group per
 * dictionary code. A payload reads the old names (code, name) and the program's (itemValue,
 * itemText), so the program's cached area list is read too.
 */
public class DicsBean {

    /**
     * Null, not an empty list, when the JSON has no data key, since nothing here initialises it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String code;
        private List<DictsBean> dicts;

        public String getCode() {
            return code;
        }

        public List<DictsBean> getDicts() {
            return dicts;
        }

        public static class DictsBean {
            private String title;
            private String key;
            private PayloadBean payload;
            private List<ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public String getKey() {
                return key;
            }

            public PayloadBean getPayload() {
                return payload;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class PayloadBean {
                /**
                 * Gson fills this field from either code or itemValue and writes it back as code;
                 * if one object carries both keys, the one read last wins.
                 */
                @SerializedName(value = "code", alternate = {"itemValue"})
                private String code;
                /**
                 * The same rule as code: read from name or itemText, written as name.
                 */
                @SerializedName(value = "name", alternate = {"itemText"})
                private String name;
                private List<DicDeviceVoBean> dicDeviceVo;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<DicDeviceVoBean> getDicDeviceVo() {
                    return dicDeviceVo;
                }

                /**
                 * Both values stay strings exactly as sent; nothing here parses them.
                 */
                public static class DicDeviceVoBean {
                    private String configCode;
                    private String configValue;

                    public String getConfigCode() {
                        return configCode;
                    }

                    public String getConfigValue() {
                        return configValue;
                    }
                }
            }

            /**
             * Children reuse PayloadBean, so a child payload accepts the same alternate keys and
             * may carry its own dicDeviceVo list.
             */
            public static class ChildrenBean {
                private String title;
                private PayloadBean payload;

                public String getTitle() {
                    return title;
                }

                public PayloadBean getPayload() {
                    return payload;
                }
            }
        }
    }
}
