/*
 * Generic base list fragment that gives subclasses a swipe-to-refresh RecyclerView from the
 * base_list layout, page counters and adapter wiring. initView finds the two views, and
 * setListAdapter attaches a BaseQuickAdapter to them. A pull to refresh resets page to 1 and
 * re-runs initData, and bindData stops the refresh spinner.
 */
package com.xc.lib_common_ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xc.lib_common_ui.R;
import com.xc.lib_network.bean.BaseListBean;

public class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    public BaseListBean<T> bean;
    public BaseQuickAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;

    /**
     * 起始页
     */
    public int page = 1;

    /**
     * 请求数量
     */
    public String per_page = "10";

    /**
     * 布局layout
     */
    @Override
    protected Object getContentLayout() {
        return R.layout.base_list;
    }

    /**
     * 初始化布局组件
     */
    @Override
    protected void initView(View rootView) {

        recyclerView = rootView.findViewById(R.id.recycler);
        swipeRefresh = rootView.findViewById(R.id.swipe);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {


    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData() {
        // Ends a pull-to-refresh spinner if one is running and otherwise does nothing, so it can
        // run after any load.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before initData makes a refresh reload from the first page rather
                // than from the page reached by paging.
                page = 1;
                initData();
            }
        });
    }

    protected void setListAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        // The adapter field is stored before both checks, so a call made before initView has found
        // recyclerView keeps the adapter but attaches nothing and sets no empty view or click
        // listener.
        if (this.adapter == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter.openLoadAnimation();
        recyclerView.setAdapter(this.adapter);
        // Inflated without a parent, so the XML root's layout params are dropped, and full-size
        // params are set explicitly on the next line.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_data, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.adapter.setEmptyView(emptyView);
        // Routes item taps to onItemClick below, which does nothing unless a subclass overrides
        // it.
        this.adapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
