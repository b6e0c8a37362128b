/*
 * Declares the typed binding for the activity_bill layout: public fields for its id-bearing views,
 * three bindable variables (view model, activity, converter) read through getters, and static
 * factories. The inflate overloads without a component pass DataBindingUtil's default one, and all
 * of them end in inflateInternal with R.layout.activity_bill. bind casts what the library's mapper
 * builds for that layout, which is an ActivityBillBindingImpl. The setters are abstract, so
 * storing a variable and scheduling a rebind is the subclass's job.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obrador.sharepower.R;
import com.obrador.sharepower.activity.bill.BillActivity;
import com.obrador.sharepower.activity.bill.BillViewModel;
import com.obrador.sharepower.binding.Convert;

public abstract class ActivityBillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView maintitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView startTime;

  /**
   * Written only through the setters; each getter returns whatever was last set, or null before
   * that.
   */
  @Bindable
  protected BillViewModel mViewmodel;

  @Bindable
  protected BillActivity mActivity;

  @Bindable
  protected Convert mConvert;

  /**
   * Views arrive already looked up by the subclass; _localFieldCount is the number of observables
   * the subclass watches.
   */
  protected ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout constraintLayout6, TextView endTime,
      LinearLayout linearLayout5, LinearLayout linearLayout6, TextView maintitle,
      RecyclerView recycler, SmartRefreshLayout smartRefresh, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.constraintLayout6 = constraintLayout6;
    this.endTime = endTime;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.maintitle = maintitle;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.startTime = startTime;
  }

  public abstract void setViewmodel(@Nullable BillViewModel viewmodel);

  @Nullable
  public BillViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setActivity(@Nullable BillActivity activity);

  @Nullable
  public BillActivity getActivity() {
    return mActivity;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  /**
   * The returned binding's root is attached to root only when attachToRoot is true, as with
   * LayoutInflater.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root itself.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_bill; a root without the expected tag makes
   * the mapper throw.
   */
  public static ActivityBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillBinding)bind(component, view, R.layout.activity_bill);
  }
}
