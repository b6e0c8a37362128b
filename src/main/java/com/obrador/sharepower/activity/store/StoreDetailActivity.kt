/*
 * Shows one store's details through data binding and lets the user open the store's line screen,
 * call the store after a confirm dialog, enlarge the store image, and replace the storefront
 * photo. To replace the photo, the submit button first checks permissions and then opens the
 * camera or gallery through TakePhotoUtils. The picked file comes back in onActivityResult and is
 * compressed, then cropped to a square of at most 1080 by 1080 with UCrop. The crop result comes
 * back in onActivityResult again and is compressed a second time, shown in the image view, and
 * uploaded with uploadPicture. When the view model's storeImg changes, update() runs, and a
 * success toast follows updateCode.
 */
package com.obrador.sharepower.activity.store

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.obrador.lib_base.baseactivity.BaseBindingActivity
import com.obrador.lib_base.baseactivity.BigImgActivity
import com.obrador.lib_base.utils.AppUtils
import com.obrador.lib_base.utils.CheckPermissionUtils
import com.obrador.lib_base.utils.CompressImgUtils
import com.obrador.lib_base.utils.TakePhotoUtils
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.utils.UrlToFilePath
import com.obrador.lib_base.widget.TitleView
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.obrador.sharepower.R
import com.obrador.sharepower.binding.Convert
import com.obrador.sharepower.databinding.ActivityStoreDetailBinding
import com.obrador.sharepower.dialog.CommonDialog
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 门店详情界面
 */
class StoreDetailActivity : BaseBindingActivity<StoreDetailViewModel, ActivityStoreDetailBinding>(),
    CommonDialog.DialogClickListener {
    private var files: File? = null
    val REQUEST_CODE_TAKEPHOTO = 3
    val REQUEST_CODE_CHOOSE = 2
    val takePhoto = TakePhotoUtils

    override fun getLayoutId(): Int {
        return R.layout.activity_store_detail
    }

    override fun initView() {
        // If the intent has no "storeId" extra, this becomes the text "null" rather than a Kotlin
        // null.
        mViewModel.storeId = intent.getStringExtra("storeId").toString()
        mBinding.viewmodel = mViewModel
        mBinding.convert = Convert

        val nestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
        register(nestedScrollView)
    }

    override fun createObserver() {
        super.createObserver()
        // Every new storeImg value triggers update(), so each posted image also writes the store
        // record.
        mViewModel.storeImg.observe(this, Observer {
            mViewModel.update()
        })
        mViewModel.updateCode.observe(this, Observer {
            ToastUtil.showShortToastCenter(this, "门头照片修改成功")
        })
    }

    override fun initData() {
        mViewModel.getNewData()
    }

    override fun initListener() {
        val titleView = findViewById<TitleView>(R.id.titleView)
        back(titleView)
        findViewById<TextView>(R.id.goto_line).setOnClickListener {
            val intent = Intent(this, StoreLineActivity::class.java)
            intent.putExtra("storeId", mViewModel.storeId)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.store_phone).setOnClickListener {
            // This activity is passed as the listener, so confirming the dialog runs
            // onDialogClick, which dials storePhone.
            val dialog = CommonDialog(
                this,
                " ",
                "是否拨打" + mViewModel.storeBean.value?.storePhone + "",
                "确认",
                "取消", this
            )
            dialog.show()
        }
        findViewById<ImageView>(R.id.store_detail_img).setOnClickListener {
            val intent = Intent(this, BigImgActivity::class.java)
            intent.putExtra("zoomImg", mViewModel.storeBean.value?.storeImage)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.submit).setOnClickListener {
            CheckPermissionUtils.getPermission(this, mViewModel.permissionsGroups)
            // The photo chooser opens only from this permission-result callback, not directly on
            // the click, and only when the permissions are granted.
            CheckPermissionUtils.setOnCheckResultListener {
                if (it) takePhoto.uploadPhoto(
                    this, REQUEST_CODE_TAKEPHOTO, REQUEST_CODE_CHOOSE
                )               }

        }

    }

    /**
     * Called in two passes. With crop empty, the compressed file goes to UCrop. With crop "1", the
     * compressed cropped file is shown and uploaded. Any other crop value only stores the file in
     * storeImage.
     */
    private fun compressImg(file: File, crop: String = "") {
        CompressImgUtils(this, file, CompressImgUtils.SuccessRequest {
            // Set on both passes, so by the time uploadPicture runs it holds the compressed
            // cropped file, not the original photo.
            mViewModel.storeImage = it
            if (crop.isEmpty()) {
                // Every crop writes to the same "cropped" file in cacheDir.
                val destinationUri: Uri = Uri.fromFile(
                    File(
                        cacheDir, "cropped"
                    )
                )
                UCrop.of(Uri.fromFile(it), destinationUri).withAspectRatio(1F, 1F)
                    .withMaxResultSize(1080, 1080).start(this@StoreDetailActivity)
            }
            if (crop.equals("1")) {
                ImageLoaderManager.getInstance()
                    .displayImageForView(findViewById<ImageView>(R.id.store_detail_img), it.path)
                mViewModel.uploadPicture()
            }

        }, CompressImgUtils.ErrorRequest {
            ToastUtil.showLongToastCenter(this, it.message)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through with no action.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKEPHOTO) {
                //拍照
                files = takePhoto.mfile
                // The photo is read from the file TakePhotoUtils kept in mfile, and the !! throws
                // if that is null.
                compressImg(takePhoto.mfile!!)
            } else if (requestCode == REQUEST_CODE_CHOOSE) {
                //图库选择
                files = File(UrlToFilePath.getPath(this, data?.data))
                files?.let {
                    compressImg(it)
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                /**** 图片裁切 */
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    // Passing "1" marks this as the second pass, so compressImg displays and
                    // uploads the result instead of cropping again.
                    compressImg(File(UrlToFilePath.getRealFilePath(this, resultUri)), "1")
                } else {
                    ToastUtil.showShortToastCenter(this, "图片拍摄有误请重新上传")
                }
            }
        }
    }


    /**
     * Runs when the call dialog from the store_phone click is confirmed.
     */
    override fun onDialogClick() {
        AppUtils.callPhone(this, mViewModel.storeBean.value?.storePhone)
    }
}
