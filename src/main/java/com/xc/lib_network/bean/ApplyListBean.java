/*
 * Holds one page of results: six paging values as Strings plus a list of ListBean entries, each of
 * which nests one TargetBean. Nothing here fetches, pages or validates; every class is a plain
 * holder whose fields are set through setters and read back through getters, with unset fields
 * left null. A caller walks from getList() to each ListBean and then to getTarget() for its
 * TargetBean. It must check for null at each step, since none of the three levels fills a default.
 */
package com.xc.lib_network.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null,
 * including list, until its setters run.
 */
public class ApplyListBean {
    /**
     * The six paging fields are Strings, so any page arithmetic needs parsing first. For example,
     * parsing pageIndex "2" and totalPages "3" gives ints a caller can compare, while comparing
     * the Strings directly would put "10" before "9".
     */
    private String limit;
    private String pageIndex;
    private String pageSize;
    private String resultNumber;
    private String total;
    private String totalPages;
    private List<ListBean> list;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getResultNumber() {
        return resultNumber;
    }

    public void setResultNumber(String resultNumber) {
        this.resultNumber = resultNumber;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list show up in
     * this bean and in any other holder of the same list. Returns null if setList was never
     * called.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying it, so later edits to the caller's list also
     * change what getList returns. Passing null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so entries can be created with new ApplyListBean.ListBean() without an
     * outer ApplyListBean instance.
     */
    public static class ListBean {
        private String agentId;
        /**
         * The count fields come in pairs, an apply value and a processed value for each kind, all
         * Strings. Nothing here ties a processed count to its apply count, so a caller that
         * compares them must parse both.
         */
        private String apply12DeviceCount;
        private String apply6DeviceCount;
        private String applyChargingLineCount;
        private String applyContactPhone;
        private String applyDate;
        private String applyId;
        private String applyPowerLwACount;
        private String applyPowerLwBOne;
        private String applyPowerLwBTwo;
        private String applyTerminalCount;
        /**
         * The name applyUserame is used exactly as it stands. Renaming the field or its accessors
         * changes the property name seen by anything that maps this class by name.
         */
        private String applyUserame;
        private String processed12DeviceCount;
        private String processed6DeviceCount;
        private String processedChargingLineCount;
        private String processedPowerLwACount;
        private String processedPowerLwBOne;
        private String processedPowerLwBTwo;
        private String processedTerminalCount;
        /**
         * reason and storageName are free text with no length or content check.
         */
        private String reason;
        private String storageName;
        /**
         * Holds a single TargetBean per entry, not a list, and stays null until setTarget runs.
         */
        private TargetBean target;

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getApply12DeviceCount() {
            return apply12DeviceCount;
        }

        public void setApply12DeviceCount(String apply12DeviceCount) {
            this.apply12DeviceCount = apply12DeviceCount;
        }

        public String getApply6DeviceCount() {
            return apply6DeviceCount;
        }

        public void setApply6DeviceCount(String apply6DeviceCount) {
            this.apply6DeviceCount = apply6DeviceCount;
        }

        public String getApplyChargingLineCount() {
            return applyChargingLineCount;
        }

        public void setApplyChargingLineCount(String applyChargingLineCount) {
            this.applyChargingLineCount = applyChargingLineCount;
        }

        public String getApplyContactPhone() {
            return applyContactPhone;
        }

        public void setApplyContactPhone(String applyContactPhone) {
            this.applyContactPhone = applyContactPhone;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyPowerLwACount() {
            return applyPowerLwACount;
        }

        public void setApplyPowerLwACount(String applyPowerLwACount) {
            this.applyPowerLwACount = applyPowerLwACount;
        }

        public String getApplyPowerLwBOne() {
            return applyPowerLwBOne;
        }

        public void setApplyPowerLwBOne(String applyPowerLwBOne) {
            this.applyPowerLwBOne = applyPowerLwBOne;
        }

        public String getApplyPowerLwBTwo() {
            return applyPowerLwBTwo;
        }

        public void setApplyPowerLwBTwo(String applyPowerLwBTwo) {
            this.applyPowerLwBTwo = applyPowerLwBTwo;
        }

        public String getApplyTerminalCount() {
            return applyTerminalCount;
        }

        public void setApplyTerminalCount(String applyTerminalCount) {
            this.applyTerminalCount = applyTerminalCount;
        }

        public String getApplyUserame() {
            return applyUserame;
        }

        public void setApplyUserame(String applyUserame) {
            this.applyUserame = applyUserame;
        }

        public String getProcessed12DeviceCount() {
            return processed12DeviceCount;
        }

        public void setProcessed12DeviceCount(String processed12DeviceCount) {
            this.processed12DeviceCount = processed12DeviceCount;
        }

        public String getProcessed6DeviceCount() {
            return processed6DeviceCount;
        }

        public void setProcessed6DeviceCount(String processed6DeviceCount) {
            this.processed6DeviceCount = processed6DeviceCount;
        }

        public String getProcessedChargingLineCount() {
            return processedChargingLineCount;
        }

        public void setProcessedChargingLineCount(String processedChargingLineCount) {
            this.processedChargingLineCount = processedChargingLineCount;
        }

        public String getProcessedPowerLwACount() {
            return processedPowerLwACount;
        }

        public void setProcessedPowerLwACount(String processedPowerLwACount) {
            this.processedPowerLwACount = processedPowerLwACount;
        }

        public String getProcessedPowerLwBOne() {
            return processedPowerLwBOne;
        }

        public void setProcessedPowerLwBOne(String processedPowerLwBOne) {
            this.processedPowerLwBOne = processedPowerLwBOne;
        }

        public String getProcessedPowerLwBTwo() {
            return processedPowerLwBTwo;
        }

        public void setProcessedPowerLwBTwo(String processedPowerLwBTwo) {
            this.processedPowerLwBTwo = processedPowerLwBTwo;
        }

        public String getProcessedTerminalCount() {
            return processedTerminalCount;
        }

        public void setProcessedTerminalCount(String processedTerminalCount) {
            this.processedTerminalCount = processedTerminalCount;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        /**
         * Also static, so it can be built on its own and attached to any ListBean through
         * setTarget. Because setTarget stores the reference given, one TargetBean object can end
         * up shared by several entries.
         */
        public static class TargetBean {
            /**
             * All four fields are Strings; id is not checked for uniqueness, and concatPhone is
             * kept exactly as set with no format check.
             */
            private String applyTargetType;
            private String concatPhone;
            private String id;
            private String name;

            public String getApplyTargetType() {
                return applyTargetType;
            }

            public void setApplyTargetType(String applyTargetType) {
                this.applyTargetType = applyTargetType;
            }

            public String getConcatPhone() {
                return concatPhone;
            }

            public void setConcatPhone(String concatPhone) {
                this.concatPhone = concatPhone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
