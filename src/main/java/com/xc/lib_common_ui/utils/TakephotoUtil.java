/*
 * Launches the system camera to save a photo as a JPEG in the external storage root under the
 * given name. It keeps both the target file and the Uri handed to the camera, so the calling
 * activity can read the picture once the result arrives with the given request code.
 */
package com.xc.lib_common_ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.obrador.lib_base.utils.AppUtils;

import java.io.File;

public class TakephotoUtil {
    /**
     * Stays null until takePhoto runs, and each later call overwrites it along with mUri.
     */
    private File cameraSavePath;
    private Uri mUri;
    private Activity context;

    public TakephotoUtil(Activity context) {
        this.context = context;
    }

    public File getCameraSavePath() {
        return cameraSavePath;
    }

    private void setCameraSavePath(File cameraSavePath) {
        this.cameraSavePath = cameraSavePath;
    }

    public Uri getmUri() {
        return mUri;
    }

    private void setmUri(Uri mUri) {
        this.mUri = mUri;
    }

    @SuppressLint("NewApi")
    public void takePhoto(int code, String imageName) {
        // 用于保存调用相机拍照后所生成的文件
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + imageName + ".jpg");
        // 跳转到调用系统相机
        setCameraSavePath(cameraSavePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            mUri = FileProvider.getUriForFile(context, AppUtils.getApplicationId(context) + ".fileprovider",
                    cameraSavePath);
            // Grants read permission on the content Uri to the app that handles the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            mUri = Uri.fromFile(cameraSavePath);
        }
        setmUri(mUri);
        //指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        //启动可以获取返回结果的activity
        context.startActivityForResult(intent, code);
    }
}
