// Stand-in for the LoadSir library (not served here): switches a registered view's LoadLayout between pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(View target, Callback.OnReloadListener listener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        Context context = target.getContext();
        loadLayout = new LoadLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addCallback(new SuccessCallback(target, context, listener));
        for (Callback template : callbacks) {
            try {
                // Each page here is a new instance made with the no-argument constructor, so any
                // state set on the template given to addCallback is lost; LoadSir itself copies
                // each template by serialization.
                Callback callback = template.getClass().getDeclaredConstructor().newInstance();
                callback.setCallback(context, listener);
                loadLayout.addCallback(callback);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Callback needs a no-argument constructor: " + template.getClass(), e);
            }
        }
        loadLayout.showCallback(defaultCallback);
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.getCallback(callback).getRootView());
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
}
