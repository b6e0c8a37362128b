// Stand-in for the LoadSir library (not served here): the container that holds one page at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context) {
        super(context);
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    Callback getCallback(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) throw new IllegalArgumentException("No such callback registered: " + callback);
        return found;
    }

    void showCallback(Class<? extends Callback> callback) {
        Callback found = getCallback(callback);
        if (callback == currentCallback) return;
        removeAllViews();
        addView(found.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
