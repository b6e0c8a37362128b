/*
 * Splash screen that waits one second and then routes the user. It restores any saved user from
 * SharedPreferences into UserManager. It opens MainActivity when a token and a user are stored,
 * and LoginActivity otherwise. The delayed runnable is posted in setTimer and removed in
 * onDestroy.
 */
package com.obrador.sharepower.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.xc.lib_common_ui.managers.UserManager;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.obrador.lib_network.bean.UserBean;
import com.obrador.sharepower.MainActivity;
import com.obrador.sharepower.R;

public class ScreenActivity extends AppCompatActivity {
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        initView();
        initData();
        initListener();
    }

    public void initView() {
    }

    public void initData() {
        setTimer();
    }

    public void initListener() {
    }

    private void setTimer() {
        // The runnable runs once, 1,000 ms after initData, unless the screen is destroyed first.
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * Kept as a field so the same instance given to postDelayed can be removed in onDestroy.
     */
    Runnable runnable = () -> togo();

    private void togo() {
        String token = "";
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP
                ("token"))) {
            token = SharedPreferencesUtil.getInstance(this).getSP
                    ("token");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP
                ("userBean"))) {
            // The JSON stored under "userBean" is parsed with Gson and set on UserManager before
            // either screen is started.
            UserBean userBean = new Gson().fromJson(SharedPreferencesUtil.getInstance(this).getSP
                    ("userBean"), UserBean.class);
            UserManager.getInstance(this).setUser(userBean);
        }

        // MainActivity is chosen only when "token" is non-empty and "userBean" is non-null. For
        // example, a stored token with no user goes to LoginActivity.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP
                ("token")) && SharedPreferencesUtil.getInstance(this).getSP
                ("userBean") != null) {
            startActivity(new Intent(ScreenActivity.this, MainActivity.class));
            // finish removes the splash from the back stack, so Back from the next screen does not
            // return here.
            finish();
        } else {

            startActivity(new Intent(ScreenActivity.this, LoginActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
    }
}
