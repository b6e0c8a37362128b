/*
 * Keeps the cash-out screen's views in step with a CashOutViewModel and a Convert helper through a
 * long bit mask of dirty flags. The setters and the LiveData change callback only set bits and
 * request a rebind. executeBindings later takes and clears the mask under the object's lock,
 * re-reads just the values whose bits are set, re-registers observers on up to six LiveData slots
 * and writes the results into the views. The amount field also flows back: a listener on the edit
 * text pushes each typed string into cashOutMoney. The constructor's call to invalidateAll must
 * come first, since only that full rebind attaches the text watcher.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;
import com.obrador.sharepower.R;

/**
 * Binds the cash-out screen to CashOutViewModel: the balances of the index, the amount field (both
 * ways), the WeChat and Alipay accounts, the chosen channel and the service fee of the amount.
 */
public class ActivityCashoutBindingImpl extends ActivityCashoutBinding  {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 29 of the bindings array; slots 0 to 15 hold the root and the
     * views with expressions, which are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.cashout_record, 18);
        sViewsWithIds.put(R.id.cashout_name, 19);
        sViewsWithIds.put(R.id.cashout_isshow, 20);
        sViewsWithIds.put(R.id.cashout_all, 21);
        sViewsWithIds.put(R.id.cashout_wx, 22);
        sViewsWithIds.put(R.id.imageView2, 23);
        sViewsWithIds.put(R.id.show_more, 24);
        sViewsWithIds.put(R.id.cashout_zfb, 25);
        sViewsWithIds.put(R.id.zfb_img, 26);
        sViewsWithIds.put(R.id.goto_web_withdraw, 27);
        sViewsWithIds.put(R.id.next, 28);
        sViewsWithIds.put(R.id.fl_advertisement, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The service-fee text has no id, so it is kept here; executeBindings writes the fee sentence
     * into it.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cashoutEdMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the amount EditText's text changes and copies that text into
        // viewmodel.cashOutMoney. If either the view model or that LiveData is null, the edit is
        // dropped and the view model never sees it.
        @Override
        public void onChange() {
            // Inverse of viewmodel.cashOutMoney.getValue()
            //         is viewmodel.cashOutMoney.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cashoutEdMoney);
            // localize variables for thread safety
            // viewmodel
            com.obrador.sharepower.activity.cashout.CashOutViewModel viewmodel = mViewmodel;
            // viewmodel.cashOutMoney
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCashOutMoney = null;

            // Both checks are needed because setViewmodel may have been called with null, or the
            // view model may return no LiveData.
            if ((viewmodel) != (null)) {
                viewmodelCashOutMoney = viewmodel.getCashOutMoney();
                if ((viewmodelCashOutMoney) != (null)) {
                    viewmodelCashOutMoney.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 30-slot array, indices 0 to 29, from
     * the layout's binding tags and from sViewsWithIds.
     */
    public ActivityCashoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCashoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots that onFieldChange and updateLiveDataRegistration
        // use; each following argument hands one array slot to the matching view field of the base
        // class, so the indices must agree with sViewsWithIds and the layout tags.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags the layout used to mark bound views, once mapBindings has found them.
        this.cashoutEdMoney.setTag(null);
        this.cashoutUseable.setTag(null);
        this.cashoutWxHead.setTag(null);
        this.cashoutWxName.setTag(null);
        this.cashoutZfbHead.setTag(null);
        this.cashoutZfbName.setTag(null);
        this.freezeMoney.setTag(null);
        // The root and the fee text have no field in the base class, so this class keeps its own
        // references to them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.unChargeOff.setTag(null);
        this.withdrawAuditMoney.setTag(null);
        this.withdrawMoney.setTag(null);
        this.wxSelect.setTag(null);
        this.wxTv.setTag(null);
        this.zfbSelect.setTag(null);
        this.zfbTv.setTag(null);
        // Links root to this binding so a later lookup from that view finds this object.
        setRootTag(root);
        // Schedules the first full bind; flag 0x100 is in every mask that executeBindings tests,
        // so all views are written and the watcher is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x100 alone reaches every section. For example,
                // 0x100 passes 0x1c1, 0x182, 0x184, 0x188, 0x190 and 0x1a0, so every value is read
                // again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter, LiveData change or invalidateAll until executeBindings zeroes
     * the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id and returns false for ids this layout does not declare, leaving
     * nothing set. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obrador.sharepower.activity.cashout.CashOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 6. Only the balance texts depend on convert, since 0x40 appears only in the mask
     * 0x1c1.
     */
    public void setConvert(@Nullable com.obrador.sharepower.binding.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.convert);
        super.requestRebind();
    }
    /**
     * Sets flag 7, which is part of every section mask, so a new view model causes all six
     * LiveData to be read and re-registered.
     */
    public void setViewmodel(@Nullable com.obrador.sharepower.activity.cashout.CashOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * A slot outside 0 to 5, or a fieldId other than BR._all, returns false and leaves the mask
     * unchanged. For example, slot 3 (zfbBean) sets 1L << 3 = 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the n-th LiveData registered in executeBindings; its flag is 1 << n.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock; a flag set while the views are being written
        // lands in the fresh mask and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass uses one pair even if a setter runs during
        // it.
        com.obrador.sharepower.binding.Convert convert = mConvert;
        com.obrador.sharepower.activity.cashout.CashOutViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.CashOutIndexBean> viewmodelCashOutIndexBean = null;
        com.obrador.lib_network.bean.CashOutIndexBean viewmodelCashOutIndexBeanGetValue = null;
        double viewmodelCashOutIndexBeanUsableMoney = 0.0;
        double viewmodelCashOutIndexBeanUnChargeOff = 0.0;
        double viewmodelCashOutIndexBeanWithdrawAuditMoney = 0.0;
        double viewmodelCashOutIndexBeanWithdrawMoney = 0.0;
        double viewmodelCashOutIndexBeanFreezeMoney = 0.0;
        java.lang.String convertDoubleToYuanViewmodelCashOutIndexBeanUsableMoney = null;
        java.lang.String convertDoubleToYuanViewmodelCashOutIndexBeanUnChargeOff = null;
        java.lang.String convertDoubleToYuanViewmodelCashOutIndexBeanWithdrawAuditMoney = null;
        java.lang.String convertDoubleToYuanViewmodelCashOutIndexBeanWithdrawMoney = null;
        java.lang.String convertDoubleToYuanViewmodelCashOutIndexBeanFreezeMoney = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCashOutMoney = null;
        java.lang.String viewmodelCashOutMoneyGetValue = null;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.PayTypeBean> viewmodelWxBean = null;
        com.obrador.lib_network.bean.PayTypeBean viewmodelWxBeanGetValue = null;
        java.lang.String viewmodelWxBeanPayHead = null;
        java.lang.String viewmodelWxBeanNickName = null;
        java.lang.String viewmodelWxBeanJavaLangObjectNullWxTv = null;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.PayTypeBean> viewmodelZfbBean = null;
        com.obrador.lib_network.bean.PayTypeBean viewmodelZfbBeanGetValue = null;
        java.lang.String viewmodelZfbBeanPayHead = null;
        java.lang.String viewmodelZfbBeanNickName = null;
        java.lang.String viewmodelZfbBeanJavaLangObjectNullZfbTv = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelWithdrawType = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelWithdrawTypeGetValue = 0;
        int viewmodelWithdrawTypeInt1ViewVISIBLEViewINVISIBLE = 0;
        int viewmodelWithdrawTypeInt2ViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.ServiceMoneyBean> viewmodelServiceMoneyBean = null;
        com.obrador.lib_network.bean.ServiceMoneyBean viewmodelServiceMoneyBeanGetValue = null;
        java.lang.String viewmodelServiceMoneyBeanJavaLangObjectNullMboundView7 = null;

        // 0x1ff covers all nine flags; when none is set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1c1 is flags 0, 6, 7 and 8: the index bean, convert, the view model and the full
            // rebind.
            if ((dirtyFlags & 0x1c1L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.cashOutIndexBean
                        viewmodelCashOutIndexBean = viewmodel.getCashOutIndexBean();
                    }
                    // Moves slot 0's observer to this LiveData. With no view model it passes null,
                    // which drops the old registration, so the previous view model's data stops
                    // causing rebinds.
                    updateLiveDataRegistration(0, viewmodelCashOutIndexBean);

                    if (viewmodelCashOutIndexBean != null) {
                        // read viewmodel.cashOutIndexBean.getValue()
                        viewmodelCashOutIndexBeanGetValue = viewmodelCashOutIndexBean.getValue();
                    }

                    // With no bean, all five amounts stay 0.0, so each balance shows
                    // convert.doubleToYuan(0.0) instead of going blank.
                    if (viewmodelCashOutIndexBeanGetValue != null) {
                        // read viewmodel.cashOutIndexBean.getValue().usableMoney
                        viewmodelCashOutIndexBeanUsableMoney = viewmodelCashOutIndexBeanGetValue.getUsableMoney();
                        // read viewmodel.cashOutIndexBean.getValue().unChargeOff
                        viewmodelCashOutIndexBeanUnChargeOff = viewmodelCashOutIndexBeanGetValue.getUnChargeOff();
                        // read viewmodel.cashOutIndexBean.getValue().withdrawAuditMoney
                        viewmodelCashOutIndexBeanWithdrawAuditMoney = viewmodelCashOutIndexBeanGetValue.getWithdrawAuditMoney();
                        // read viewmodel.cashOutIndexBean.getValue().withdrawMoney
                        viewmodelCashOutIndexBeanWithdrawMoney = viewmodelCashOutIndexBeanGetValue.getWithdrawMoney();
                        // read viewmodel.cashOutIndexBean.getValue().freezeMoney
                        viewmodelCashOutIndexBeanFreezeMoney = viewmodelCashOutIndexBeanGetValue.getFreezeMoney();
                    }

                    // With convert null, the five strings stay null and setText empties the
                    // balance texts even when the bean holds amounts.
                    if (convert != null) {
                        // read convert.doubleToYuan(viewmodel.cashOutIndexBean.getValue().usableMoney)
                        convertDoubleToYuanViewmodelCashOutIndexBeanUsableMoney = convert.doubleToYuan(viewmodelCashOutIndexBeanUsableMoney);
                        // read convert.doubleToYuan(viewmodel.cashOutIndexBean.getValue().unChargeOff)
                        convertDoubleToYuanViewmodelCashOutIndexBeanUnChargeOff = convert.doubleToYuan(viewmodelCashOutIndexBeanUnChargeOff);
                        // read convert.doubleToYuan(viewmodel.cashOutIndexBean.getValue().withdrawAuditMoney)
                        convertDoubleToYuanViewmodelCashOutIndexBeanWithdrawAuditMoney = convert.doubleToYuan(viewmodelCashOutIndexBeanWithdrawAuditMoney);
                        // read convert.doubleToYuan(viewmodel.cashOutIndexBean.getValue().withdrawMoney)
                        convertDoubleToYuanViewmodelCashOutIndexBeanWithdrawMoney = convert.doubleToYuan(viewmodelCashOutIndexBeanWithdrawMoney);
                        // read convert.doubleToYuan(viewmodel.cashOutIndexBean.getValue().freezeMoney)
                        convertDoubleToYuanViewmodelCashOutIndexBeanFreezeMoney = convert.doubleToYuan(viewmodelCashOutIndexBeanFreezeMoney);
                    }
            }
            // 0x182 is flag 1 plus the view model and full-rebind flags; convert does not affect
            // the amount field.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.cashOutMoney
                        viewmodelCashOutMoney = viewmodel.getCashOutMoney();
                    }
                    updateLiveDataRegistration(1, viewmodelCashOutMoney);

                    if (viewmodelCashOutMoney != null) {
                        // read viewmodel.cashOutMoney.getValue()
                        viewmodelCashOutMoneyGetValue = viewmodelCashOutMoney.getValue();
                    }
            }
            // Uses the same steps as the balances, on slot 2 with wxBean, driving the WeChat
            // avatar, name and label.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.wxBean
                        viewmodelWxBean = viewmodel.getWxBean();
                    }
                    updateLiveDataRegistration(2, viewmodelWxBean);

                    if (viewmodelWxBean != null) {
                        // read viewmodel.wxBean.getValue()
                        viewmodelWxBeanGetValue = viewmodelWxBean.getValue();
                    }

                    // Without a bean, payHead and nickName stay null and the name text is cleared.
                    // The label below takes its first literal when no bean is set and its second
                    // once one is.
                    if (viewmodelWxBeanGetValue != null) {
                        // read viewmodel.wxBean.getValue().payHead
                        viewmodelWxBeanPayHead = viewmodelWxBeanGetValue.getPayHead();
                        // read viewmodel.wxBean.getValue().nickName
                        viewmodelWxBeanNickName = viewmodelWxBeanGetValue.getNickName();
                    }
                    // read viewmodel.wxBean.getValue() == null ? "去绑定" : "更换绑定"
                    viewmodelWxBeanJavaLangObjectNullWxTv = ((viewmodelWxBeanGetValue) == (null)) ? ("去绑定") : ("更换绑定");
            }
            // Repeats the WeChat steps on slot 3 with zfbBean and the Alipay views.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.zfbBean
                        viewmodelZfbBean = viewmodel.getZfbBean();
                    }
                    updateLiveDataRegistration(3, viewmodelZfbBean);

                    if (viewmodelZfbBean != null) {
                        // read viewmodel.zfbBean.getValue()
                        viewmodelZfbBeanGetValue = viewmodelZfbBean.getValue();
                    }

                    if (viewmodelZfbBeanGetValue != null) {
                        // read viewmodel.zfbBean.getValue().payHead
                        viewmodelZfbBeanPayHead = viewmodelZfbBeanGetValue.getPayHead();
                        // read viewmodel.zfbBean.getValue().nickName
                        viewmodelZfbBeanNickName = viewmodelZfbBeanGetValue.getNickName();
                    }
                    // read viewmodel.zfbBean.getValue() == null ? "去绑定" : "更换绑定"
                    viewmodelZfbBeanJavaLangObjectNullZfbTv = ((viewmodelZfbBeanGetValue) == (null)) ? ("去绑定") : ("更换绑定");
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.withdrawType
                        viewmodelWithdrawType = viewmodel.getWithdrawType();
                    }
                    updateLiveDataRegistration(4, viewmodelWithdrawType);

                    // safeUnbox turns a null Integer into 0. For example, withdrawType 1 makes
                    // wxSelect VISIBLE and zfbSelect INVISIBLE, 2 does the reverse, and null, 0 or
                    // 3 hides both. INVISIBLE keeps the marks' space in the layout.
                    if (viewmodelWithdrawType != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.withdrawType.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelWithdrawTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelWithdrawType.getValue());
                    }
                    // read safeUnbox(viewmodel.withdrawType.getValue()) == 1 ? View.VISIBLE : View.INVISIBLE
                    viewmodelWithdrawTypeInt1ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelWithdrawTypeGetValue) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read safeUnbox(viewmodel.withdrawType.getValue()) == 2 ? View.VISIBLE : View.INVISIBLE
                    viewmodelWithdrawTypeInt2ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelWithdrawTypeGetValue) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.serviceMoneyBean
                        viewmodelServiceMoneyBean = viewmodel.getServiceMoneyBean();
                    }
                    updateLiveDataRegistration(5, viewmodelServiceMoneyBean);

                    // The sentence is built only when a ServiceMoneyBean is set; otherwise the
                    // text is empty. It joins serviceValue, serviceMoney and realMoney with the
                    // literal labels by string concatenation. For example, values 0.6, 0.6 and
                    // 99.4 appear in that order, each in Java's string form.
                    if (viewmodelServiceMoneyBean != null) {
                        // read viewmodel.serviceMoneyBean.getValue()
                        viewmodelServiceMoneyBeanGetValue = viewmodelServiceMoneyBean.getValue();
                    }
                    // read viewmodel.serviceMoneyBean.getValue() == null ? "" : ("服务费率" + serviceValue + "，服务费" + serviceMoney + "元，实际到账" + realMoney + "元")
                    viewmodelServiceMoneyBeanJavaLangObjectNullMboundView7 = ((viewmodelServiceMoneyBeanGetValue) == (null)) ? ("") : ((((((("服务费率") + (viewmodelServiceMoneyBeanGetValue.getServiceValue())) + ("，服务费")) + (viewmodelServiceMoneyBeanGetValue.getServiceMoney())) + ("元，实际到账")) + (viewmodelServiceMoneyBeanGetValue.getRealMoney())) + ("元"));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // So writing back the value the listener just stored does not move the cursor or fire
            // the listener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashoutEdMoney, viewmodelCashOutMoneyGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only under the full-rebind flag, so the watcher is attached once per
            // invalidateAll, not on every change. The three other callbacks are null because only
            // the inverse listener is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cashoutEdMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cashoutEdMoneyandroidTextAttrChanged);
        }
        // The five balance texts are written together whenever the bean, convert or view model
        // changes.
        if ((dirtyFlags & 0x1c1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashoutUseable, convertDoubleToYuanViewmodelCashOutIndexBeanUsableMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unChargeOff, convertDoubleToYuanViewmodelCashOutIndexBeanUnChargeOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawAuditMoney, convertDoubleToYuanViewmodelCashOutIndexBeanWithdrawAuditMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawMoney, convertDoubleToYuanViewmodelCashOutIndexBeanWithdrawMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freezeMoney, convertDoubleToYuanViewmodelCashOutIndexBeanFreezeMoney);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The avatar goes through the app's loadCircleImage adapter with payHead as the
            // source.
            com.obrador.sharepower.binding.DataBindingKt.loadCircleImage(this.cashoutWxHead, viewmodelWxBeanPayHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashoutWxName, viewmodelWxBeanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxTv, viewmodelWxBeanJavaLangObjectNullWxTv);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.obrador.sharepower.binding.DataBindingKt.loadCircleImage(this.cashoutZfbHead, viewmodelZfbBeanPayHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashoutZfbName, viewmodelZfbBeanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zfbTv, viewmodelZfbBeanJavaLangObjectNullZfbTv);
        }
        // Both marks come from the one withdrawType value, so at most one of them is visible.
        if ((dirtyFlags & 0x190L) != 0) {
            this.wxSelect.setVisibility(viewmodelWithdrawTypeInt1ViewVISIBLEViewINVISIBLE);
            this.zfbSelect.setVisibility(viewmodelWithdrawTypeInt2ViewVISIBLEViewINVISIBLE);
        }
        // Gets the empty string when no fee bean is set, clearing an earlier sentence.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelServiceMoneyBeanJavaLangObjectNullMboundView7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.cashOutIndexBean
        flag 1 (0x2L): viewmodel.cashOutMoney
        flag 2 (0x4L): viewmodel.wxBean
        flag 3 (0x8L): viewmodel.zfbBean
        flag 4 (0x10L): viewmodel.withdrawType
        flag 5 (0x20L): viewmodel.serviceMoneyBean
        flag 6 (0x40L): convert
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
