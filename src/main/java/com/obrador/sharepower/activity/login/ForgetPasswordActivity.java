/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password typed
 * twice. initView wires three click targets to onClick, which dispatches by view id. The code
 * button calls postSms. The area-code label opens a picker built from the AreaCodeConvert lists.
 * Submit checks the passwords, builds the request map and hands it to getloginpass. Both requests
 * go through RxHelper.observableIO2Main and act only in their overridden onSuccess.
 */
package com.obrador.sharepower.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.sharepower.dialog.HonKongPickerDialog;
import com.xc.lib_common_ui.initialize.AreaCodeConvert;
import com.obrador.lib_base.utils.CountDownTimerUtils;
import com.obrador.lib_network.utils.MapToJsonUtils;
import com.obrador.lib_base.utils.ToastUtil;
import com.obrador.lib_base.widget.TitleView;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;
import com.obrador.sharepower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    TitleView title_view;
    EditText forget_phone, forget_vertify, forget_pass, forget_sure_pass;
    TextView forget_get_vertify, login_code;
    Button submit;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Holds the choices for the area-code picker and is rebuilt on every tap of login_code.
     */
    private List<String> codeList = new ArrayList<>();

    @Override
    public void initView() {
        title_view = f(R.id.title_view);
        forget_phone = f(R.id.forget_phone);
        forget_vertify = f(R.id.forget_vertify);
        forget_pass = f(R.id.forget_pass);
        forget_sure_pass = f(R.id.forget_sure_pass);
        forget_get_vertify = f(R.id.forget_get_vertify);
        login_code = f(R.id.login_code);
        submit = f(R.id.submit);
        submit.setOnClickListener(this);
        login_code.setOnClickListener(this);
        forget_get_vertify.setOnClickListener(this);
        // Both loads run once when the screen is built, before any tap on login_code can read the
        // static code lists.
        AreaCodeConvert areaCodeConvert = new AreaCodeConvert(this);
        areaCodeConvert.initNameJsonData();
        areaCodeConvert.initfroginJsonData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindData() {
        super.bindData();
    }

    @Override
    public void initListener() {
        back(title_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_get_vertify://验证码
                // Only the phone field is checked before asking for a code, and trim makes an
                // all-space entry count as empty.
                if (TextUtils.isEmpty(forget_phone.getText().toString().trim())) {
                    ToastUtil.showLongToastCenter(ForgetPasswordActivity.this, "请输入手机号");
                    return;
                }
                postSms(forget_get_vertify);
                break;
            case R.id.login_code:
                // Clearing first keeps repeated taps from stacking duplicate codes. Domestic codes
                // come first, then the foreign ones, in addAll order.
                codeList.clear();
                codeList.addAll(AreaCodeConvert.getCodeList());
                codeList.addAll(AreaCodeConvert.getForcodeList());
                HonKongPickerDialog.getInceteance().initPicker(codeList, "区号选择", login_code, ForgetPasswordActivity.this);
                break;
            case R.id.submit:
                // Checks run in order: an empty new password first, then a mismatch, so a blank
                // pair reports the first message.
                if (TextUtils.isEmpty(forget_pass.getText().toString().trim())) {
                    ToastUtil.showLongToastCenter(ForgetPasswordActivity.this, "请输入新密码");
                    return;
                }
                // Both sides are compared after trim, so "abc " and "abc" match, and the trimmed
                // value is the one sent.
                if (!forget_pass.getText().toString().trim().equals(forget_sure_pass.getText().toString().trim())) {
                    ToastUtil.showLongToastCenter(ForgetPasswordActivity.this, "请保持两次密码输入一致");
                    return;
                }
                // The three keys become the JSON fields sent by forgetPass after MapToJsonUtils
                // serializes the map.
                Map<String, String> map = new HashMap<>();
                map.put("code", forget_vertify.getText().toString().trim());
                map.put("password", forget_pass.getText().toString().trim());
                map.put("phoneNum", forget_phone.getText().toString().trim());
                getloginpass(map);
                break;
        }
    }

    private void getloginpass(Map<String, String> map) {
        NetWorkManager.getApiUrl()
                .forgetPass(MapToJsonUtils.toJson(map))
                .compose(RxHelper.observableIO2Main(ForgetPasswordActivity.this))
                .subscribe(new CusObserver<String>(ForgetPasswordActivity.this, true) {
                    @Override
                    public void onSuccess(String o) {
                        ToastUtil.showLongToastCenter(ForgetPasswordActivity.this, "新密码设置成功");
                        // The screen closes only after the server reports success, so failed
                        // requests leave the typed values in place.
                        finish();
                    }
                });
    }

    private void postSms(TextView textView) {
        NetWorkManager.getApiUrl()
                .getVercode(forget_phone.getText().toString().trim(), "",
                        "ForGetPassword")
                .compose(RxHelper.observableIO2Main(ForgetPasswordActivity.this))
                .subscribe(new CusObserver<String>(ForgetPasswordActivity.this, false) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showLongToastCenter(ForgetPasswordActivity.this, "验证码发送成功");
                        // 1000 * 60 gives 60,000 ms in 1,000 ms steps, which is 60 ticks. The
                        // timer is created only on success, so a failed request starts no
                        // countdown, and each success replaces the previous timer.
                        mCountDownTimerUtils = new CountDownTimerUtils(textView, 1000 * 60, 1000);
                        mCountDownTimerUtils.start();

                    }
                });


    }
}
