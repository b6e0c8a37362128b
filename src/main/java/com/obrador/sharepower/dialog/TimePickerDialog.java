/*
 * Shows a bottom time picker and writes the chosen value into a caller-supplied TextView, through
 * one shared instance reached via getInceteance. Each init method builds a fresh picker into the
 * single pvCustomTime field and shows it at once. The custom layout's finish button calls
 * returnData, which fires the OnTimeSelectListener that sets the text, and then dismisses. The
 * cancel icon only dismisses, so the text is left as it was. The two methods differ only in which
 * wheels are shown and which DateConvertUtils formatter fills the text.
 */
package com.obrador.sharepower.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrador.sharepower.R;
import com.obrador.lib_base.utils.DateConvertUtils;

import java.util.Date;

public class TimePickerDialog {

    /**
     * Both init methods overwrite this field on every call. The button listeners read it when
     * clicked, not when built, so they act on whichever picker was built most recently.
     */
    private TimePickerView pvCustomTime;

    /**
     * The JVM initializes the holder class once, on the first getInceteance call, so every caller
     * gets the same instance.
     */
    private static class SingletonHolder {
        private static TimePickerDialog instance = new TimePickerDialog();
    }

    public static TimePickerDialog getInceteance() {
        return SingletonHolder.instance;
    }



    /**
     * Shows only the hour and minute wheels, and fills textView with DateConvertUtils.getHM of the
     * chosen Date.
     */
    public void initTimePicker(Context context,TextView textView) {
        // The callback runs when returnData is called from the finish button, not on each wheel
        // scroll.
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(DateConvertUtils.getHM(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reads the wheels and fires onTimeSelect, which
                                // updates textView. The cancel path skips this step, so cancelling
                                // changes nothing.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false,false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xff24ad9d)
                .build();
        // show returns at once. The result reaches textView later, through the select callback.
        pvCustomTime.show();
    }

    /**
     * Same flow as initTimePicker, but only year, month and day are enabled, and the text comes
     * from DateConvertUtils.getTodayDateTime.
     */
    public void initDataPicker(Context context,TextView textView) {
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(DateConvertUtils.getTodayDateTime(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xff24ad9d)
                .build();
        // Shown right after build. Calling either init method again replaces pvCustomTime before
        // the older picker is dismissed.
        pvCustomTime.show();
    }


}
