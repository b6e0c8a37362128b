/*
 * Binds each menu label to a row, setting its text and choosing an icon by exact label match.
 */
package com.obrador.sharepower.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrador.sharepower.R;

import java.util.List;

public class PersonalListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PersonalListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.personal_module_name, item);
        ImageView moduleImg = helper.getView(R.id.personal_module_img);
        // Only the four exact labels get an icon. Any other string sets no image, so a recycled
        // row keeps whatever image it last showed.
        switch (item) {
            case "提现记录":
                moduleImg.setImageResource(R.mipmap.my_record);
                break;
            case "我的账单":
                moduleImg.setImageResource(R.mipmap.main_bill);
                break;
            case "认证信息":
                moduleImg.setImageResource(R.mipmap.main_info);
                break;
            case "关于我们":
                moduleImg.setImageResource(R.mipmap.about_us);
                break;
        }

    }
}
