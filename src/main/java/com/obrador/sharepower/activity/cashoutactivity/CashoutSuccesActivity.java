/*
 * Confirms that a withdrawal request was sent. Both the title's back button and the submit button
 * call finishActivity, which returns to CashOutActivity and closes this screen. The title, button
 * and message text are set in initView.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.lib_base.widget.TitleView;
import com.obrador.sharepower.R;

public class CashoutSuccesActivity extends BaseActivity {

    Button submit;
    TitleView titleView;
    TextView textView3;
    @Override
    public int getLayoutId() {
        return R.layout.activity_succese;
    }

    @Override
    public void initView() {
        submit=f(R.id.submit);
        titleView=f(R.id.title_view);
        textView3=f(R.id.textView3);
        titleView.setMidText("提现成功");
        submit.setText("返回");
        textView3.setText("提现申请成功，请耐心等待");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        titleView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    /**
     * 结束界面
     */
    public void finishActivity(){
        Intent intent = new Intent(this,CashOutActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if CashOutActivity is already in the task, the activities
        // above it are removed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        CashoutSuccesActivity.this.finish();
    }
}
