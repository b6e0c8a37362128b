/*
 * Fills the main fragment's money and device-count text views from a MainViewModel's LiveData
 * bean, formatting the amounts through a Convert helper. setConvert, setViewmodel and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears
 * those bits, reads the current bean, and writes five formatted amounts plus the online and
 * offline device counts. The LiveData is tracked as local field 0, the id that
 * updateLiveDataRegistration and onFieldChange share.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;
import com.obrador.sharepower.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 17 are found by view id. Slots 0 to 7 are the root and the seven text views
        // written by executeBindings, which need no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 8);
        sViewsWithIds.put(R.id.cont, 9);
        sViewsWithIds.put(R.id.tv_today_money, 10);
        sViewsWithIds.put(R.id.main_goto_cashout, 11);
        sViewsWithIds.put(R.id.main_cashout_record, 12);
        sViewsWithIds.put(R.id.main_message, 13);
        sViewsWithIds.put(R.id.main_my_bill, 14);
        sViewsWithIds.put(R.id.main_my_statics, 15);
        sViewsWithIds.put(R.id.fl_advertisement, 16);
        sViewsWithIds.put(R.id.main_link, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots, indexes 0 to 17, so that slot 17, the highest one in the table,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view by slot number; for example, mainAllMoney is slot 3 and
        // mainTodayMoney is slot 1. The arguments must follow the parent constructor's parameter
        // order exactly.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on the seven views that receive text. The views found by id are
        // left as they are.
        this.mainAllMoney.setTag(null);
        this.mainCashMoney.setTag(null);
        this.mainMonthMoney.setTag(null);
        this.mainOffline.setTag(null);
        this.mainOnline.setTag(null);
        this.mainTodayMoney.setTag(null);
        this.mainUseableMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x8 and schedules the first bind, so the
        // money and count views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xf and 0xd, so a full invalidation rewrites all
                // seven text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports pending work until executeBindings has copied and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An undeclared variable id returns false and sets nothing. A value of the wrong type
        // throws ClassCastException.
        if (BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obrador.sharepower.fragment.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConvert(@Nullable com.obrador.sharepower.binding.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            // 0x2 & 0xd is 0, so a Convert-only change rewrites the five amount views but leaves
            // the online and offline counts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.convert);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obrador.sharepower.fragment.MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new view model refreshes every view and moves the
            // LiveData registration to that model's bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData registered in executeBindings, is handled; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMainBean((androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.MainBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMainBean(androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.MainBean> ViewmodelMainBean, int fieldId) {
        // Only a whole-object change sets bit 0x1. Returning true asks the base class for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a bit set during the bind survives for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.sharepower.binding.Convert convert = mConvert;
        java.lang.String convertDoubleToYuanEarnMonth = null;
        com.obrador.sharepower.fragment.MainViewModel viewmodel = mViewmodel;
        java.lang.String convertDoubleToYuanEarnTotal = null;
        java.lang.String convertDoubleToYuanSurplus = null;
        java.lang.String convertDoubleToYuanTakeOut = null;
        java.lang.String convertDoubleToYuanEarnYesterday = null;
        java.lang.String mainCashMoneyAndroidStringTakeOutConvertDoubleToYuanTakeOut = null;
        int viewmodelMainBeanOnLineDev = 0;
        int viewmodelMainBeanOffLineDev = 0;
        double viewmodelMainBeanEarnYesterday = 0.0;
        double viewmodelMainBeanSurplus = 0.0;
        double viewmodelMainBeanEarnMonth = 0.0;
        double viewmodelMainBeanTakeOut = 0.0;
        com.obrador.lib_network.bean.MainBean viewmodelMainBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.MainBean> viewmodelMainBean = null;
        double viewmodelMainBeanEarnTotal = 0.0;

        // Every bit enters this block, so each pass re-reads the bean and refreshes the
        // registration. With a null view model, null is registered, which drops any earlier bean.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.mainBean
                    viewmodelMainBean = viewmodel.getMainBean();
                }
                updateLiveDataRegistration(0, viewmodelMainBean);


                if (viewmodelMainBean != null) {
                    // read viewmodel.mainBean.getValue()
                    viewmodelMainBeanGetValue = viewmodelMainBean.getValue();
                }


                // A null bean leaves all five amounts at 0.0 and both counts at 0.
                if (viewmodelMainBeanGetValue != null) {
                    // read viewmodel.mainBean.getValue().surplus
                    viewmodelMainBeanSurplus = viewmodelMainBeanGetValue.getSurplus();
                    // read viewmodel.mainBean.getValue().earnMonth
                    viewmodelMainBeanEarnMonth = viewmodelMainBeanGetValue.getEarnMonth();
                    // read viewmodel.mainBean.getValue().takeOut
                    viewmodelMainBeanTakeOut = viewmodelMainBeanGetValue.getTakeOut();
                    // read viewmodel.mainBean.getValue().earnTotal
                    viewmodelMainBeanEarnTotal = viewmodelMainBeanGetValue.getEarnTotal();
                    // read viewmodel.mainBean.getValue().earnYesterday
                    viewmodelMainBeanEarnYesterday = viewmodelMainBeanGetValue.getEarnYesterday();
                }


                // With a null Convert the five strings stay null. The cash line built below then
                // shows the takeOut resource text followed by the word null, because Java string
                // concatenation turns null into that text.
                if (convert != null) {
                    // read convert.doubleToYuan(viewmodel.mainBean.getValue().surplus)
                    convertDoubleToYuanSurplus = convert.doubleToYuan(viewmodelMainBeanSurplus);
                    // read convert.doubleToYuan(viewmodel.mainBean.getValue().earnMonth)
                    convertDoubleToYuanEarnMonth = convert.doubleToYuan(viewmodelMainBeanEarnMonth);
                    // read convert.doubleToYuan(viewmodel.mainBean.getValue().takeOut)
                    convertDoubleToYuanTakeOut = convert.doubleToYuan(viewmodelMainBeanTakeOut);
                    // read convert.doubleToYuan(viewmodel.mainBean.getValue().earnTotal)
                    convertDoubleToYuanEarnTotal = convert.doubleToYuan(viewmodelMainBeanEarnTotal);
                    // read convert.doubleToYuan(viewmodel.mainBean.getValue().earnYesterday)
                    convertDoubleToYuanEarnYesterday = convert.doubleToYuan(viewmodelMainBeanEarnYesterday);
                }


                // read @string/takeOut + convert.doubleToYuan(viewmodel.mainBean.getValue().takeOut)
                mainCashMoneyAndroidStringTakeOutConvertDoubleToYuanTakeOut = mainCashMoney.getResources().getString(R.string.takeOut) + convertDoubleToYuanTakeOut;
                // The device counts need no Convert, so this nested check skips them when only bit
                // 0x2 is set.
                if((dirtyFlags & 0xdL) != 0) {

                        if (viewmodelMainBeanGetValue != null) {
                            // read viewmodel.mainBean.getValue().onLineDev
                            viewmodelMainBeanOnLineDev = viewmodelMainBeanGetValue.getOnLineDev();
                            // read viewmodel.mainBean.getValue().offLineDev
                            viewmodelMainBeanOffLineDev = viewmodelMainBeanGetValue.getOffLineDev();
                        }
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainAllMoney, convertDoubleToYuanEarnTotal);
            // mainCashMoney receives the takeOut resource text with the formatted amount appended
            // directly after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainCashMoney, mainCashMoneyAndroidStringTakeOutConvertDoubleToYuanTakeOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainMonthMoney, convertDoubleToYuanEarnMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTodayMoney, convertDoubleToYuanEarnYesterday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainUseableMoney, convertDoubleToYuanSurplus);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // String.valueOf turns a count such as 3 into the text 3. A missing bean therefore
            // shows 0 on both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOffline, java.lang.String.valueOf(viewmodelMainBeanOffLineDev));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOnline, java.lang.String.valueOf(viewmodelMainBeanOnLineDev));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mainBean
        flag 1 (0x2L): convert
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
