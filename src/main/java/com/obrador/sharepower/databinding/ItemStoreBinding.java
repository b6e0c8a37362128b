/*
 * Declares the typed handle for the item_store layout: three views named by id (a container, a
 * text view and a RecyclerView), the StoreBean bound into it, and factories that inflate or attach
 * the layout. All inflate overloads go through inflateInternal with R.layout.item_store, and the
 * forms without a parent inflate detached. Only setItem is left to the subclass, which turns the
 * bean into text. The three id views are public fields that the binding's own code does not write.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrador.lib_network.bean.StoreBean;
import com.obrador.sharepower.R;

/**
 * Binding for R.layout.item_store, one store of StoreAdapter with its device list.
 */
public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childLl;

  @NonNull
  public final TextView storeDown;

  @NonNull
  public final RecyclerView storeRecycler;

  /**
   * Exposed through getItem; the subclass setter stores it before marking it dirty.
   */
  @Bindable
  protected StoreBean mItem;

  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childLl, TextView storeDown, RecyclerView storeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childLl = childLl;
    this.storeDown = storeDown;
    this.storeRecycler = storeRecycler;
  }

  public abstract void setItem(@Nullable StoreBean item);

  @Nullable
  public StoreBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, null, false, component);
  }

  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for item_store and applies it to an existing view instead of inflating
    // a new one.
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
