/*
 * Dialog that shows a phone number, lets the user ask for a verification code, and passes the
 * typed code to a confirm callback. The phone and button text are read once in onCreate, so
 * setPhone must be called before the first show. The listeners are read at click time and may be
 * set at any point. The window width is set to 90% of the display width.
 */
package com.obrador.sharepower.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrador.sharepower.R;

public class DialogCashoutVertify extends Dialog implements View.OnClickListener {
    private ImageView im_close;
    private TextView tv_getVertify, tv_submit, tv_phone;
    private EditText ed_vertify;
    private String getphone, subText;

    /**
     * These values are applied only in onCreate. Calling this after the dialog has first been
     * shown leaves the displayed text unchanged.
     */
    public void setPhone(String phone, String text) {
        this.getphone = phone;
        this.subText = text;
    }

    public void setvertifyListener(OnVertifyListener vertifyListener) {
        this.vertifyListener = vertifyListener;
    }

    private OnVertifyListener vertifyListener;

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private OnConfirmListener confirmListener;

    public DialogCashoutVertify(Context context) {
        super(context);
    }

    public DialogCashoutVertify(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cashout);
        // 获取当前Activity所在的窗体    
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // 获取Dialog的参数值    
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is 90% of the display width, truncated by the cast. For example, 1080 px gives 972
        // px. Only the width is changed.
        lp.width = (int) (point.x * 0.9);
        getWindow().setAttributes(lp);
        tv_phone = findViewById(R.id.dialog_cashout_phone);
        tv_getVertify = findViewById(R.id.dialog_cashout_getvertify);
        tv_submit = findViewById(R.id.dialog_cashout_submit);
        im_close = findViewById(R.id.dialog_cashout_close);
        ed_vertify = findViewById(R.id.dialog_cashout_vertify);
        // A null or empty value keeps the layout's default text.
        if (!TextUtils.isEmpty(getphone)) {
            tv_phone.setText(getphone);
        }
        if (!TextUtils.isEmpty(subText)) {
            tv_submit.setText(subText);
        }
        tv_submit.setOnClickListener(this);
        im_close.setOnClickListener(this);
        tv_getVertify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cashout_getvertify) {
            if (vertifyListener != null) {
                // The listener receives the code TextView itself, just as postSms in
                // ForgetPasswordActivity takes one to drive its countdown.
                vertifyListener.onVertifyListener(tv_getVertify);
            }
        } else if (id == R.id.dialog_cashout_submit) {
            if (confirmListener != null) {
                // The trimmed code is passed even when empty. The dialog is dismissed whether or
                // not a listener is set.
                confirmListener.onConfirm(ed_vertify.getText().toString().trim());
            }
            dismiss();
        } else if (id == R.id.dialog_cashout_close) {
            dismiss();
        }
    }

    /**
     * Receives the trimmed code the user typed when submit is tapped.
     */
    public interface OnConfirmListener {
        void onConfirm(String vertify);
    }

    /**
     * Receives the get-code TextView when it is tapped.
     */
    public interface OnVertifyListener {
        void onVertifyListener(TextView textView);
    }
}
