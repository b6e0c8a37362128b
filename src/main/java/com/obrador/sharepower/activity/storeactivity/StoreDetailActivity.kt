/*
 * Shows one store's details, lets the user call the store or agent contact, and replaces the store
 * photo. Intent extras supply businessId for loading the details and storeId for the line screen
 * and the photo upload. The photo path runs in order: the submit button asks for permissions, then
 * showBottomDialog, then camera or gallery, then onActivityResult starts a square UCrop, then
 * compressImg, then postImg, then getBusinessData reloads the page. takePhoto stores imgFile and
 * mUri in fields so the later camera result can find the captured file.
 */
package com.obrador.sharepower.activity.storeactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewStub
import com.xc.lib_common_ui.base.BaseActivity
import com.xc.lib_common_ui.dialog.BigImgDialog
import com.obrador.lib_base.dialog.BottomListDialog
import com.obrador.sharepower.dialog.CommonDialog
import com.xc.lib_common_ui.initialize.StoreLinkTypeConvert
import com.obrador.lib_base.utils.CheckPermissionUtils
import com.obrador.lib_base.utils.CompressImgUtils
import com.xc.lib_common_ui.utils.IntentUtil
import com.xc.lib_common_ui.utils.MoneyConvertUtils
import com.xc.lib_common_ui.utils.StateConvertUtils
import com.xc.lib_common_ui.utils.TakephotoUtil
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.utils.UrlToFilePath
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.xc.lib_network.Constans
import com.xc.lib_network.bean.StoreDetailBean
import com.xc.lib_network.netclient.CusObserver
import com.xc.lib_network.netclient.NetWorkManager
import com.xc.lib_network.netclient.RxHelper
import com.obrador.sharepower.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_store_detail_old.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 *商户详情页
 */
class StoreDetailActivity: BaseActivity(),View.OnClickListener{

    /**
     * The camera and gallery codes share one when with UCrop.REQUEST_CROP in onActivityResult, so
     * they must stay distinct from each other and from that constant.
     */
    private val REQUEST_CODE_TAKEPHOTO = 0x03
    private val REQUEST_CODE_CHOOSE = 0x02
    /**
     * Holds the camera output file after takePhoto, then the cropped file after the crop result.
     * In the camera branch it is the crop source.
     */
    private var imgFile: File? = null
    private var strFile: String? = null
    /**
     * Set only by takePhoto. The camera result branch checks it for null before cropping, so a
     * camera result with no preceding takePhoto in this instance shows the error toast.
     */
    private var mUri: Uri? = null
    private var businessId: String? = null
    private var storeId: String? = null
    /**
     * Stays null until bindDatas runs, so tapping the image before the details load passes null to
     * BigImgDialog.zommimg.
     */
    private var imgUrl: String? = null
    private var viewStub: ViewStub? = null

    /**
     * Requested together before the photo menu opens, because both the camera and the gallery
     * paths need them.
     */
    private val permissionsGroup = arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun getLayoutId(): Int {
        return R.layout.activity_store_detail_old
    }

    override fun initView() {
        // The stub is looked up but not inflated or used anywhere in this class.
        viewStub = findViewById(R.id.viewStub)
        submit.setOnClickListener(this)
        goto_line.setOnClickListener(this)
        store_detail_img.setOnClickListener(this)
        store_person_phone.setOnClickListener(this)
        store_person_agent_phone.setOnClickListener(this)

        // Both ids come from the launching intent and may be null if the extra is missing;
        // getBusinessData uses businessId, while StoreLineActivity and postImg use storeId.
        businessId = intent.getStringExtra("businessId")
        storeId = intent.getStringExtra("storeId")
    }

    override fun initData() {
        getBusinessData()
    }

    override fun initListener() {
        back(titleView)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.submit->{
                // The result listener is registered after the request call, and the photo menu
                // opens only when onCheckResult reports true.
                CheckPermissionUtils.getPermission(this, permissionsGroup)
                CheckPermissionUtils.setOnCheckResultListener(object : CheckPermissionUtils.OnCheckResultListener{
                    override fun onCheckResult(isGranted: Boolean) {
                        if (isGranted) showBottomDialog()
                    }
                })
            }
            R.id.goto_line->{//跳转StoreLineActivity
                var intent: Intent = Intent(this,StoreLineActivity::class.java)
                intent.putExtra("storeId",storeId)
                startActivity(intent)
            }
            R.id.store_detail_img->{//放大图片
                BigImgDialog.zommimg(this,imgUrl)
            }
            R.id.store_person_phone->{//点击拨打门店联系人电话
                // The number is read from the TextView at click time, so it is whatever bindDatas
                // last wrote there. It stays empty if the details have not loaded yet.
                CommonDialog(this,"","是否拨打："+store_person_phone.text.toString()+"?",getString(R.string.sure),getString(R.string.cancel),object : CommonDialog.DialogClickListener{
                    override fun onDialogClick() {
                        IntentUtil.getInstence().callPhone(this@StoreDetailActivity,store_person_phone.text.toString())
                    }
                }).show()
            }
            R.id.store_person_agent_phone->{//点击拨打代理电话
                CommonDialog(this,"","是否拨打："+store_person_agent_phone.text.toString()+"?",getString(R.string.sure),getString(R.string.cancel),object : CommonDialog.DialogClickListener{
                    override fun onDialogClick() {
                        IntentUtil.getInstence().callPhone(this@StoreDetailActivity,store_person_agent_phone.text.toString())
                    }
                }).show()
            }
        }
    }

    /**
     * 根据业务Id获取门店详情
     */
    private fun getBusinessData() {
        // The second argument is always an empty string here. Each success calls bindDatas, which
        // overwrites every field, so calling this again (as postImg does) simply refreshes the
        // page.
        NetWorkManager.getApiUrl()
                .getStoreDetail(businessId,"")
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : CusObserver<StoreDetailBean>(this,true){
                    override fun onSuccess(bean: StoreDetailBean) {
                        bindDatas(bean)
                    }
                })
    }

    /**
     * 绑定控件数据
     */
    private fun bindDatas(storeDetailBean: StoreDetailBean) {

        store_detail_id.text = storeDetailBean.storeCode
        store_detail_name.text =storeDetailBean.storeName
        // State codes and contact types are turned into display text by the utility classes rather
        // than shown raw.
        store_detail_status.text =StateConvertUtils.storeState(storeDetailBean.storeSate)
        store_detail_area.text =storeDetailBean.storeRegionStr
        store_detail_street.text =storeDetailBean.storeStreetScene
        store_detail_house.text =storeDetailBean.storeStreetNumber
        store_detail_address.text =storeDetailBean.storeStreetAddress
        store_detail_type.text =storeDetailBean.storeTypeStr
        // Only the exact string "0" shows "是"; any other value, including null, shows "否".
        store_detail_chain.text =if ("0" == storeDetailBean.isChain) "是" else "否"
        store_detail_dotime.text =storeDetailBean.storeStartDate + "-"+storeDetailBean.storeEndDate
        // Amounts go through MoneyConvertUtils.toYuan before the unit text is appended, giving a
        // form like "<yuan>元/<price type text>".
        store_detail_unitprice.text =MoneyConvertUtils.toYuan(storeDetailBean.storePrice) + "元/"+storeDetailBean.storePriceTypeStr
        store_detail_high_price.text =MoneyConvertUtils.toYuan(storeDetailBean.storeMaxPrice) + "元"
        store_detail_expense.text =MoneyConvertUtils.toYuan(storeDetailBean.storeExpense) + "元"
        store_detail_create_time.text =storeDetailBean.createTime
        store_detail_new_time.text =storeDetailBean.deployTime
        // Only "0" shows "未参与"; every other value shows "已参与".
        store_detail_is_percent.text =if ("0" == storeDetailBean.shareStatus) "未参与" else "已参与"
        store_person_type.text =StoreLinkTypeConvert.personName(storeDetailBean.storePersonType)
        store_person_name.text =storeDetailBean.storePersonName
        store_person_phone.text =storeDetailBean.storePhone
        store_person_agent_name.text =storeDetailBean.name
        store_person_agent_phone.text =storeDetailBean.phone
        // The same URL is also saved in imgUrl so the enlarge dialog opens the image currently
        // shown.
        ImageLoaderManager.getInstance().displayImageForView(store_detail_img, Constans.BASE_IMG_URL + storeDetailBean.storeImage)
        imgUrl = Constans.BASE_IMG_URL + storeDetailBean.storeImage
    }

    /**
     * 获取图片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through with no message. Only RESULT_OK reaches the
        // branches below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP  //图片裁剪之后的回调
                -> {
                    // UCrop returns the cropped file URI inside the result intent. It is turned
                    // into a real file path so it can be compressed and uploaded as a File.
                    val resultUri = UCrop.getOutput(data!!)
                    if (resultUri != null) {
                        imgFile = File(UrlToFilePath.getRealFilePath(this,resultUri))
                        compressImg(imgFile!!)
                    }else{
                        ToastUtil.showShortToastCenter(this,"图片拍摄有误请重新上传")
                    }
                }
                REQUEST_CODE_TAKEPHOTO->{//拍照的回调
                    if(mUri!=null) {
                        //目标文件
                        val destFile:Uri = Uri.fromFile(File(cacheDir, "cropped"))
                        //要裁剪的文件
                        val sourceUri:Uri = Uri.fromFile(imgFile)
                        // Crops to a 1:1 ratio with output capped at 1080×1080, so a 4000×3000
                        // photo yields at most a 1080×1080 square. The result comes back under
                        // UCrop.REQUEST_CROP.
                        UCrop.of(sourceUri, destFile)
                                .withAspectRatio(1f,1f)
                                .withMaxResultSize(1080, 1080)
                                .start(this)
                    }else{
                        ToastUtil.showShortToastCenter(this,"图片拍摄有误请重新上传")
                    }
                }
                REQUEST_CODE_CHOOSE->{//相册拿出来的图片回调
                    if(data!=null && data.data !=null) {
                        // Gallery picks use the same cache target as the camera path, so each new
                        // crop overwrites the previous "cropped" file.
                        var destFile:Uri = Uri.fromFile(File(cacheDir, "cropped"))
                        //要裁剪的文件
                        val sourceUri:Uri =data.data!!
                        UCrop.of(sourceUri, destFile)
                                .withAspectRatio(1f,1f)
                                .withMaxResultSize(1080, 1080)
                                .start(this)
                    }else{
                        ToastUtil.showShortToastCenter(this,"图片拍摄有误请重新上传")
                    }
                }
            }

        }
    }

    /**
     * 底部弹出框
     */
    private fun showBottomDialog() {
        var dialogListData = ArrayList<String>()

        dialogListData.add("拍照")
        dialogListData.add("从相册选择")
        val dialog = BottomListDialog(this, dialogListData)
        dialog.showBottomDialog()
        dialog.setOnItemClickListener(object : BottomListDialog.OnItemClickListener{
            override fun onItemClick(pos: Int) {
                // The action is chosen by the label at the clicked position, not by the index, so
                // the list text and these case labels must match exactly.
                when(dialogListData[pos]){
                    "拍照" -> {//拍照
                        takePhoto()
                    }
                    "从相册选择"->{//从相册选择
                        choosePhoto()
                    }
                }
            }
        })
    }

    /**
     * 压缩图片
     */
    private fun compressImg(file: File) {
        // Compression runs through callbacks. The compressed file goes to postImg on success; on
        // error, the exception message is shown as a toast and nothing is uploaded.
        CompressImgUtils(this, file, CompressImgUtils.SuccessRequest {
            postImg(it)
        },
                CompressImgUtils.ErrorRequest({
                    ToastUtil.showLongToastCenter(this@StoreDetailActivity,it?.message)
                }))
    }

    /**
     * 上传图片
     */
    private fun postImg(file: File) {
        // The compressed file is sent as raw bytes in a multipart part named "file". Its upload
        // name is the file name with ".jpg" appended, so "abc" becomes "abc.jpg".
        var requestBody: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        var part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name + ".jpg", requestBody)
        NetWorkManager.getApiUrl().postFile(storeId, part)
                .compose(RxHelper.observableIO2Main(this@StoreDetailActivity))
                .subscribe(object : CusObserver<String>(this@StoreDetailActivity,true){
                    override fun onSuccess(bean: String) {
                        // Reloads the details from the server and also shows the local compressed
                        // file right away. Whichever load finishes last decides the image shown,
                        // and imgUrl is updated only by the reload.
                        getBusinessData()
                        ImageLoaderManager.getInstance().displayImageForView(store_detail_img, file.toString())
                        ToastUtil.showLongToastCenter(this@StoreDetailActivity,"修改照片成功")
                    }
                })

    }

    /**
     * 相册选择
     */
    private fun choosePhoto() {
        // ACTION_PICK on the external images collection returns the chosen item's URI in
        // data.data. The REQUEST_CODE_CHOOSE branch checks for it.
        val intent: Intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, REQUEST_CODE_CHOOSE)
    }

    /**
     * 调用相机拍照
     */
    private fun takePhoto() {
        val takephotoUtil = TakephotoUtil(this)
        // The camera is started with a "newStore" argument, and the utility's file and URI are
        // read straight afterwards, so they must already be set when takePhoto returns.
        // onActivityResult depends on these fields when the camera returns.
        takephotoUtil.takePhoto(REQUEST_CODE_TAKEPHOTO,"newStore")     // 调用相机方法
        imgFile = takephotoUtil.cameraSavePath   //拍照的照片文件
        strFile = imgFile.toString() //照片保存位置
        mUri = takephotoUtil.getmUri()  //照片的URI
    }


}
