/*
 * Declares the typed handle for the item_store_child layout: the one view named by id, childState,
 * the StoreChildBean bound into it, and factories that inflate or attach the layout. Each inflate
 * overload reaches inflateInternal with R.layout.item_store_child, and the forms without a parent
 * inflate without attaching. setItem is left to the subclass, which fills the other views from the
 * bean; childState is not written by the binding's own code.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrador.lib_network.bean.StoreChildBean;
import com.obrador.sharepower.R;

/**
 * Binding for R.layout.item_store_child, one device of StoreChildAdapter.
 */
public abstract class ItemStoreChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView childState;

  /**
   * Returned by getItem; the subclass setter assigns it before flagging a rebind.
   */
  @Bindable
  protected StoreChildBean mItem;

  protected ItemStoreChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView childState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childState = childState;
  }

  public abstract void setItem(@Nullable StoreChildBean item);

  @Nullable
  public StoreChildBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreChildBinding>inflateInternal(inflater, R.layout.item_store_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreChildBinding>inflateInternal(inflater, R.layout.item_store_child, null, false, component);
  }

  public static ItemStoreChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_store_child view rather than creating one.
    return (ItemStoreChildBinding)bind(component, view, R.layout.item_store_child);
  }
}
