/*
 * Collects a name, ID number, phone number and card number, checks that none is empty, and submits
 * them as a bank payment authorization. On success it opens BankStatusActivity with a success
 * message and closes itself. Pressing back opens CashOutActivity instead of simply closing.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.lib_base.utils.ToastUtil;
import com.obrador.lib_base.widget.TitleView;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;
import com.obrador.sharepower.R;

import java.util.HashMap;
import java.util.Map;

public class CashoutBindBankActivity extends BaseActivity {

    TitleView titleView;
    EditText bank_name,bank_idcard,bank_phone,bank_num;
    Button submit;

    private Map<String, String> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashout_bank;
    }

    @Override
    public void initView() {
        titleView = f(R.id.title_view);
        bank_name = f(R.id.bank_name);
        bank_idcard = f(R.id.bank_idcard);
        bank_phone = f(R.id.bank_phone);
        bank_num = f(R.id.bank_num);
        submit=f(R.id.submit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back(titleView);
        submit.setOnClickListener(view -> {
            // Submission goes ahead only when every field is filled.
            if (allFilled()){
                saveAuth();
            }
        });
    }


    /**保存支付授权*/
    private void saveAuth(){
        // The fields are passed in the order name, ID number, card number, phone, which differs
        // from the order in which allFilled checks them.
        NetWorkManager.getApiUrl().saveAuth("3","","",bank_name.getText().toString(),bank_idcard.getText().toString(),bank_num.getText().toString(),bank_phone.getText().toString())
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new CusObserver<String>(this,true) {
                    @Override
                    public void onSuccess(String s) {
                        /**绑定成功*/
                        Intent intent =new Intent(CashoutBindBankActivity.this,BankStatusActivity.class);
                        intent.putExtra("cont","绑定成功");
                        startActivity(intent);
                        // Closing the form here means going back from the status screen does not
                        // return to a filled-in form.
                        CashoutBindBankActivity.this.finish();
                    }
                });
    }

    private void backCashout(){
        startActivity(new Intent(this, CashOutActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through backCashout, which starts
        // CashOutActivity before this screen closes.
        backCashout();
    }

    /**判断值是否为空*/
    private boolean allFilled(){
        // Checks run in the order name, ID, phone, card; the first empty field shows its toast and
        // stops the check, so only one message appears. Text made only of spaces is not empty and
        // passes.
        if (TextUtils.isEmpty(bank_name.getText().toString())){
            ToastUtil.showLongToastCenter(CashoutBindBankActivity.this,"请输入姓名");
            return false;
        }else if (TextUtils.isEmpty(bank_idcard.getText().toString())){
            ToastUtil.showLongToastCenter(CashoutBindBankActivity.this,"请输入身份证号");
            return false;
        }else if (TextUtils.isEmpty(bank_phone.getText().toString())){
            ToastUtil.showLongToastCenter(CashoutBindBankActivity.this,"请输入手机号码");
            return false;
        }else if (TextUtils.isEmpty(bank_num.getText().toString())){
            ToastUtil.showLongToastCenter(CashoutBindBankActivity.this,"请输入银行卡号");
            return false;
        }
        return true;
    }
}
