/*
 * Shows a paged list of cash-out and adjustment records, filtered by the state, type and date
 * fields held here. bindData builds the adapter over the shared list. initData clears that list
 * and fetches the current page. Load-more raises page and fetches again, adding results to the
 * end. The filter screen opens with request code 1, and a RESULT_OK reply replaces the filter
 * fields, resets page to 1 and reloads through initData. initListener uses the adapter, so it
 * relies on bindData having run first.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xc.lib_common_ui.base.BaseListViewActivity;
import com.xc.lib_network.bean.BaseListBean;
import com.xc.lib_network.bean.CashOutRecordBean;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;
import com.obrador.sharepower.R;

import java.util.ArrayList;
import java.util.List;

public class CashOutRecordActivity extends BaseListViewActivity {

    /**
     * Shared with the adapter: onSuccess appends each fetched page here and initData empties it
     * before a reload.
     */
    private List<CashOutRecordBean> list = new ArrayList<>();

    CashoutRecordAdapter cashoutRecordAdapter;

    /**
     * "" means no filter; the filter screen turns "" into the label 全部 and back again.
     */
    private String state="";
    private String type = "";
    /**
     * Stay null until the first filter result comes back; the filter screen checks for null before
     * showing them.
     */
    private String applyStart;
    private String applyEnd;

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void initData() {
        super.initData();
        titleView.setMidText("提现记录");
        titleView.setRightText("筛选");
        titleView.setRightTextVisible(true);

        // Clearing first makes a reload replace the rows instead of appending to them;
        // onActivityResult resets page to 1 before this runs.
        list.clear();
        getListData();
    }

    @Override
    public void initListener() {
        super.initListener();

        titleView.setRightTextOnClickListener(view -> {
            Intent intent=new Intent(CashOutRecordActivity.this,CashoutScreenActivity.class);

            intent.putExtra("state",state);
            intent.putExtra("applyStart",applyStart);
            intent.putExtra("applyEnd",applyEnd);
            intent.putExtra("type",type);

            startActivityForResult(intent,1);
        });

        // The page is raised before the request; onFailure lowers it again if the request fails.
        cashoutRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            getListData();
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void bindData() {
        super.bindData();
        cashoutRecordAdapter = new CashoutRecordAdapter(R.layout.item_cash_out_record_old, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        //加载动画
        cashoutRecordAdapter.setAnimationEnable(true);
        recyclerView.setAdapter(cashoutRecordAdapter);
        cashoutRecordAdapter.setEmptyView(R.layout.empty_data);
    }

    //获取列表数据
    private void getListData(){
        // The page goes out as a string, and per_page comes from the base list activity.
        NetWorkManager.getApiUrl().getcashoutRecord(state,type,applyStart,applyEnd,page+"",per_page)
                .compose(RxHelper.observableIO2Main(CashOutRecordActivity.this))
                .subscribe(new CusObserver<BaseListBean<CashOutRecordBean>>(this,false) {
                    @Override
                    public void onSuccess(BaseListBean<CashOutRecordBean> cashOutRecordBeanBaseListBean) {
                        // Rows are appended, so with page 2 the new records follow those of page
                        // 1.
                        list.addAll(cashOutRecordBeanBaseListBean.getList());
                        cashoutRecordAdapter.notifyDataSetChanged();

                        swipeRefresh.setRefreshing(false);

                        cashoutRecordAdapter.getLoadMoreModule().loadMoreComplete();

                        // Pages are compared as strings: with page 3 and a total of "3", load-more
                        // is marked finished and stops firing.
                        if (String.valueOf(page).equals(cashOutRecordBeanBaseListBean.getTotalPages())) {
                            cashoutRecordAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        swipeRefresh.setRefreshing(false);
                        // A failed load-more gives its page back and lets the user retry it.
                        if (page > 1) {
                            page--;
                            cashoutRecordAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used when opening the filter screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1){
            state=data.getStringExtra("state");
            type = data.getStringExtra("type");
            applyStart = data.getStringExtra("applyStart");
            applyEnd = data.getStringExtra("applyEnd");
            // Resetting the page before initData makes the cleared list start again from the first
            // page under the new filters.
            page = 1;
            initData();
        }
    }
}
