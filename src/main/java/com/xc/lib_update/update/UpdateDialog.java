/*
 * Shows a centered dialog that cannot be dismissed by back press or outside touch, announcing a
 * new version with its update log. Pressing the update button requests storage permissions; the
 * permission result callback starts the download through the UpdateManager singleton and swaps the
 * prompt layout for the progress layout. Download callbacks move the progress bar and launch the
 * package installer on completion. They delete the partial file on pause or failure. The target
 * path is set in initview, so startDownload depends on onCreate having run first.
 */
package com.xc.lib_update.update;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.obrador.lib_base.utils.AppUtils;
import com.obrador.lib_base.utils.CheckPermissionUtils;
import com.obrador.lib_base.utils.DensityUtil;
import com.obrador.lib_network.bean.VersionBean;
import com.xc.lib_update.R;

import java.io.File;

public class UpdateDialog extends Dialog {

    private Context context;
    private TextView update_version;
    private TextView update_msg;
    private Button update_btn;
    private TextView top_tv;
    private String filePath;
    private VersionBean updateBean;


    private RelativeLayout updaterl, updatingrl;
    private ProgressBar progress_pro;
    private ImageView close_img;

    /**
     * Download URL supplied by the constructor and handed unchanged to UpdateManager.
     */
    private String APK_URL_TITLE="";

    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public UpdateDialog(@NonNull Context context, String apkUrl,VersionBean updateBean) {
        super(context);
        this.updateBean = updateBean;
        this.context = context;
        this.APK_URL_TITLE = apkUrl;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the height is fixed, 380 dp converted to pixels; the width keeps whatever the
        // window attributes already hold.
        params.height = DensityUtil.dp2px(380);
        getWindow().setAttributes(params);
        //是否可以返回
        setCancelable(false);
        //是否可以点外部
        setCanceledOnTouchOutside(false);
        initview();
    }

    private void initview() {
        // The file name embeds the current app version code, e.g. version code 12 gives "<external
        // files dir>/xcsh12.apk", and the same path is used for download, install and delete.
        filePath = context.getExternalFilesDir(null) + "/xcsh" + AppUtils.getVersionCode(context) + ".apk";
        updaterl = findViewById(R.id.update_rl);
        updatingrl = findViewById(R.id.updating_rl);
        progress_pro = findViewById(R.id.progress);
        top_tv = findViewById(R.id.top_tv);
        update_version = findViewById(R.id.update_version);
        update_msg = findViewById(R.id.update_msg);
        close_img = findViewById(R.id.close);
        update_btn = findViewById(R.id.update_btn);
        update_btn.setOnClickListener(view -> {
            CheckPermissionUtils.getPermission(context,permissionsGroup);
            // The layout switch happens inside the permission result callback, so the prompt stays
            // visible until CheckPermissionUtils reports back.
            CheckPermissionUtils.setOnCheckResultListener(isGrant -> {
                startDownload();
                updaterl.setVisibility(View.GONE);
                updatingrl.setVisibility(View.VISIBLE);
                top_tv.setVisibility(View.GONE);
            });
        });
        // Closing only dismisses the dialog; a download already submitted keeps running in
        // UpdateManager's pool.
        close_img.setOnClickListener(view -> dismiss());
        update_msg.setText(updateBean.getUpdateLog());
        update_version.setText("发现新版本：" + updateBean.getVersionName());
    }


    private void startDownload() {
        UpdateManager.getInstance().startDownload(APK_URL_TITLE, filePath, new UpdateDownloadListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl) {
                progress_pro.setProgress(progress);
            }

            @Override
            public void onFinished(int completeSize, String downloadUrl) {
                File apkFile = new File(filePath);

                Intent handlerIntent = new Intent();
                // NEW_TASK is needed because the stored context may not be an Activity, and
                // starting an activity from a non-Activity context requires it.
                handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                handlerIntent.setAction(Intent.ACTION_VIEW);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    handlerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context,  AppUtils.getApplicationId(context)+ ".fileprovider", apkFile);
                    handlerIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    Uri uri = Uri.fromFile(apkFile);
                    handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    handlerIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                context.startActivity(handlerIntent);
            }

            @Override
            public void onPaused(int progress, int completeSize, String downloadUrl) {
                // A pause discards the partial APK, so the next startDownload starts from an empty
                // file.
                deleteApkFile();
            }

            @Override
            public void onFailure() {
                deleteApkFile();
            }

            @Override
            public void onPrepared(long current, String downloadUrl) {

            }
        });
    }


    /**
     * Returns true only when an existing regular file was removed; a missing path, a directory or
     * a failed delete yields false, and callers here ignore the result.
     */
    private boolean deleteApkFile() {
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

}
