/*
 * Binds one device record of a store to a row, showing its device id, total order count, refund
 * count and online state.
 */
package com.obrador.sharepower.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xc.lib_network.bean.BisinessStoreChildBean;
import com.obrador.sharepower.R;

import java.util.List;

public class StoreChilAdapter extends BaseQuickAdapter<BisinessStoreChildBean, BaseViewHolder> {
    public StoreChilAdapter(int layoutResId, @Nullable List<BisinessStoreChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BisinessStoreChildBean item) {
        helper.setText(R.id.child_device_code, item.getDeviceId())
                .setText(R.id.child_device_num, item.getAllOrderCount())
                .setText(R.id.child_refund, item.getAllRefundOrderCount())
                .setText(R.id.child_state, "0".equals(item.getDeviceState()) ? "离线" : "在线");
    }

}
