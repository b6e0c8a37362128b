// Stand-in for the LoadSir library (not served here): lets a caller change a page's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
