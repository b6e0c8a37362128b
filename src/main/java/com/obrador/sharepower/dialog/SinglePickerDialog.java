/*
 * Shows a single-column option picker over a list of strings and writes the chosen string
 * unchanged into the given TextView. One shared instance is created lazily by the holder class on
 * the first getInceteance call, and each initPicker call builds and shows a new picker.
 */
package com.obrador.sharepower.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.List;

public class SinglePickerDialog {
    private TimePickerView pvCustomTime;

    public static SinglePickerDialog getInceteance(){
        return SinglePickerDialog.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static SinglePickerDialog instance = new SinglePickerDialog();
    }

    public void initPicker(final List<String> mlist, String title, final TextView textView, Context context) {//选项1

        OptionsPickerView TextSpinner = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(mlist.get(options1));
            }
        }).build();
        TextSpinner.setPicker(mlist);
        TextSpinner.setTitleText(title);
        // setSelectOptions(0) preselects the first item each time the picker opens.
        TextSpinner.setSelectOptions(0);
        TextSpinner.show();
    }




}
