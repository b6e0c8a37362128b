/*
 * Holds a bill summary: top-level totals as text plus a nested page object whose list carries one
 * row per report. Data is read top-down, through getPageResult, then getList, then each row's
 * getters. Any step can yield null because no field is initialised, so callers check each level
 * before descending. The nested classes are static, so a page or a row can be built without an
 * outer instance.
 */
package com.xc.lib_network.bean;

import java.util.List;

public class MyBillListBean {

    /**
     * The top-level totals are kept apart from the per-row incomeMoney and refundMoney; nothing
     * here sums the rows into them, so the two can disagree.
     */
    private String baseMoney;
    private String earnMoney;
    private String incomeMoney;
    private PageResultBean pageResult;
    private String refundMoney;
    /**
     * showBill is text, not a boolean, so a visibility test has to compare strings.
     */
    private String showBill;

    public String getShowBill() {
        return showBill;
    }

    public void setShowBill(String showBill) {
        this.showBill = showBill;
    }

    public String getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(String baseMoney) {
        this.baseMoney = baseMoney;
    }

    public String getEarnMoney() {
        return earnMoney;
    }

    public void setEarnMoney(String earnMoney) {
        this.earnMoney = earnMoney;
    }

    public String getIncomeMoney() {
        return incomeMoney;
    }

    public void setIncomeMoney(String incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public PageResultBean getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResultBean pageResult) {
        this.pageResult = pageResult;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * One page of rows with its counters; limit and pageSize are separate fields, and neither is
     * checked against the actual size of the list.
     */
    public static class PageResultBean {

        private String limit;
        /**
         * All counters are Strings, so arithmetic needs parsing first; for example, pageIndex "2"
         * and totalPages "5" compare correctly only as numbers, while as text "10" sorts before
         * "9".
         */
        private String pageIndex;
        private String pageSize;
        private String resultNumber;
        private String total;
        private String totalPages;
        /**
         * Null until setList runs, and it may also be empty; iterate only after a null check.
         */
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
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this page.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One report row; userBaseEarn and userEarn are independent strings, and no field is
         * derived from createTime or reportTime.
         */
        public static class ListBean {

            private String createTime;
            private String incomeMoney;
            private String refundMoney;
            private String reportTime;
            private String userBaseEarn;
            private String userEarn;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIncomeMoney() {
                return incomeMoney;
            }

            public void setIncomeMoney(String incomeMoney) {
                this.incomeMoney = incomeMoney;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getUserBaseEarn() {
                return userBaseEarn;
            }

            public void setUserBaseEarn(String userBaseEarn) {
                this.userBaseEarn = userBaseEarn;
            }

            public String getUserEarn() {
                return userEarn;
            }

            public void setUserEarn(String userEarn) {
                this.userEarn = userEarn;
            }
        }
    }
}
