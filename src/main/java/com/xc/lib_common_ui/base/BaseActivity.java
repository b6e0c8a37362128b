/*
 * Base activity that runs one fixed setup sequence for every subclass: onCreate sets the layout
 * from getLayoutId, loads dictionaries, then calls the subclass hooks. Only after the hooks return
 * does it lock portrait orientation, set a light status bar, build the shared loading dialog and
 * register the activity with the app-wide ActivityManager. Helpers cover typed view lookup, back
 * navigation from a TitleView and a click throttle that all activities share.
 */
package com.xc.lib_common_ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrador.lib_base.dialog.LoadingDialog;
import com.obrador.lib_base.utils.ActivityManager;
import com.obrador.lib_base.utils.StatusBarUtil;
import com.obrador.lib_base.widget.TitleView;
import com.xc.lib_common_ui.initialize.DictsLoader;

public abstract class BaseActivity extends AppCompatActivity {
    // 布局
    public abstract int getLayoutId();

    //方法执行顺序initInstanceView→initView→initData→bindData→initListener
    //初始化控件的相关属性
    public void initInstanceView(Bundle savedInstanceState) {

    }

    //初始化相关控件
    public abstract void initView();

    //初始化数据的一些方法，一般改变控件数据
    public abstract void initData();

    //绑定数据方法
    public void bindData() {

    }


    //初始化添加监听事件
    public abstract void initListener();

    //Activity的初始化工作
    //设置布局
    //初始化变量和数据
    //初始化视图
    //点击事件
    //附加其他的代码
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Called with this activity before any hook, so it runs on every creation of every
        // subclass.
        DictsLoader.load(this);
        initInstanceView(savedInstanceState);
        initView();

        initData();
        bindData();

        initListener();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.statusBarLightMode(this);
        // Created only after all hooks have returned, so loadingDialog is still null inside
        // initView, initData, bindData and initListener.
        loadingDialog = new LoadingDialog(this);
        ActivityManager.getAppManager().addActivity(this);
    }


    public <T extends View> T f(int viewId) {
        // Unchecked cast: the caller's target type decides T, and a mismatch surfaces as a
        // ClassCastException at the caller's assignment, not here.
        return (T) super.findViewById(viewId);
    }

    protected void onResume() {
        super.onResume();
    }

    ;

    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so that a dialog still showing does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    ;

    public LoadingDialog loadingDialog;

    /**
     * 返回
     *
     * @param titleView
     */
    protected void back(TitleView titleView) {
        titleView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Static, so one timestamp is shared by every activity and every caller.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and every call,
     * allowed or not, resets the timer; e.g. calls at 0, 500, 1200 and 2300 ms after a long pause
     * give true, false (500 ms gap), false (700 ms gap), true (1100 ms gap).
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
