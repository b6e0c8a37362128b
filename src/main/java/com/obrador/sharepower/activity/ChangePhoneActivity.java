/*
 * Two-stage phone-number change screen, driven by the submit button's label. In the first stage
 * the account's current number is shown locked; the user requests an SMS code and submits it, and
 * postoldPhone's success returns a token, clears the fields and relabels the button. In the second
 * stage the user enters a new number, optionally picks an area code and requests a new code;
 * submitData then sends phone, code, area code and token, and its success logs out and returns to
 * the login screen. Every request step clears and refills the one shared map field.
 */
package com.obrador.sharepower.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.sharepower.dialog.HonKongPickerDialog;
import com.xc.lib_common_ui.initialize.AreaCodeConvert;
import com.xc.lib_common_ui.managers.UserManager;
import com.obrador.lib_base.utils.CountDownTimerUtils;
import com.xc.lib_common_ui.utils.IntentUtil;
import com.obrador.lib_network.utils.MapToJsonUtils;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.obrador.lib_base.utils.ToastUtil;
import com.obrador.lib_base.widget.TitleView;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;
import com.obrador.sharepower.R;
import com.obrador.sharepower.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText mAdd_staff_phone, mAdd_staff_verify_num;
    private TitleView mTitle_view;
    private TextView mAdd_staff_verify, change_code;
    private Button submit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chage_phone;
    }

    /**
     * Shared request body: each step clears it and refills it before posting, so keys from an
     * earlier step never leak into a later one.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public void initView() {
        mTitle_view = f(R.id.title_view);
        submit = f(R.id.submit);
        mAdd_staff_phone = f(R.id.add_staff_phone);
        mAdd_staff_verify_num = f(R.id.add_staff_verify_num);
        change_code = f(R.id.change_code);
        mAdd_staff_verify = f(R.id.add_staff_verify);
        mAdd_staff_verify.setOnClickListener(this);
        change_code.setOnClickListener(this);
        submit.setOnClickListener(this);
        submit.setText("下一步");
        // The first stage checks the number already on the account, so the field stays read-only
        // until postoldPhone succeeds and unlocks it.
        mAdd_staff_phone.setEnabled(false);
        // Loads the area-code data that the change_code handler later reads through the static
        // getCodeList and getForcodeList.
        AreaCodeConvert areaCodeConvert = new AreaCodeConvert(this);
        areaCodeConvert.initNameJsonData();
        areaCodeConvert.initfroginJsonData();
    }

    @Override
    public void initData() {
        mAdd_staff_phone.setText(UserManager.getInstance(this).getUser().getPhone());
    }

    @Override
    public void initListener() {
        back(mTitle_view);
    }

    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Stays empty until postoldPhone succeeds; it then carries that call's result into the
     * second-stage request.
     */
    String token = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The button text is the stage flag: "下一步" (next) means the old number is still
                // being verified, and any other text, set to "确认修改" after postoldPhone succeeds,
                // means the new number is being submitted. Changing either label string changes
                // which branch runs.
                if ("下一步".equals(submit.getText().toString())) {
                    map.clear();
                    map.put("phone", mAdd_staff_phone.getText().toString().trim());
                    map.put("code", mAdd_staff_verify_num.getText().toString().trim());
                    postoldPhone();
                } else {
                    map.clear();
                    map.put("phone", mAdd_staff_phone.getText().toString().trim());
                    map.put("code", mAdd_staff_verify_num.getText().toString().trim());
                    // areaCode holds whatever postSms set when the last code was requested, so
                    // picking a different area code after requesting the SMS does not change what
                    // is sent here.
                    map.put("msgAreaCode", areaCode);
                    map.put("token", token);
                    submitData();
                }

                break;
            case R.id.add_staff_verify:
                map.clear();
                map.put("phone", mAdd_staff_phone.getText().toString().trim());
                postSms(mAdd_staff_verify);
                break;
            case R.id.change_code:
                // Cleared first so repeated taps do not duplicate entries; entries from
                // getCodeList come first, then those from getForcodeList.
                codeList.clear();
                codeList.addAll(AreaCodeConvert.getCodeList());
                codeList.addAll(AreaCodeConvert.getForcodeList());
                // postSms later reads change_code's text as the area code for a new number.
                HonKongPickerDialog.getInceteance().initPicker(codeList, "区号选择", change_code, this);//选择区号
                break;
        }
    }

    private void submitData() {
        NetWorkManager.getApiUrl().postAgentEmp(MapToJsonUtils.toJson(map))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new CusObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String result) {
                        map.clear();
                        ToastUtil.showLongToastCenter(ChangePhoneActivity.this, "修改手机号成功，请重新登录");
                        // The login number has changed, so the session is ended and the user must
                        // sign in again.
                        loginOut();
                    }
                });
    }

    private void postSms(TextView mAdd_staff_verify) {
        // While the field still holds the account's stored number, as in the first stage, the area
        // code sent is the empty string; for any other number it is change_code's current text, or
        // "86" if nothing was picked yet.
        if (mAdd_staff_phone.getText().toString().trim().equals(UserManager.getInstance(this).getUser().getPhone())) {
            areaCode = "";
        } else {
            areaCode = change_code.getText().toString();
        }

        NetWorkManager.getApiUrl().postAgentEmpSms(mAdd_staff_phone.getText().toString().trim(), areaCode)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new CusObserver<String>(this, true) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showLongToastCenter(ChangePhoneActivity.this, "验证码发送成功");
                        // 60 * 1000 = 60 000 ms in total with a 1000 ms tick, giving sixty
                        // one-second steps shown on the verify button.
                        mCountDownTimerUtils = new CountDownTimerUtils(mAdd_staff_verify, 60 * 1000, 1000);
                        mCountDownTimerUtils.start();
                    }
                });
    }

    private void postoldPhone() {
        NetWorkManager.getApiUrl().postoldPhone(MapToJsonUtils.toJson(map))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new CusObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String result) {
                        submit.setText("确认修改");
                        // Prepares the second stage: the countdown for the old number is cancelled
                        // so the verify button can be re-enabled and reset to "获取验证码" (get code)
                        // for the new number.
                        mAdd_staff_phone.setText("");
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.cancel();
                        }
                        mAdd_staff_verify_num.setText("");
                        mAdd_staff_phone.setHint("请输入新手机号");
                        mAdd_staff_phone.setEnabled(true);
                        mAdd_staff_verify.setEnabled(true);
                        mAdd_staff_verify.setText("获取验证码");
                        change_code.setVisibility(View.VISIBLE);
                        // Kept for submitData, which sends it back as "token" with the new number.
                        token = result;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the verify button after the screen is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    private List<String> codeList = new ArrayList<>();
    /**
     * Defaults to "86"; postSms overwrites it on every SMS request, so this default only matters
     * if submit runs before any code was requested.
     */
    private String areaCode = "86";

    private void loginOut() {
        NetWorkManager.getApiUrl().loginOut()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new CusObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        // Local session data is cleared only after the server confirms the logout:
                        // the user, then the "token" and "userBean" preferences, before opening
                        // the login screen and finishing this one.
                        UserManager.getInstance(ChangePhoneActivity.this).removeUser();
                        SharedPreferencesUtil.getInstance(ChangePhoneActivity.this).removeSP("token");
                        SharedPreferencesUtil.getInstance(ChangePhoneActivity.this).removeSP("userBean");
                        IntentUtil.getInstence().goActivity(ChangePhoneActivity.this, LoginActivity.class);
                        finish();
                    }
                });
    }
}
