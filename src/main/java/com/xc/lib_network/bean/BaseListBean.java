package com.xc.lib_network.bean;

import java.util.List;

/** One page of a list; totalPages is a number in a String, as the screens compare it. */
public class BaseListBean<T> {

    private List<T> list;
    private String totalPages;

    public List<T> getList() {
        return list;
    }

    public String getTotalPages() {
        return totalPages;
    }
}
