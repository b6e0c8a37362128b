/*
 * Binds each record into a list row and picks a withdrawal layout or an adjustment layout by the
 * record's type. Type "1" shows the withdrawal block, with amounts run through
 * MoneyConvertUtils.toYuan, an icon for the payout channel and a red state label. Any other type
 * hides that block and reuses the same text views for adjustment fields. Implementing
 * LoadMoreModule provides the getLoadMoreModule that the record screen uses for paging.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xc.lib_common_ui.utils.MoneyConvertUtils;
import com.xc.lib_common_ui.view.TextDrawable;
import com.xc.lib_network.bean.CashOutRecordBean;
import com.obrador.sharepower.R;

import java.util.List;

public class CashoutRecordAdapter  extends BaseQuickAdapter<CashOutRecordBean, BaseViewHolder> implements LoadMoreModule {
    public CashoutRecordAdapter(int layoutResId, @Nullable List<CashOutRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CashOutRecordBean item) {
        LinearLayout llCashout = helper.getView(R.id.cashout_ll);
        View line = helper.getView(R.id.line);
        ImageView imageView = helper.getView(R.id.cashout_type);
        TextView reasonView = helper.getView(R.id.cashout_reason);
        TextView stateView = helper.getView(R.id.cashout_state);

        // Row views are recycled, so both branches set the visibility of the shared views each
        // time rather than relying on their defaults.
        if (TextUtils.equals(item.getType(),"1")){
            llCashout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.cashout_1);

            helper.setText(R.id.cashout_service_type,item.getAccountInfo())
                    .setText(R.id.cashout_time,item.getApplyDate())
                    .setText(R.id.cashout_money,"提现金额:"+ MoneyConvertUtils.toYuan(item.getMoney()))
                    .setText(R.id.cashout_service_money,"服务费:"+MoneyConvertUtils.toYuan(item.getServiceMoney()) )
                    .setText(R.id.cashout_real_money,"实际到账："+MoneyConvertUtils.toYuan(item.getRealMoney()))
                    .setText(R.id.cashout_reason,"拒绝原因:"+ item.getRemarks());

            TextDrawable textDrawable = helper.getView(R.id.cashout_service_type);

            // payType "1" and "3" get their own icons, and every other value gets the third icon,
            // including null, since equals is called on the literal.
            if ("1".equals(item.getPayType())) {
                textDrawable.setDrawableLeft(R.mipmap.cashout_wx);
            } else if ("3".equals(item.getPayType())) {
                textDrawable.setDrawableLeft(R.mipmap.cashout_bank);
            } else {
                textDrawable.setDrawableLeft(R.mipmap.cashout_zfb);
            }
            String s="";
            // Each state code from "0" to "5" gets a label, and only "4" (refused) shows the
            // reason line. A code with no case leaves the label empty.
            switch (item.getState())
            {
                case "0":
                    reason(reasonView,false);
                    s="待审核";
                    break;
                case "1":
                    reason(reasonView,false);
                    s="待放款";
                    break;
                case "2":
                    reason(reasonView,false);
                    s="已放款";
                    break;
                case "3":
                    reason(reasonView,false);
                    s="放款失败";
                    break;
                case "4"://拒绝
                    reason(reasonView,true);
                    s="已拒绝";
                    break;
                case "5":
                    reason(reasonView,false);
                    s="放款中";
                    break;
            }
            // The label is wrapped in a red font tag, so state "2" shows the prefix followed by
            // 已放款 in red.
            stateView.setText(Html.fromHtml("提现状态："+"<font color='#F75252'>"+s+"</font>"));
        }else {
            imageView.setImageResource(R.mipmap.cashout_2);
            line.setVisibility(View.GONE);
            llCashout.setVisibility(View.GONE);
            stateView.setVisibility(View.GONE);
            reasonView.setVisibility(View.VISIBLE);

            // The money, service-fee, real-money and reason views are filled with adjustment type,
            // reason, amount and time.
            helper.setText(R.id.cashout_money,"调账类型："+item.getBillType())
                    .setText(R.id.cashout_service_money,"调账原因："+ item.getRemarks())
                    .setText(R.id.cashout_real_money,"调账金额："+MoneyConvertUtils.toYuan(item.getMoney()))
                    .setText(R.id.cashout_reason,"调账时间："+item.getApplyDate());
        }
    }
    //提现原因
    private void reason(TextView textView,boolean show){
        // GONE removes the reason line from the layout, so the row takes no space for it.
        if (show){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
    }
}
