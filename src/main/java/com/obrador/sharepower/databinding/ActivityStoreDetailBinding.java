/*
 * Exposes the views of the activity_store_detail layout as non-null fields and keeps the
 * StoreDetailViewModel and Convert variables the layout binds to. Instances come from the static
 * inflate overloads, which create the tree from R.layout.activity_store_detail, or from bind,
 * which attaches to an existing tree. Every path goes through ViewDataBinding, which builds the
 * concrete subclass. That subclass implements the two setters, and the getters simply return the
 * stored values.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrador.lib_base.widget.TitleView;
import com.obrador.sharepower.R;
import com.obrador.sharepower.activity.store.StoreDetailViewModel;
import com.obrador.sharepower.binding.Convert;

/**
 * Abstract holder; the protected constructor means instances are created only through inflate or
 * bind.
 */
public abstract class ActivityStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotoLine;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView storeDetailArea;

  @NonNull
  public final TextView storeDetailChain;

  @NonNull
  public final TextView storeDetailDotime;

  @NonNull
  public final TextView storeDetailId;

  @NonNull
  public final ImageView storeDetailImg;

  @NonNull
  public final TextView storeDetailName;

  @NonNull
  public final TextView storeDetailType;

  @NonNull
  public final TextView storeDetailUnitprice;

  @NonNull
  public final LinearLayout storeLinkInfo;

  @NonNull
  public final TextView storePersonName;

  @NonNull
  public final TextView storePersonPhone;

  @NonNull
  public final TextView storePersonType;

  @NonNull
  public final LinearLayout storePhone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleView titleView;

  /**
   * Last view model passed to setViewmodel; null until set, and the subclass reads it on each
   * binding pass.
   */
  @Bindable
  protected StoreDetailViewModel mViewmodel;

  /**
   * Last Convert passed to setConvert, used to format numeric store fields; null until set.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * Stores views handed over after lookup in the inflated tree; _localFieldCount is the number of
   * observable sources the subclass will track.
   */
  protected ActivityStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gotoLine, NestedScrollView nestedScrollView, TextView storeDetailArea,
      TextView storeDetailChain, TextView storeDetailDotime, TextView storeDetailId,
      ImageView storeDetailImg, TextView storeDetailName, TextView storeDetailType,
      TextView storeDetailUnitprice, LinearLayout storeLinkInfo, TextView storePersonName,
      TextView storePersonPhone, TextView storePersonType, LinearLayout storePhone, TextView submit,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoLine = gotoLine;
    this.nestedScrollView = nestedScrollView;
    this.storeDetailArea = storeDetailArea;
    this.storeDetailChain = storeDetailChain;
    this.storeDetailDotime = storeDetailDotime;
    this.storeDetailId = storeDetailId;
    this.storeDetailImg = storeDetailImg;
    this.storeDetailName = storeDetailName;
    this.storeDetailType = storeDetailType;
    this.storeDetailUnitprice = storeDetailUnitprice;
    this.storeLinkInfo = storeLinkInfo;
    this.storePersonName = storePersonName;
    this.storePersonPhone = storePersonPhone;
    this.storePersonType = storePersonType;
    this.storePhone = storePhone;
    this.submit = submit;
    this.titleView = titleView;
  }

  /**
   * Implemented by the subclass, which records the value and schedules a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable StoreDetailViewModel viewmodel);

  @Nullable
  public StoreDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass; a null Convert leaves formatted fields without a formatter.
   */
  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_store_detail; its root tag must identify this
   * layout.
   */
  public static ActivityStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the mapper check the view before the result is cast to this type.
   */
  @Deprecated
  public static ActivityStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreDetailBinding)bind(component, view, R.layout.activity_store_detail);
  }
}
