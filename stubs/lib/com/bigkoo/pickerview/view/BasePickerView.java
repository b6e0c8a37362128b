// Stand-in for Android-PickerView (not served here): a bottom Dialog with NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final View contentView;
    private final Dialog dialog;
    private final LinearLayout wheels;
    private TextView title;

    /** With a layoutRes the wheels go into its "timepicker" view; without one the picker has a cancel / title / submit bar. */
    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, null);
            wheels = contentView.findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
            if (options.customListener != null) options.customListener.customLayout(contentView);
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.addView(text(options.textCancel, options.textColorCancel, v -> {
                if (options.cancelListener != null) options.cancelListener.onClick(v);
                dismiss();
            }));
            title = text(options.textTitle, Color.BLACK, null);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(text(options.textSubmit, options.textColorSubmit, v -> {
                returnData();
                dismiss();
            }));
            root.addView(bar);
            wheels = new LinearLayout(context);
            root.addView(wheels);
            contentView = root;
        }
        // This stub always uses a Dialog, while the library by default adds the picker to the
        // activity's decor view and uses a dialog only when set up as one.
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int color, View.OnClickListener click) {
        TextView view = new TextView(options.context);
        view.setText(s);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        view.setOnClickListener(click);
        return view;
    }

    protected NumberPicker addWheel(boolean visible) {
        NumberPicker wheel = new NumberPicker(options.context);
        // NumberPicker gains setTextColor and setTextSize only in API 29, so below that this stub
        // ignores the centre colour and content size, unlike the library's wheels.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setTitleText(String text) {
        if (title != null) title.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the wheels' current values to the select listener. */
    public abstract void returnData();
}
