/*
 * Exposes the views of the activity_store_income layout, a titled screen with a refreshable list,
 * and holds the StoreIncomeViewModel and Convert variables its expressions use. Instances are
 * created only through the static inflate or bind methods. Both delegate to ViewDataBinding, which
 * builds the concrete subclass that implements the two setters. Getters return the last value set,
 * or null.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obrador.lib_base.widget.TitleView;
import com.obrador.sharepower.R;
import com.obrador.sharepower.activity.store.StoreIncomeViewModel;
import com.obrador.sharepower.binding.Convert;

/**
 * The protected constructor restricts creation to the factories below.
 */
public abstract class ActivityStoreIncomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout apply;

  @NonNull
  public final LinearLayout approval;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayout staticLl;

  @NonNull
  public final TitleView titleView;

  @Bindable
  protected StoreIncomeViewModel mViewmodel;

  @Bindable
  protected Convert mConvert;

  /**
   * Stores the views found in the inflated tree; _localFieldCount is the number of observable
   * sources the subclass tracks.
   */
  protected ActivityStoreIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout apply, LinearLayout approval, RecyclerView recycler,
      SmartRefreshLayout smartRefresh, LinearLayout staticLl, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.approval = approval;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.staticLl = staticLl;
    this.titleView = titleView;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setViewmodel(@Nullable StoreIncomeViewModel viewmodel);

  @Nullable
  public StoreIncomeViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  /**
   * Default component; attachToRoot decides whether the tree joins root or root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStoreIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreIncomeBinding>inflateInternal(inflater, R.layout.activity_store_income, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreIncomeBinding>inflateInternal(inflater, R.layout.activity_store_income, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_store_income; the root tag must identify this
   * layout.
   */
  public static ActivityStoreIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreIncomeBinding)bind(component, view, R.layout.activity_store_income);
  }
}
