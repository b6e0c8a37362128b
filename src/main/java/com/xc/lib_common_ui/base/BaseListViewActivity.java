/*
 * Base activity for a titled list screen from activity_base_list, with a swipe-refresh
 * RecyclerView, a submit button and page counters. It relies on BaseActivity's hook order:
 * initView finds the views, bindData stops the refresh spinner, and initListener wires back
 * navigation and refresh.
 */
package com.xc.lib_common_ui.base;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xc.lib_common_ui.R;
import com.obrador.lib_base.widget.TitleView;

public class BaseListViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public BaseQuickAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TitleView titleView;
    /**
     * 请求数量
     */
    public String per_page = "10";
    /**
     * 起始页
     */
    public int page = 1;
    public Button submit_tv;
    public String totalPages = "1";

    /**
     * 布局layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    /**
     * 初始化布局组件
     */
    @Override
    public void initView() {
        submit_tv = f(R.id.submit_tv);
        titleView = f(R.id.title_view);
        recyclerView = f(R.id.recycler);
        swipeRefresh = f(R.id.swipe);


        // initListener runs after this and replaces this listener with one that also resets page,
        // so onRefresh below is reached only when it is called directly.
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {


    }

    /**
     * 绑定数据
     */
    @Override
    public void bindData() {
        // The parent bindData is empty, so only the spinner check below has any effect.
        super.bindData();
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

    }

    /**
     * 初始化监听事件
     */
    @Override
    public void initListener() {
        titleView.setLeftImageOnClickListener((v) -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            initData();
        });

    }

    @Override
    public void onRefresh() {
        initData();
    }

    public void setListAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list does not hand its scrolling to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        this.adapter.setAnimationEnable(true);
        recyclerView.setAdapter(this.adapter);
        // Unlike the fragment base, the empty view is given by layout id, and no item-click
        // listener is attached.
        this.adapter.setEmptyView(R.layout.empty_data);
    }

    public void loadMore(BaseQuickAdapter adapter, RecyclerView view) {
        // The page advances as soon as this is called, before any more data arrives; e.g. page 1
        // becomes 2 on the first call.
        this.page++;
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
        });
    }


}
