/*
 * Outer adapter in which every item hosts a nested vertical RecyclerView of four fixed menu
 * entries. The item string is not used when binding. It registers itself as the click listener of
 * each inner PersonalListAdapter. onItemClick looks up the tapped label in the shared list and
 * starts the matching activity with the stored context.
 */
package com.obrador.sharepower.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xc.lib_common_ui.utils.IntentUtil;
import com.obrador.sharepower.R;
import com.obrador.sharepower.activity.VersionActivity;
import com.obrador.sharepower.activity.authactivity.AuthActivity;
import com.obrador.sharepower.activity.billacyicity.BillActivity;
import com.obrador.sharepower.activity.cashoutactivity.CashOutRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalModuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener {
    private Context context;
    /**
     * The fixed menu is filled in the constructor. Its order is the display order, and onItemClick
     * uses the same indices.
     */
    private List<String> list = new ArrayList<>();

    public PersonalModuleAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        list.add("认证信息");
        list.add("提现记录");
        list.add("我的账单");
        list.add("关于我们");
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recyclerView = helper.getView(R.id.personal_list);
        // Nested scrolling is off so the inner list scrolls with the outer one instead of on its
        // own.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is made on every bind, and all of them share the same list instance.
        PersonalListAdapter personalListAdapter = new PersonalListAdapter(R.layout.item_personal_list, list);
        recyclerView.setAdapter(personalListAdapter);
        personalListAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the inner adapter shows. For example, position 1
        // gives "提现记录", which opens CashOutRecordActivity.
        String realName = list.get(position);
        switch (realName) {
            // Two entries build an Intent on the stored context directly, and the other two go
            // through IntentUtil.
            case "提现记录":
                Intent cashRecordIntent = new Intent(context, CashOutRecordActivity.class);
                context.startActivity(cashRecordIntent);
                break;
            case "我的账单":
                Intent intent = new Intent(context, BillActivity.class);
                context.startActivity(intent);
                break;
            case "认证信息":
                IntentUtil.getInstence().goActivity(context, AuthActivity.class);
                break;
            case "关于我们":
                IntentUtil.getInstence().goActivity(context, VersionActivity.class);
                break;
        }
    }
}
