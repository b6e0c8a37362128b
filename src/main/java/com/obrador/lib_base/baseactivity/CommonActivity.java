/*
 * Keeps ActivityManager's list down to live screens: onCreate registers the activity and onDestroy
 * removes it. The loading dialog is set from outside, and BaseFragment reads it through the
 * getter.
 */
package com.obrador.lib_base.baseactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrador.lib_base.dialog.LoadingDialog;
import com.obrador.lib_base.utils.ActivityManager;

/**
 * Holds the loading dialog of the screen and registers it with ActivityManager. Sets no content
 * view: subclasses do.
 */
public class CommonActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here; with none set, nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ActivityManager.getAppManager().removeActivity(this);
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }
}
