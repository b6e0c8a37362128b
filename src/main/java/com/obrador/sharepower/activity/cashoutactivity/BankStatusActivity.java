/*
 * Shows the result of a bank card binding change, using the "cont" intent extra both as the title
 * and as the status text after the bank card prefix.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.lib_base.widget.TitleView;
import com.obrador.sharepower.R;

public class BankStatusActivity extends BaseActivity {
    TextView success_cont;
    TextView exit;
    TitleView titleView;
    ImageView imageView2;

    @Override
    public void initView() {
        titleView = f(R.id.titleView);
        success_cont = f(R.id.success_cont);
        exit = f(R.id.exit);
        imageView2 = f(R.id.imageView2);
    }

    @Override
    public void initData() {
        titleView.setMidText(getIntent().getStringExtra("cont"));
        success_cont.setText("银行卡" + getIntent().getStringExtra("cont"));
        // The unbind label picks the fail image; any other value, including a missing extra, shows
        // the success image.
        if ("解除绑定".equals(getIntent().getStringExtra("cont"))) {
            imageView2.setImageResource(R.mipmap.bank_bind_fail);
        } else {
            imageView2.setImageResource(R.mipmap.bank_bind_success);
        }
    }

    @Override
    public void initListener() {
        titleView.setLeftImageOnClickListener(v -> backCashout());
        exit.setOnClickListener(v -> backCashout());
    }

    /**
     * Starts a new cash-out screen and closes this one; the title back arrow, the exit button and
     * system back all come here.
     */
    private void backCashout() {
        startActivity(new Intent(BankStatusActivity.this, CashOutActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        backCashout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_status;
    }
}
