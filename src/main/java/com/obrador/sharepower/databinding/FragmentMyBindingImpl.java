/*
 * Keeps the my page's texts in step with a MyViewModel through a three-bit dirty mask: bit 0 for
 * the business-info LiveData, bit 1 for the view model and bit 2 for a full rebind. setViewmodel
 * and the LiveData callback only set bits and request a rebind. executeBindings takes and clears
 * the mask under the lock, re-registers the single LiveData slot and writes the four texts. Every
 * bit passes the one mask 0x7, so any change rewrites all four texts together.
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
 * Binds the my page. The view model's BusinessInfoBean LiveData drives the name, code, phone and
 * reward texts.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding  {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expression go to slots 5 to 14; slots 0 to 4 are the root and
        // the bound views found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 5);
        sViewsWithIds.put(R.id.my_head, 6);
        sViewsWithIds.put(R.id.my_edit, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.cashRecord, 9);
        sViewsWithIds.put(R.id.bill, 10);
        sViewsWithIds.put(R.id.business_reward, 11);
        sViewsWithIds.put(R.id.about, 12);
        sViewsWithIds.put(R.id.fl_advertisement, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows businessName and mboundView4 shows the reward; neither has a field in the
     * base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings fills a 15-slot array, indices 0 to 14, and the constructor below relies on
     * those indices.
     */
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the LiveData slot count, because only businessInfoBean is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.Button) bindings[14]
            );
        // These views' layout tags are cleared once mapBindings has located them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.myId.setTag(null);
        this.myPhone.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first frame shows whatever the bean holds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the only mask tested is 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obrador.sharepower.fragment.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 makes executeBindings call getBusinessInfoBean again and move the slot-0 observer
     * to the new view model's LiveData.
     */
    public void setViewmodel(@Nullable com.obrador.sharepower.fragment.MyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBusinessInfoBean((androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.BusinessInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBusinessInfoBean(androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.BusinessInfoBean> ViewmodelBusinessInfoBean, int fieldId) {
        // Only BR._all changes count, and returning true asks for a rebind.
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
        // Snapshots and resets the mask under the lock, so flags set during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.sharepower.fragment.MyViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.BusinessInfoBean> viewmodelBusinessInfoBean = null;
        com.obrador.lib_network.bean.BusinessInfoBean viewmodelBusinessInfoBeanGetValue = null;
        java.lang.String viewmodelBusinessInfoBeanBusinessName = null;
        java.lang.String viewmodelBusinessInfoBeanBusinessCode = null;
        java.lang.String viewmodelBusinessInfoBeanBusinessPhone = null;
        int viewmodelBusinessInfoBeanBusinessReward = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.businessInfoBean
                    viewmodelBusinessInfoBean = viewmodel.getBusinessInfoBean();
                }
                // Receives null when no view model is set, which unregisters the old LiveData.
                updateLiveDataRegistration(0, viewmodelBusinessInfoBean);

                if (viewmodelBusinessInfoBean != null) {
                    // read viewmodel.businessInfoBean.getValue()
                    viewmodelBusinessInfoBeanGetValue = viewmodelBusinessInfoBean.getValue();
                }

                // Without a bean, the three strings stay null and the reward stays 0.
                if (viewmodelBusinessInfoBeanGetValue != null) {
                    // read viewmodel.businessInfoBean.getValue().businessName
                    viewmodelBusinessInfoBeanBusinessName = viewmodelBusinessInfoBeanGetValue.getBusinessName();
                    // read viewmodel.businessInfoBean.getValue().businessCode
                    viewmodelBusinessInfoBeanBusinessCode = viewmodelBusinessInfoBeanGetValue.getBusinessCode();
                    // read viewmodel.businessInfoBean.getValue().businessPhone
                    viewmodelBusinessInfoBeanBusinessPhone = viewmodelBusinessInfoBeanGetValue.getBusinessPhone();
                    // read viewmodel.businessInfoBean.getValue().businessReward
                    viewmodelBusinessInfoBeanBusinessReward = viewmodelBusinessInfoBeanGetValue.getBusinessReward();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelBusinessInfoBeanBusinessName);
            // The int reward goes through String.valueOf, so a missing bean shows "0" while the
            // other three texts are cleared. For example, businessReward 12 shows "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(viewmodelBusinessInfoBeanBusinessReward));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myId, viewmodelBusinessInfoBeanBusinessCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myPhone, viewmodelBusinessInfoBeanBusinessPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.businessInfoBean
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
