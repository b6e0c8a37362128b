/*
 * Shows a centered dialog for entering a new password twice, with an eye icon on each field that
 * switches it between masked and plain text. onCreate sizes the window and calls initView, which
 * finds the views and routes all three clicks to onClick. On the update button, a non-blank
 * password that matches its repeat is handed to the listener, and a blank or mismatched entry
 * shows a toast instead. The context must be an Activity, since its display is read through a
 * cast.
 */
package com.obrador.sharepower.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.obrador.lib_base.utils.DensityUtil;
import com.obrador.lib_base.utils.ToastUtil;
import com.obrador.sharepower.R;

/**
 * 设置密码的Dialog
 */
public class PasswordDialog extends Dialog implements View.OnClickListener {

    private ImageView image_eye;    //是否为密文显示
    /**
     * Both start true, so the first tap on pass_eye or pass_eye_again shows the text.
     */
    private boolean isPasswordShow = true;

    private ImageView image_eye_again;    //是否为密文显示
    private boolean isPasswordShowagain = true;

    private EditText password; //设置密码
    private EditText password_again; //重复密码

    private Button update_btn;

    private Context context;


    public PasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_dialog);

        //设置dialog居中显示
        getWindow().setGravity(Gravity.CENTER);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer math multiplies before dividing, so a 1080-pixel-wide display gives 1080 * 7 / 8
        // = 945 pixels.
        lp.width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() * 7/8 ; // 宽度
        lp.height = DensityUtil.dp2px(400); // 高度
        getWindow().setAttributes(lp);
        // Back and outside touches cannot close the dialog. MainActivity closes it only after a
        // successful update.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        // initView must run after setContentView, because findViewById looks in the content just
        // set.
        initView();
    }

    private void initView() {

        image_eye = findViewById(R.id.pass_eye);
        image_eye_again = findViewById(R.id.pass_eye_again);

        password = findViewById(R.id.password);
        password_again = findViewById(R.id.password_again);

        update_btn = findViewById(R.id.update_btn);

        image_eye.setOnClickListener(this);
        image_eye_again.setOnClickListener(this);
        update_btn.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.update_btn) { //设置密码
            // The untrimmed texts are compared, but the trimmed text is sent. An empty or blank
            // password is refused.
            if (password.getText().toString().trim().isEmpty()) {
                // A blank first field is reported before the two fields are compared, so in that
                // case the repeat field is not checked.
                ToastUtil.showLongToastCenter(context, "请输入密码");
            } else if (password.getText().toString().equals(password_again.getText().toString())) {
                // With no listener set, a valid matching password is accepted silently and nothing
                // else happens.
                if (onPasswordListener != null) {
                    onPasswordListener.onsetPassword(password.getText().toString().trim());
                }
            } else {
                // Reached when the first field has non-blank text but the two texts differ,
                // including when they differ only in leading or trailing spaces.
                ToastUtil.showLongToastCenter(context,"两次输入密码不一致，请重新输入");
            }

        } else if (id == R.id.pass_eye) {    //密码可见性切换
            // Each field keeps its own flag and icon, so the two fields can be shown or masked
            // independently.
            if (isPasswordShow) {
                isPasswordShow = false;
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                image_eye.setImageResource(R.mipmap.eye_open);
            } else {
                isPasswordShow = true;
                // Switching back restores masked text input, and the icon follows the flag:
                // eye_open while the text shows, eye_close while it is masked.
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                image_eye.setImageResource(R.mipmap.eye_close);
            }

        } else if (id == R.id.pass_eye_again) {
            if (isPasswordShowagain) {
                isPasswordShowagain = false;
                password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                image_eye_again.setImageResource(R.mipmap.eye_open);
            } else {
                isPasswordShowagain = true;
                password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                image_eye_again.setImageResource(R.mipmap.eye_close);
            }

        }
    }

    private OnPasswordListener onPasswordListener;

    /**
     * Can be set before or after the dialog is shown, because onClick reads the field when the
     * button is tapped.
     */
    public void setOnPasswordListener(OnPasswordListener onPasswordListener) {
        this.onPasswordListener = onPasswordListener;
    }

    /**
     * Gets the trimmed password; the listener sends it and closes the dialog on success.
     */
    public interface OnPasswordListener {
        void onsetPassword(String password);
    }
}
