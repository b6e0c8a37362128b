/*
 * Lets the user withdraw their usable balance to a bound wx, zfb or bank account, and bind, rebind
 * or unbind those accounts. getindexData loads the balances and bound accounts, and initWXZFB
 * stores each account's payAccountId and preselects wx when that account is bound. Binding runs a
 * phone code dialog and then getAuthParameter, which starts zfb or WeChat authorization or opens
 * the bank binding screen. String messages arriving on EventBus are parsed by onGetMessage and
 * saved through saveAuth, which reloads the index. Submitting derives paytype from the visible
 * check marks, picks the matching account id and posts the withdrawal.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xc.lib_common_ui.CommonConstans;
import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.lib_base.dialog.BottomListDialog;
import com.xc.lib_common_ui.managers.UserManager;
import com.xc.lib_common_ui.utils.CommonUtils;
import com.obrador.lib_base.utils.CountDownTimerUtils;
import com.obrador.lib_network.utils.MapToJsonUtils;
import com.xc.lib_common_ui.utils.MoneyConvertUtils;
import com.xc.lib_common_ui.utils.MoneyUtils;
import com.obrador.lib_base.utils.StatusBarUtil;
import com.obrador.lib_base.utils.ToastUtil;
import com.obrador.lib_base.widget.ChatView;
import com.xc.lib_common_ui.view.TextDrawable;
import com.obrador.lib_imageloader.app.ImageLoaderManager;
import com.xc.lib_network.Constans;
import com.xc.lib_network.bean.CashOutIndexBean;
import com.obrador.lib_network.bean.ServiceMoneyBean;
import com.xc.lib_network.netclient.CusObserver;
import com.xc.lib_network.netclient.NetWorkManager;
import com.xc.lib_network.netclient.RxHelper;
import com.xc.lib_webview.WebViewActivity;
import com.obrador.lib_authorize.AuthorizeHelper;
import com.obrador.sharepower.R;
import com.obrador.sharepower.dialog.DialogCashoutVertify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashOutActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView cashout_zfb_name;
    private TextView cashout_bank_name;
    private TextView cashout_wx_name;
    private ImageView cashout_wx_head;
    private ImageView cashout_zfb_head;
    private TextView mCashout_record;
    private TextDrawable zfb_tv;
    private TextDrawable wx_tv;
    private TextDrawable bank_tv;

    private ConstraintLayout cashout_zfb;
    private ConstraintLayout cashout_wx;
    private ConstraintLayout cashout_bank;
    private ImageView mCashout_isshow;
    private TextView mCashout_useable;
    private TextView mCashout_name;
    private TextView mCashout_service;
    private TextView mCashout_unChargeOff;
    private TextView mCashout_withdrawMoney;
    private TextView mCashout_freezeMoney;
    private TextView mCashout_withdrawAuditMoney;
    private EditText mCashout_ed_money;
    private TextView mCashout_all;
    private LinearLayout show_other_way;
    private TextView mCashout_serviceValue;
    private ImageView wx_select;
    private ImageView zfb_select;
    private ImageView bank_select;
    private Button mCashout_submit;
    /**
     * Request body for submitApply; the same map instance is reused, so each submit overwrites the
     * money, payAccountId and withdrawType keys before serializing.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Overwritten with the open id of each account in initWXZFB, so it ends up holding the last
     * listed account's value.
     */
    String openId = "";
    /**
     * Filled from the EventBus message in onGetMessage and sent by saveAuth; user_id is cleared in
     * saveAuth when paytype is "1".
     */
    private String auth_code = "";
    private String user_id = "";
    /**
     * Selected withdrawal way: "1" wx, "2" zfb, "3" bank. It is set by row and button taps and
     * read by the code request, authorization and submit calls; it stays null until something sets
     * it.
     */
    private String paytype;
    /**
     * Per-way account ids from the index response; an empty bankbpayAccountId makes bank_tv open
     * the binding dialog instead of the change/unbind menu.
     */
    private String bankbpayAccountId;
    private String zfbpayAccountId;
    private String wxpayAccountId;
    private LinearLayout xieyi;
    /**
     * Id sent with the withdrawal, chosen from the three per-way ids at submit time.
     */
    private String payAccountId = "";
    /**
     * Usable balance as returned by MoneyConvertUtils.toString, used by the withdraw-all button.
     */
    String userblemoney;
    /**
     * True while the balance is visible; the eye icon flips it.
     */
    private boolean isPasswordShow = true;
    private SwipeRefreshLayout swipe;
    /**
     * Formatted balance kept so it can be restored after being masked with asterisks.
     */
    String money;
    private ChatView chatView;

    @Override
    public void initView() {
        StatusBarUtil.transparencyBar(this);

        // Set up before any startAuthZfb call made in getAuthParameter.
        AuthorizeHelper.INSTANCE.init(this);
        // Registers for String messages; it must stay paired with the unregister in onDestroy, or
        // EventBus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        back = f(R.id.back);
        swipe = f(R.id.swipe);
        cashout_zfb_head = f(R.id.cashout_zfb_head);
        cashout_zfb_name = f(R.id.cashout_zfb_name);
        cashout_wx_name = f(R.id.cashout_wx_name);
        cashout_bank_name = f(R.id.cashout_bank_name);
        zfb_tv = f(R.id.zfb_tv);
        wx_tv = f(R.id.wx_tv);
        bank_tv = f(R.id.bank_tv);
        cashout_wx_head = f(R.id.cashout_wx_head);
        cashout_zfb = f(R.id.cashout_zfb);
        cashout_wx = f(R.id.cashout_wx);
        cashout_bank = f(R.id.cashout_bank);
        xieyi = f(R.id.xieyi);
        mCashout_record = f(R.id.cashout_record);
        mCashout_name = f(R.id.cashout_name);
        mCashout_useable = f(R.id.cashout_useable);
        mCashout_service = f(R.id.cashout_service);
        mCashout_isshow = f(R.id.cashout_isshow);

        mCashout_unChargeOff = f(R.id.cashout_unChargeOff);
        mCashout_withdrawAuditMoney = f(R.id.cashout_withdrawAuditMoney);
        mCashout_withdrawMoney = f(R.id.cashout_withdrawMoney);
        mCashout_freezeMoney = f(R.id.cashout_freezeMoney);
        mCashout_ed_money = f(R.id.cashout_ed_money);
        mCashout_all = f(R.id.cashout_all);
        show_other_way = f(R.id.show_other_way);
        mCashout_serviceValue = f(R.id.cashout_serviceValue);
        wx_select = f(R.id.wx_select);
        zfb_select = f(R.id.zfb_select);
        bank_select = f(R.id.bank_select);
        mCashout_submit = f(R.id.cashout_submit);
        // The bank row starts hidden, and show_other_way reveals only the zfb row.
        cashout_bank.setVisibility(View.GONE);
        mCashout_all.setOnClickListener(this);
        mCashout_record.setOnClickListener(this);
        cashout_wx.setOnClickListener(this);
        cashout_bank.setOnClickListener(this);
        mCashout_submit.setOnClickListener(this);
        cashout_zfb.setOnClickListener(this);
        zfb_tv.setOnClickListener(this);
        wx_tv.setOnClickListener(this);
        bank_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        mCashout_isshow.setOnClickListener(this);
        show_other_way.setOnClickListener(this);

        // Floating help view; tapping it opens the withdraw help page in WebViewActivity.
        // onDestroy tears it down through destory.
        chatView = new ChatView(this);
        chatView.show();
        chatView.setOnItemClickListener(() -> {
            Intent intent = new Intent(CashOutActivity.this, WebViewActivity.class);
            intent.putExtra("url", Constans.WEB_WITHDRAW);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Loads balances and bound accounts on entry; the same call serves pull-to-refresh and a
        // RESULT_OK return.
        getindexData("");
    }

    @Override
    public void initListener() {
        xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(CashOutActivity.this, WebViewActivity.class);
            intent.putExtra("url", Constans.WEB_BANK);
            startActivity(intent);
        });
        // Each edit to the amount asks the server for the fee and the amount received, so typing
        // sends one request per change.
        mCashout_ed_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A lone minus sign sends no fee request; any other text, empty included, still
                // reaches getserviceFee.
                if ("-".equals(s.toString())) {
                    return;
                }

                getserviceFee();
            }
        });
        swipe.setOnRefreshListener(() -> getindexData(""));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cashout_all:
                // Fills the amount with the whole usable balance as converted by
                // MoneyConvertUtils.toInt; the text change then triggers the fee lookup through
                // the watcher.
                mCashout_ed_money.setText(MoneyConvertUtils.toInt(userblemoney));
                break;
            case R.id.cashout_record:
                startActivity(new Intent(CashOutActivity.this, CashOutRecordActivity.class));
                break;
            // Reveals the zfb row and hides this link.
            case R.id.show_other_way:
                cashout_zfb.setVisibility(View.VISIBLE);
                cashout_bank.setVisibility(View.GONE);
                show_other_way.setVisibility(View.GONE);
                break;
            case R.id.cashout_submit:
                //提现
                if (TextUtils.isEmpty(mCashout_ed_money.getText().toString().trim())) {
                    ToastUtil.showLongToastCenter(CashOutActivity.this, "请输入提现金额");
                    return;
                }
                // The visible check mark decides the way, tested in the order wx, zfb, bank; if
                // none is visible, paytype keeps its previous value, which is null before any tap.
                if (wx_select.getVisibility() == View.VISIBLE) {
                    paytype = "1";
                } else if (zfb_select.getVisibility() == View.VISIBLE) {
                    paytype = "2";
                } else if (bank_select.getVisibility() == View.VISIBLE) {
                    paytype = "3";
                }
                // Any value other than "1" or "2", null included, falls through to the bank
                // account id.
                if ("1".equals(paytype)) {

                    payAccountId = wxpayAccountId;
                } else if ("2".equals(paytype)) {

                    payAccountId = zfbpayAccountId;
                } else {
                    payAccountId = bankbpayAccountId;
                }
                // Null only when no mark was visible and no way was ever tapped; TextUtils.isEmpty
                // treats null as empty, so the user is asked to choose instead of submitting.
                if (TextUtils.isEmpty(paytype)) {
                    ToastUtil.showLongToastCenter(CashOutActivity.this, "请选择提现方式");
                    return;
                }
                submitApply();

                break;
            case R.id.back:
                finish();
                break;
            // The bind and change buttons select the way and then open the phone code dialog,
            // whose confirm starts authorization for this paytype.
            case R.id.zfb_tv:
                wx_select.setVisibility(View.GONE);
                zfb_select.setVisibility(View.VISIBLE);
                bank_select.setVisibility(View.GONE);
                xieyi.setVisibility(View.GONE);
                paytype = "2";
                showBindPhoneDialog();

                break;
            case R.id.wx_tv:
                wx_select.setVisibility(View.VISIBLE);
                zfb_select.setVisibility(View.GONE);
                bank_select.setVisibility(View.GONE);
                xieyi.setVisibility(View.GONE);
                paytype = "1";
                showBindPhoneDialog();


                break;
            // Binds when no bank id is loaded, otherwise offers change or unbind.
            case R.id.bank_tv:
                wx_select.setVisibility(View.GONE);
                zfb_select.setVisibility(View.GONE);
                bank_select.setVisibility(View.VISIBLE);
                paytype = "3";
                if (TextUtils.isEmpty(bankbpayAccountId)) {
                    showBindPhoneDialog();
                } else {
                    showBankBottom();
                }


                break;

            // Tapping a row only selects the way, with no dialog; the agreement link xieyi is
            // shown only for the bank row.
            case R.id.cashout_zfb:
                wx_select.setVisibility(View.GONE);
                zfb_select.setVisibility(View.VISIBLE);
                bank_select.setVisibility(View.GONE);
                xieyi.setVisibility(View.GONE);
                paytype = "2";


                break;
            case R.id.cashout_wx:
                wx_select.setVisibility(View.VISIBLE);
                zfb_select.setVisibility(View.GONE);
                bank_select.setVisibility(View.GONE);
                xieyi.setVisibility(View.GONE);

                paytype = "1";
                break;
            case R.id.cashout_bank:
                wx_select.setVisibility(View.GONE);
                zfb_select.setVisibility(View.GONE);
                bank_select.setVisibility(View.VISIBLE);
                paytype = "3";
                xieyi.setVisibility(View.VISIBLE);

                break;
            // Masks the balance with asterisks and a password input type, or restores the text
            // saved in money.
            case R.id.cashout_isshow:
                if (isPasswordShow) {
                    isPasswordShow = false;
                    mCashout_useable.setText("****");
                    mCashout_useable.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mCashout_isshow.setImageResource(R.mipmap.eye_close);
                } else {
                    isPasswordShow = true;
                    mCashout_useable.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mCashout_useable.setText(money);
                    mCashout_isshow.setImageResource(R.mipmap.eye_open);
                }
                break;
        }
    }

    /**
     * Bottom menu with change-binding and unbind; the tapped position is mapped back to its label,
     * so change opens the binding dialog and unbind opens the cancel dialog.
     */
    private void showBankBottom() {
        List<String> strings = new ArrayList<>();
        strings.add("更换绑定");
        strings.add("解除绑定");
        BottomListDialog bottomListDialog = new BottomListDialog(CashOutActivity.this, strings);
        bottomListDialog.showBottomDialog();
        bottomListDialog.setOnItemClickListener((position) -> {
            switch (strings.get(position)) {
                case "更换绑定":
                    showBindPhoneDialog();
                    break;
                case "解除绑定":
                    showcancelPhoneDialog();
                    break;
            }
        });
    }

    /**
     * Phone verification dialog for binding: its send button requests a code for the current
     * paytype, and confirm passes the entered code to getAuthParameter, so paytype must already be
     * set when the dialog opens.
     */
    private void showBindPhoneDialog() {
        DialogCashoutVertify phoneVertifyDialog = new DialogCashoutVertify(CashOutActivity.this);
        phoneVertifyDialog.setPhone(UserManager.getInstance(CashOutActivity.this).getUser().getPhone(), "去绑定");
        phoneVertifyDialog.setvertifyListener(v -> {
            sendValidCode(v);
        });
        phoneVertifyDialog.setConfirm(s -> {
            //获取授权参数
            getAuthParameter(s);
            //跳转到第三方授权页面
        });
        phoneVertifyDialog.show();
    }

    /**
     * Same dialog for unbinding; confirm calls cancelAuth, which always unbinds type "3".
     */
    private void showcancelPhoneDialog() {
        DialogCashoutVertify phoneVertifyDialog = new DialogCashoutVertify(CashOutActivity.this);
        phoneVertifyDialog.setPhone(UserManager.getInstance(CashOutActivity.this).getUser().getPhone(), "解除绑定");
        phoneVertifyDialog.setvertifyListener(v -> {
            sendValidCode(v);
        });
        phoneVertifyDialog.setConfirm(s -> {
            cancelAuth();
        });
        phoneVertifyDialog.show();
    }

    /**
     * Sends the authorization result collected by onGetMessage to the server, then reloads the
     * index so the new binding appears.
     */
    private void saveAuth() {
        if ("1".equals(paytype)) {
            //判断是微信 还是其他
            user_id = "";
        }
        NetWorkManager.getApiUrl()
                .saveAuth(paytype, auth_code, user_id, "", "", "", "")
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<String>(CashOutActivity.this, true) {
                    @Override
                    public void onSuccess(String bean) {
                        getindexData("auth");
                    }
                });
    }

    /**
     * On success this screen opens BankStatusActivity with the unbind label and finishes; that
     * screen returns by starting a new CashOutActivity.
     */
    private void cancelAuth() {
        NetWorkManager.getApiUrl()
                .cancelAuth("3")
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<String>(CashOutActivity.this, true) {
                    @Override
                    public void onSuccess(String bean) {
                        Intent intent = new Intent(CashOutActivity.this, BankStatusActivity.class);
                        intent.putExtra("cont", "解除绑定");
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void submitApply() {
        // The amount is converted with MoneyUtils.toFen and sent with the account id and paytype
        // chosen in onClick.
        map.put("money", MoneyUtils.toFen(mCashout_ed_money.getText().toString().trim()));
        map.put("payAccountId", payAccountId);
        map.put("withdrawType", paytype);

        NetWorkManager.getApiUrl()
                .submitApply(MapToJsonUtils.toJson(map))
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<String>(CashOutActivity.this, true) {
                    @Override
                    public void onSuccess(String bean) {
                        // After a successful withdrawal, the success page replaces this screen.
                        Intent intent = new Intent(CashOutActivity.this, CashoutSuccesActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    //获取第三方授权参数
    private void getAuthParameter(String verificationCode) {
        // Requests authorization parameters for the current paytype with the verification code;
        // the response is handled as an &-separated string.
        NetWorkManager.getApiUrl()
                .getAuthParameter(paytype, verificationCode, "1")
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<String>(CashOutActivity.this, true) {
                    @Override
                    public void onSuccess(String bean) {
                        // The response is parsed into CommonConstans for every paytype before the
                        // branch, so the zfb values are in place when startAuthZfb runs.
                        getZFB(bean);


                        //跳转第三方授权
                        if ("2".equals(paytype)) {
                            AuthorizeHelper.INSTANCE.startAuthZfb(bean);
                        } else if ("3".equals(paytype)) {
                            // Bank binding goes on in its own screen instead of a third-party
                            // authorization.
                            Intent intent = new Intent(CashOutActivity.this, CashoutBindBankActivity.class);
                            startActivity(intent);
                        } else {
                            // WeChat path: creates the API with CommonConstans.APP_ID, registers
                            // the app and sends a SendAuth request with the snsapi_userinfo scope.
                            CommonConstans.api = WXAPIFactory.createWXAPI(CashOutActivity.this, CommonConstans.APP_ID, true);

                            // 将该app注册到微信
                            CommonConstans.api.registerApp(CommonConstans.APP_ID);
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            CommonConstans.api.sendReq(req);

                        }

                    }
                });
    }

    //保存支付宝参数
    private void getZFB(String s) {
        // Splits on & and stores each recognised value into CommonConstans, matching keys by
        // substring, so a pair matches wherever the key text appears in it.
        String[] params = s.split("&");
        for (String pair : params) {
            if (pair.contains("app_id")) {
                // Takes the text after the last =; for example "app_id=123" gives "123".
                CommonConstans.ZFB_APP_ID = pair.substring(pair.lastIndexOf("=") + 1);
            }
            if (pair.contains("pid")) {
                CommonConstans.PID = pair.substring(pair.lastIndexOf("=") + 1);
            }
            if (pair.contains("privateKeyAndroid")) {
                // Takes the text after the last "oid=", the end of "privateKeyAndroid=", so =
                // characters inside the value are kept: "privateKeyAndroid=ab==" gives "ab==",
                // where lastIndexOf("=") would give an empty string.
                CommonConstans.RSA2_PRIVATE = pair.substring(pair.lastIndexOf("oid=") + 4);
            }
            if (pair.contains("target_id")) {
                CommonConstans.TARGET_ID = pair.substring(pair.lastIndexOf("=") + 1);
            }
        }
    }

    /**
     * Sends a code to the logged-in user's phone for the current paytype; on success, a
     * CountDownTimerUtils on the tapped view starts with 60000 ms in total and a 1000 ms interval,
     * which is 60 ticks.
     */
    private void sendValidCode(TextView v) {
        NetWorkManager.getApiUrl()
                .sendValidCode(UserManager.getInstance(CashOutActivity.this).getUser().getPhone(), paytype)
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<String>(CashOutActivity.this, false) {
                    @Override
                    public void onSuccess(String bean) {
                        ToastUtil.showLongToastCenter(CashOutActivity.this, "发送验证码成功");
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(v, 60000, 1000);
                        mCountDownTimerUtils.start();
                    }
                });
    }

    /**
     * Loads balances and bound accounts; success and failure both stop the pull-to-refresh
     * spinner.
     */
    private void getindexData(String isAuth) {


        NetWorkManager.getApiUrl()
                .getcashoutindex()
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<CashOutIndexBean>(CashOutActivity.this, false) {
                    @Override
                    public void onSuccess(CashOutIndexBean bean) {
                        initWXZFB(bean);
                        swipe.setRefreshing(false);
                        // The usable money is kept in two forms: userblemoney for withdraw-all and
                        // money for restoring the masked display.
                        userblemoney = MoneyConvertUtils.toString(bean.getUsableMoney());
                        money = MoneyConvertUtils.toYuan(bean.getUsableMoney());
                        mCashout_useable.setText(MoneyConvertUtils.toYuan(bean.getUsableMoney()));
                        mCashout_unChargeOff.setText(MoneyConvertUtils.toYuan(bean.getUnChargeOff()));
                        mCashout_withdrawAuditMoney.setText(MoneyConvertUtils.toYuan(bean.getWithdrawAuditMoney()));
                        mCashout_withdrawMoney.setText(MoneyConvertUtils.toYuan(bean.getWithdrawMoney()));
                        mCashout_freezeMoney.setText(MoneyConvertUtils.toYuan(bean.getFreezeMoney()));

                        // The service rate text shows the server's value as it is.
                        mCashout_serviceValue.setText(String.format("提现服务费按照%s收取", bean.getServiceValue()));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        swipe.setRefreshing(false);
                    }
                });
    }

    /**
     * Applies each bound account to its row: "2" is zfb, "3" is bank, and anything else is wx. An
     * empty list returns early and leaves the rows and ids unchanged.
     */
    private void initWXZFB(CashOutIndexBean bean) {
        if (bean.getList().size() == 0) {
            return;
        }
        for (CashOutIndexBean.ListBean listBean : bean.getList()) {
            if (listBean.getPayType().equals("2")) {
                //支付宝
                ImageLoaderManager.Companion.getInstance().displayImageForCircleView(cashout_zfb_head, listBean.getPayHead());
                cashout_zfb_head.setVisibility(View.VISIBLE);
                cashout_zfb_name.setText(listBean.getNickName());
                openId = listBean.getOpenId();
                zfb_tv.setText("更换绑定");

                payAccountId = listBean.getPayAccountId();
                zfbpayAccountId = listBean.getPayAccountId();


            } else if (listBean.getPayType().equals("3")) {
                openId = listBean.getOpenId();
                // The bank row shows the open id masked by CommonUtils.HideBank; setting
                // bankbpayAccountId below makes bank_tv open showBankBottom on the next tap.
                cashout_bank_name.setText(CommonUtils.HideBank(listBean.getOpenId()));

                bank_tv.setText("更多");
                bankbpayAccountId = listBean.getPayAccountId();

            } else {
                //微信
                ImageLoaderManager.Companion.getInstance().displayImageForCircleView(cashout_wx_head, listBean.getPayHead());
                cashout_wx_head.setVisibility(View.VISIBLE);
                cashout_wx_name.setText(listBean.getNickName());
                openId = listBean.getOpenId();
                wx_tv.setText("更换绑定");
                payAccountId = listBean.getPayAccountId();
                wxpayAccountId = listBean.getPayAccountId();
                // A bound wx account becomes the preselected way, so submit picks paytype "1"
                // unless the user taps another.
                if (!TextUtils.isEmpty(wxpayAccountId)) {
                    wx_select.setVisibility(View.VISIBLE);
                    zfb_select.setVisibility(View.GONE);
                    bank_select.setVisibility(View.GONE);
                    xieyi.setVisibility(View.GONE);
                }
            }

        }
    }

    //提现金额改变 获取服务费
    private void getserviceFee() {
        // Converts the typed amount with MoneyConvertUtils.toFen and shows the received amount and
        // fee returned by the server, both formatted by MoneyUtils.toYuan.
        NetWorkManager.getApiUrl()
                .getserviceFee(MoneyConvertUtils.toFen(mCashout_ed_money.getText().toString().trim()))
                .compose(RxHelper.observableIO2Main(CashOutActivity.this))
                .subscribe(new CusObserver<ServiceMoneyBean>(CashOutActivity.this, false) {
                    @Override
                    public void onSuccess(ServiceMoneyBean bean) {
                        mCashout_service.setText(String.format("实际到账金额：%s元，提现服务费%s元", MoneyUtils.toYuan(bean.getRealMoney()), MoneyUtils.toYuan(bean.getServiceMoney())));
                    }
                });
    }

    /**
     * Receives a String on the main thread; each &-separated pair must contain =, and the key is
     * the text before the first = while the value is the text after the last. For example
     * "auth_code=abc&user_id=42" sets auth_code to "abc" and user_id to "42", and other keys are
     * ignored. Every String posted while registered ends in saveAuth with the current paytype.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        String[] params = message.split("&");
        for (String pair : params) {
            String key = pair.substring(0, pair.indexOf("="));
            String value = pair.substring(pair.lastIndexOf("=") + 1);
            if ("auth_code".equals(key)) {
                auth_code = value;
            }
            if ("user_id".equals(key)) {
                user_id = value;
            }
        }
        saveAuth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
          // A RESULT_OK return from any screen started here reloads the index.
          if (resultCode == RESULT_OK){
            getindexData("");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_out;
    }

    /**
     * Unregisters from EventBus and tears down the chat view created in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        chatView.destory();
    }
}
