// Stand-in for the LoadSir library (not served here): the container that shows one page at a time (child 0); the registered view stays in it, hidden under the others, as in LoadSir.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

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

    /**
     * This stub switches pages on the calling thread; LoadSir's showCallback posts the switch to
     * the main thread when called from another thread.
     */
    void showCallback(Class<? extends Callback> callback) {
        Callback found = getCallback(callback);
        if (callback == currentCallback) return;
        View success = getCallback(SuccessCallback.class).getRootView();
        removeAllViews();
        if (callback != SuccessCallback.class) addView(found.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(success, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        success.setVisibility(callback == SuccessCallback.class ? View.VISIBLE : View.INVISIBLE);
        currentCallback = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
