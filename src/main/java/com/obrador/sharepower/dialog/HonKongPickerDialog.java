/*
 * Shows a single-column option picker over a list of strings and writes the part of the chosen
 * item before its first dash into a TextView. One shared instance is created lazily by the holder
 * class on the first getInceteance call.
 */
package com.obrador.sharepower.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;
import java.util.StringTokenizer;

/**
 * 非连接性菜单
 */
public class HonKongPickerDialog {

    public static HonKongPickerDialog getInceteance(){
        return HonKongPickerDialog.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static HonKongPickerDialog instance = new HonKongPickerDialog();
    }
    public void initPicker(final List<String> mlist, String title, final TextView textView, Context context) {//选项1

        OptionsPickerView TextSpinner = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String areacode = new StringTokenizer(mlist.get(options1), "-").nextToken();
                // For an item such as "A-B" the text becomes "A", and an item with no dash is used
                // whole. An empty or all-dash item has no token, so nextToken throws.
                textView.setText(areacode);
            }
        }).build();
        TextSpinner.setPicker(mlist);
        TextSpinner.setTitleText(title);
        TextSpinner.setSelectOptions(0);
        TextSpinner.show();
    }


}
