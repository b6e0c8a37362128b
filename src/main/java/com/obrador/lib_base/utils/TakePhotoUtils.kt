/*
 * Lets an activity get an image from the camera or from the gallery, chosen through a two-row
 * bottom list dialog. Both paths start an activity for result, so the outcome reaches the caller's
 * onActivityResult under the request code it passed. For the camera path, the target file and its
 * Uri are stored in the public mfile and mUri fields, and each new capture overwrites them.
 */
package com.obrador.lib_base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.obrador.lib_base.dialog.BottomListDialog
import java.io.File

object TakePhotoUtils {


    fun uploadPhoto(context: Activity, requestCode: Int, requestCode2: Int) {
        val list = ArrayList<String>()
        list.add("拍照")
        list.add("相册")
        val dialog = BottomListDialog(context, list)
        dialog.showBottomDialog()
        // 第一项拍照，第二项从相册选择
        dialog.setOnItemClickListener(
            object : BottomListDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Positions follow the list order: 0 is the camera entry and 1 is the gallery
                    // entry. Any other position does nothing.
                    when (position) {
                        0 -> takePhoto(context, requestCode)
                        1 -> choosePhoto(context, requestCode2)
                    }
                }
            }
        )
    }

    private var cameraSavePath //拍照照片路径
            : File? = null
    var mUri: Uri? = null
    var mfile: File? = null

    fun takePhoto(context: Activity, requestCode: Int) {
        val file = File(Environment.getExternalStorageDirectory().path + "/storePhoto.jpg") //保存图片的文件
        cameraSavePath = file
        mfile = cameraSavePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) //intent表示一个想要执行动作,这里指定了该动作是打开摄像
        val uri =
            if (Build.VERSION.SDK_INT >= 24) {
                // 适配安卓7.0之后的uri
                if (cameraSavePath != null) {
                    FileProvider.getUriForFile(
                        context,
                        AppUtils.getApplicationId(context) + ".fileprovider",
                        cameraSavePath!!
                    )
                } else {
                    null
                }
            } else {
                Uri.fromFile(cameraSavePath)
            }
        mUri = uri
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri) //指定图片输出地址，mUri就是输出地址
        context.startActivityForResult(intent, requestCode) //第二个参数为请求码，可以根据业务需求自己编号。
    }


    fun choosePhoto(context: Activity, requestCode: Int) {
        //从图库中选择图片，这样的方式不返回照片的绝对路径
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        context.startActivityForResult(intent, requestCode)
    }
}
