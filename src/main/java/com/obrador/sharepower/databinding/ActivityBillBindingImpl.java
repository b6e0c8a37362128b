/*
 * Fills the activity_bill views from a BillViewModel and a Convert, and routes three clicks to a
 * BillActivity. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views they
 * cover. The view model's billStatic LiveData is observed as local field 0, so onFieldChange sets
 * its bit when the value changes. Clicks reach _internalCallbackOnClick through three
 * OnClickListener objects, which carry ids 1 to 3 and read mActivity at click time.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;
import com.obrador.sharepower.R;

public class ActivityBillBindingImpl extends ActivityBillBinding implements com.obrador.sharepower.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 7 to 13 are the slots mapBindings fills for views found by id; slots 0 to 6 hold
        // the tagged views, and the 14 passed to mapBindings covers both ranges.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout6, 7);
        // The id for back comes from com.obrador.lib_update's R. Changing it there changes this
        // lookup.
        sViewsWithIds.put(com.obrador.lib_update.R.id.back, 8);
        sViewsWithIds.put(R.id.maintitle, 9);
        sViewsWithIds.put(R.id.linearLayout6, 10);
        sViewsWithIds.put(R.id.linearLayout5, 11);
        sViewsWithIds.put(R.id.smartRefresh, 12);
        sViewsWithIds.put(R.id.recycler, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 14 views by slot index, which the
        // private constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the billStatic LiveData at local id 0. The slot
        // numbers passed here must follow the order of the base constructor's parameters; for
        // example, slot 2 is endTime and slot 1 is startTime.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find the views are cleared once the views are mapped; setRootTag then
        // links the root to this binding.
        this.endTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obrador.sharepower.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obrador.sharepower.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obrador.sharepower.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches the listeners; the texts follow once the
        // variables are set.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x10 alone; that bit drives only the listener block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings.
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
     * Dispatches by BR id. A wrongly typed object makes the cast throw ClassCastException, and an
     * id such as BR.item returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.obrador.sharepower.BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else if (com.obrador.sharepower.BR.activity == variableId) {
            setActivity((com.obrador.sharepower.activity.bill.BillActivity) variable);
        }
        else if (com.obrador.sharepower.BR.viewmodel == variableId) {
            setViewmodel((com.obrador.sharepower.activity.bill.BillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit (convert 0x2, activity 0x4, viewmodel 0x8),
     * notifies listeners of that BR id and requests a rebind.
     */
    public void setConvert(@Nullable com.obrador.sharepower.binding.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obrador.sharepower.BR.convert);
        super.requestRebind();
    }
    /**
     * The 0x4 bit is outside both masks tested in executeBindings, so setting the activity alone
     * changes no view; clicks read mActivity directly.
     */
    public void setActivity(@Nullable com.obrador.sharepower.activity.bill.BillActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obrador.sharepower.BR.activity);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obrador.sharepower.activity.bill.BillViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obrador.sharepower.BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the LiveData registered in executeBindings; any other id is not watched and
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBillStatic((androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.BillStaticBean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with BR._all, which sets bit 0x1 and returns true so the library
     * schedules a rebind.
     */
    private boolean onChangeViewmodelBillStatic(androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.BillStaticBean> ViewmodelBillStatic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so bits set during the pass cause a new pass.
     * Example: after construction plus setViewmodel and setConvert, the flags are 0x10|0x8|0x2 =
     * 0x1a. Since 0x1a & 0x1b is nonzero, the texts are recomputed, and since 0x1a & 0x10 is
     * nonzero, the listeners are attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when any link of viewmodel, billStatic or its value is null: the
        // totals stay 0.0 and the texts stay null.
        double activityViewmodelBillStaticEarnTotal = 0.0;
        java.lang.String activityConvertDoubleToYuanActivityViewmodelBillStaticEarnBillTotalJavaLangString = null;
        double activityViewmodelBillStaticEarnBillTotal = 0.0;
        double activityViewmodelBillStaticRefundTotal = 0.0;
        com.obrador.sharepower.binding.Convert convert = mConvert;
        com.obrador.sharepower.activity.bill.BillActivity activity = mActivity;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.BillStaticBean> viewmodelBillStatic = null;
        java.lang.String activityConvertDoubleToYuanActivityViewmodelBillStaticEarnTotalJavaLangString = null;
        java.lang.String activityConvertDoubleToYuanActivityViewmodelBillStaticRefundTotalJavaLangString = null;
        com.obrador.sharepower.activity.bill.BillViewModel viewmodel = mViewmodel;
        com.obrador.lib_network.bean.BillStaticBean viewmodelBillStaticGetValue = null;

        // 0x1b covers billStatic, convert and viewmodel (0x1|0x2|0x8), each of which can change
        // the three texts.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.billStatic
                    viewmodelBillStatic = viewmodel.getBillStatic();
                }
                // Moves the observer to the current LiveData, or removes it when viewmodel is
                // null, so a replaced view model stops triggering onFieldChange.
                updateLiveDataRegistration(0, viewmodelBillStatic);


                if (viewmodelBillStatic != null) {
                    // read viewmodel.billStatic.getValue()
                    viewmodelBillStaticGetValue = viewmodelBillStatic.getValue();
                }


                // A null value leaves each total at 0.0, so with a converter set the views show
                // doubleToYuan(0.0) rather than staying blank.
                if (viewmodelBillStaticGetValue != null) {
                    // read viewmodel.billStatic.getValue().earnTotal
                    activityViewmodelBillStaticEarnTotal = viewmodelBillStaticGetValue.getEarnTotal();
                    // read viewmodel.billStatic.getValue().earnBillTotal
                    activityViewmodelBillStaticEarnBillTotal = viewmodelBillStaticGetValue.getEarnBillTotal();
                    // read viewmodel.billStatic.getValue().refundTotal
                    activityViewmodelBillStaticRefundTotal = viewmodelBillStaticGetValue.getRefundTotal();
                }


                // Without a converter, all three strings stay null and the views get null text,
                // even when the totals exist.
                if (convert != null) {
                    // read Convert.doubleToYuan(viewmodel.billStatic.getValue().earnTotal)
                    activityConvertDoubleToYuanActivityViewmodelBillStaticEarnTotalJavaLangString = convert.doubleToYuan(activityViewmodelBillStaticEarnTotal);
                    // read Convert.doubleToYuan(viewmodel.billStatic.getValue().earnBillTotal)
                    activityConvertDoubleToYuanActivityViewmodelBillStaticEarnBillTotalJavaLangString = convert.doubleToYuan(activityViewmodelBillStaticEarnBillTotal);
                    // read Convert.doubleToYuan(viewmodel.billStatic.getValue().refundTotal)
                    activityConvertDoubleToYuanActivityViewmodelBillStaticRefundTotalJavaLangString = convert.doubleToYuan(activityViewmodelBillStaticRefundTotal);
                }
        }
        // Of the methods shown, only invalidateAll sets 0x10, so the listeners are attached on the
        // pass that follows it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.endTime.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.startTime.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Field to view: earnTotal goes to mboundView4, refundTotal to mboundView5,
            // earnBillTotal to mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, activityConvertDoubleToYuanActivityViewmodelBillStaticEarnTotalJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, activityConvertDoubleToYuanActivityViewmodelBillStaticRefundTotalJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, activityConvertDoubleToYuanActivityViewmodelBillStaticEarnBillTotalJavaLangString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mActivity at click time, so an activity set after binding still receives clicks,
        // and a null one makes the click do nothing. Source 3 runs search, 1 runs startDate and 2
        // runs endDate.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.obrador.sharepower.activity.bill.BillActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.search();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.obrador.sharepower.activity.bill.BillActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.startDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.obrador.sharepower.activity.bill.BillActivity activity = mActivity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.endDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.billStatic
        flag 1 (0x2L): convert
        flag 2 (0x4L): activity
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
