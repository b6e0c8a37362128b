/*
 * Binds the store income screen to a StoreIncomeViewModel and a Convert helper, filling three text
 * views: two formatted money amounts and a success order count. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits, re-reads the view model's LiveData bean, formats the doubles through Convert and writes
 * the text. The LiveData is observed as local field 0, so updateLiveDataRegistration and
 * onFieldChange must keep using that same id.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;
import com.obrador.sharepower.R;

public class ActivityStoreIncomeBindingImpl extends ActivityStoreIncomeBinding  {

    /**
     * mapBindings is handed this null, so no included layout gets a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 have no entry here: they hold
        // the root and the three text views that executeBindings writes, and they are picked up
        // without an id lookup.
        sViewsWithIds = new SparseIntArray();
        // The title view's id mapped to slot 4. The constructor casts slot 4 to the title view, so
        // the two must change together.
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.smartRefresh, 5);
        sViewsWithIds.put(R.id.static_ll, 6);
        sViewsWithIds.put(R.id.apply, 7);
        sViewsWithIds.put(R.id.approval, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * View 1 receives the formatted income, view 2 the formatted refund money, and view 3 the
     * success order count.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityStoreIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 10 slots, indexes 0 to 9, so that slot 9, the highest one in
        // sViewsWithIds, fits. Adding a slot above 9 means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStoreIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the LiveData at id 0. Each cast
        // picks a view by slot number, so these numbers must stay in step with the sViewsWithIds
        // table.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.obrador.lib_base.widget.TitleView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with just 0x8 and schedules the
        // first bind. As a result every view gets text even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside both masks that executeBindings
                // tests, 0xf and 0xd, so all three views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction, or from any setter or LiveData change, until
            // executeBindings copies the flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false and sets nothing. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obrador.sharepower.activity.store.StoreIncomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConvert(@Nullable com.obrador.sharepower.binding.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            // 0x2 marks a Convert change. Since 0x2 & 0xd is 0, a Convert-only change reformats
            // the two money views but skips the order count, which does not depend on Convert.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.convert);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obrador.sharepower.activity.store.StoreIncomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new view model refreshes all three views. It also
            // moves the LiveData registration to the new model's bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. Any other id is not
        // observed and returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStoreIncomeStaticBean((androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.StoreIncomeStaticBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStoreIncomeStaticBean(androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.StoreIncomeStaticBean> ViewmodelStoreIncomeStaticBean, int fieldId) {
        // Only a whole-object change sets bit 0x1; other field ids are ignored. Returning true
        // tells the base class that a rebind is needed.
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
        // The flags are copied and zeroed under the lock. If a setter runs during the bind, it
        // sets a fresh bit and triggers another pass rather than being wiped out unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.sharepower.binding.Convert convert = mConvert;
        java.lang.String convertDoubleToYuanMyIncome = null;
        java.lang.String convertDoubleToYuanRefundMoney = null;
        com.obrador.sharepower.activity.store.StoreIncomeViewModel viewmodel = mViewmodel;
        java.lang.String convertDoubleToYuanMyIncomeViewmodipItemUidStaticX = null;
        int viewmodelStoreIncomeStaticBeanSuccessOrderNum = 0;
        java.lang.String convertDoubleToYuanRefundMoneyViewmodipItemUidStaticX = null;
        com.obrador.lib_network.bean.StoreIncomeStaticBean viewmodelStoreIncomeStaticBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.StoreIncomeStaticBean> viewmodelStoreIncomeStaticBean = null;
        double viewmodelStoreIncomeStaticBeanMyIncome = 0.0;
        double viewmodelStoreIncomeStaticBeanRefundMoney = 0.0;

        // Any of the four bits causes the bean to be read again. Without a view model the LiveData
        // stays null, and registering null drops observation of any earlier bean.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.storeIncomeStaticBean
                    viewmodelStoreIncomeStaticBean = viewmodel.getStoreIncomeStaticBean();
                }
                updateLiveDataRegistration(0, viewmodelStoreIncomeStaticBean);


                if (viewmodelStoreIncomeStaticBean != null) {
                    // read viewmodel.storeIncomeStaticBean.getValue()
                    viewmodelStoreIncomeStaticBeanGetValue = viewmodelStoreIncomeStaticBean.getValue();
                }


                // A null bean leaves both amounts at 0.0 and the count at 0. So the count view
                // shows 0 instead of keeping its old text.
                if (viewmodelStoreIncomeStaticBeanGetValue != null) {
                    // read viewmodel.storeIncomeStaticBean.getValue().myIncome
                    viewmodelStoreIncomeStaticBeanMyIncome = viewmodelStoreIncomeStaticBeanGetValue.getMyIncome();
                    // read viewmodel.storeIncomeStaticBean.getValue().refundMoney
                    viewmodelStoreIncomeStaticBeanRefundMoney = viewmodelStoreIncomeStaticBeanGetValue.getRefundMoney();
                }
            if((dirtyFlags & 0xdL) != 0) {

                    if (viewmodelStoreIncomeStaticBeanGetValue != null) {
                        // read viewmodel.storeIncomeStaticBean.getValue().successOrderNum
                        viewmodelStoreIncomeStaticBeanSuccessOrderNum = viewmodelStoreIncomeStaticBeanGetValue.getSuccessOrderNum();
                    }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null Convert both amount strings stay null, and views 1 and 2 are given
                // null text.
                if (convert != null) {
                    // read convert.doubleToYuan(viewmodel.storeIncomeStaticBean.getValue().myIncome)
                    convertDoubleToYuanMyIncome = convert.doubleToYuan(viewmodelStoreIncomeStaticBeanMyIncome);
                    // read convert.doubleToYuan(viewmodel.storeIncomeStaticBean.getValue().refundMoney)
                    convertDoubleToYuanRefundMoney = convert.doubleToYuan(viewmodelStoreIncomeStaticBeanRefundMoney);
                }


                // read convert.doubleToYuan(viewmodel.storeIncomeStaticBean.getValue().myIncome)
                convertDoubleToYuanMyIncomeViewmodipItemUidStaticX = convertDoubleToYuanMyIncome;
                // read convert.doubleToYuan(viewmodel.storeIncomeStaticBean.getValue().refundMoney)
                convertDoubleToYuanRefundMoneyViewmodipItemUidStaticX = convertDoubleToYuanRefundMoney;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, convertDoubleToYuanMyIncomeViewmodipItemUidStaticX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, convertDoubleToYuanRefundMoneyViewmodipItemUidStaticX);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // String.valueOf turns a count of, for example, 12 into the text 12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(viewmodelStoreIncomeStaticBeanSuccessOrderNum));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.storeIncomeStaticBean
        flag 1 (0x2L): convert
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
