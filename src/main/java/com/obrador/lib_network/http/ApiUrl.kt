/*
 * Declares the Retrofit service for this client. Each suspend function maps one relative path,
 * resolved against the Retrofit base URL, to an HTTP call whose JSON reply Retrofit decodes into
 * BaseResponse around a typed payload. Paged lists are nested as BaseListResponse inside that
 * wrapper. Calls made this way need a coroutine, and Retrofit throws HttpException for a non-2xx
 * status, so a failure reported inside a 2xx reply must be read from the BaseResponse fields.
 * Methods taking @Body RequestBody send a body the caller has already encoded, so field names and
 * content type are fixed where that body is built. GET methods and setPassword send plain @Query
 * values. setPassword sends userType "1,3" as one query value when the caller omits it.
 * pictureUpload is the only multipart request and needs a prepared MultipartBody.Part.
 */
package com.obrador.lib_network.http

import com.obrador.lib_network.bean.AdvertBean
import com.obrador.lib_network.bean.BillBean
import com.obrador.lib_network.bean.BillDetailBean
import com.obrador.lib_network.bean.BillStaticBean
import com.obrador.lib_network.bean.BusinessInfoBean
import com.obrador.lib_network.bean.CashOutIndexBean
import com.obrador.lib_network.bean.CashOutRecordBean
import com.obrador.lib_network.bean.DictsBean
import com.obrador.lib_network.bean.MainBean
import com.obrador.lib_network.bean.ServiceMoneyBean
import com.obrador.lib_network.bean.StoreBean
import com.obrador.lib_network.bean.StoreChildBean
import com.obrador.lib_network.bean.StoreDetailBean
import com.obrador.lib_network.bean.StoreHomeBean
import com.obrador.lib_network.bean.StoreIncomeBean
import com.obrador.lib_network.bean.StoreIncomeStaticBean
import com.obrador.lib_network.bean.StoreLineBean
import com.obrador.lib_network.bean.UserBean
import com.obrador.lib_network.bean.VersionBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * @description: API
 */
interface ApiUrl {

    /**
     * 登录
     */
    @POST("userLogin/toLogin")
    suspend fun postLoginByPass(
        @Body body: RequestBody
    ): BaseResponse<UserBean>

    /**
     * 注册验证码发送
     */
    @GET("userLogin/userRegisterSendCode")
    suspend fun userRegisterSendCode(
        @Query("account") account: String,
        @Query("userType") userType: String,
    ): BaseResponse<String>

    /**
     * 用户注册
     */
    @POST("userLogin/userRegister")
    suspend fun userRegister(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 修改密码 发送修改密码验证码
     */
    @GET("userInfo/sendForgetPasswordCode")
    suspend fun sendForgetPasswordCode(
        @Query("phone") phone: String,
    ): BaseResponse<String>

    /**
     * 修改密码-验证验证码
     */
    @GET("userInfo/verifyPasswordCode")
    suspend fun verifyPasswordCode(
        @Query("phone") phone: String,
        @Query("code") code: String
    ): BaseResponse<String>

    /**
     * 修改密码
     */
    @POST("userInfo/setPassword")
    suspend fun setPassword(
        @Query("phone") phone: String,
        @Query("password") password: String,
        @Query("confirmPassword") confirmPassword: String,
        @Query("userType") userType: String = "1,3"
    ): BaseResponse<String>

    /**
     * 忘记 (未登录)
     */

    @GET("userInfo/loginMsgCode")
    suspend fun loginMsgCode(@Query("phone") phone: String): BaseResponse<String>

    /**
     * Unlike loginMsgCode above, which puts the phone in the query string, this call sends the
     * whole request as a caller-built RequestBody. The keys and media type therefore come from
     * wherever the body is created, not from this interface. The String payload in BaseResponse is
     * returned as Retrofit decodes it, and this declaration leaves its meaning open. Check the
     * wrapper's own fields for the outcome, because a 2xx reply does not throw even when it
     * reports failure.
     */
    @POST("userInfo/forgetPassword")
    suspend fun forgetPassword(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 首页信息
     */
    @POST("firstPageBusiness/selectFirstPageBusiness")
    suspend fun selectFirstPageBusiness(): BaseResponse<MainBean>

    /**
     * 获取业务员详情
     */
    @GET("businessInfo/getBusinessInfoByBusApp")
    suspend fun getBusinessInfoByUserId(
        @Query("userId") userId: String
    ): BaseResponse<BusinessInfoBean>

    /**
     * 业务员编辑
     */
    @POST("businessInfo/editBusinessEditInfo")
    suspend fun editBusinessEditInfo(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 获取版本更新内容
     */
    @POST("articleVersion/getNewVersion")
    suspend fun getNewVersion(
        @Body body: RequestBody
    ): BaseResponse<VersionBean>

    /**
     * 字典列表
     */
    @GET("sysDict/dicts")
    suspend fun dicts(
        @Query("codes") codes: String,
    ): BaseResponse<MutableList<DictsBean>>


    /**
     * 店铺操作--查看店铺详情
     */
    @GET("storeOperate/getStore")
    suspend fun getStoreDetail(
        @Query("id") id: String
    ): BaseResponse<StoreDetailBean>


    /**
     * 业务员编辑 更换手机号短信验证
     */
    @POST("userInfo/sendMsgToOldPhone")
    suspend fun sendMsgToOldPhone(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 业务员编辑 生成并短信发送新的验证码
     */
    @POST("userInfo/sendMsgToNewPhone")
    suspend fun sendMsgToNewPhone(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 业务员编辑 验证旧手机号验证码
     */
    @POST("userInfo/verifyOldPhone")
    suspend fun verifyOldPhone(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 业务员编辑 验证新手机号验证码
     */
    @POST("userInfo/verifyNewPhone")
    suspend fun verifyNewPhone(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 业务员编辑 修改店铺基本信息
     */
    @POST("businessAppStoreInfo/editBusinessEditStoreInfo")
    suspend fun editBusinessEditStoreInfo(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 业务员端账单看视图
     */
    @GET("reportForBusiness/storeHome")
    suspend fun storeHome(): BaseResponse<StoreHomeBean>

    /**
     * 业务员端-统计我店铺的收益
     */
    @POST("reportForBusiness/getAllStoreIncome")
    suspend fun getAllStoreIncome(
        @Body body: RequestBody
    ): BaseResponse<StoreIncomeStaticBean>

    /**
     * 业务员端-查询自己店铺列表
     */
    @POST("reportForBusiness/storeHomeInfo")
    suspend fun storeHomeInfo(
        @Body body: RequestBody
    ): BaseResponse<BaseListResponse<StoreBean>>

    /**
     *业务员端-查询自己店铺线路详情数据
     */
    @POST("businessAppStoreInfo/selectLineOrderDetails")
    suspend fun storeHomeLineInfo(
        @Body body: RequestBody
    ): BaseResponse<BaseListResponse<StoreLineBean>>

    /**
     *业务员端-查询自己无线路店铺
     */
    @GET("reportForBusiness/storeHomeDeviceInfo")
    suspend fun storeHomeDeviceInfo(
        @Query("storeId") storeId: String,
    ): BaseResponse<MutableList<StoreChildBean>>

    /**
     *业务员端-查询收益流水
     */
    @POST("reportForBusiness/getStoreIncome")
    suspend fun getStoreIncome(
        @Body body: RequestBody
    ): BaseResponse<BaseListResponse<StoreIncomeBean>>

    /**
     *业务员端-提现流水
     */
    @POST("financeWithdrawDetails/getWithdrawalRcordList")
    suspend fun getWithdrawalRcordList(
        @Body body: RequestBody
    ): BaseResponse<BaseListResponse<CashOutRecordBean>>

    /**
     *提现信息
     */
    @GET("financeWithdrawDetails/index")
    suspend fun cashOutIndex(): BaseResponse<CashOutIndexBean>

    /**
     *计算提现额度接口
     */
    @GET("financeWithdrawDetails/serviceFee")
    suspend fun serviceFee(
        @Query("money") money: String,
        @Query("userType") userType: String,
    ): BaseResponse<ServiceMoneyBean>

    /**
     *  获取授权参数
     */
    @GET("financeWithdrawDetails/getAuthParameter")
    suspend fun getAuthParameter(
        @Query("payType") payType: String,
        @Query("validCode") validCode: String,
    ): BaseResponse<String>

    /**
     *发送提现短信验证码
     */
    @GET("financeWithdrawDetails/sendValidCode")
    suspend fun sendValidCode(
        @Query("phone") phone: String,
    ): BaseResponse<String>

    /**
     * 保存授权信息
     */
    @POST("financeWithdrawDetails/saveAuth")
    suspend fun saveAuth(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 提现申请提交
     */
    @POST("financeWithdrawDetails/submitApply")
    suspend fun submitApply(
        @Body body: RequestBody
    ): BaseResponse<String>

    /**
     * 账单-计算月度账单统计
     */
    @POST("reportBusinessDayBill/selectBusinessBillStatistical")
    suspend fun selectMyBillStatistical(
        @Body body: RequestBody
    ): BaseResponse<BillStaticBean>

    /**
     * 账单-查询账单
     */
    @POST("reportBusinessDayBill/selectBusinessBillList")
    suspend fun selectMyBillList(
        @Body body: RequestBody
    ): BaseResponse<BaseListResponse<BillBean>>

    /**
     * 账单-查询账单订单级别信息
     */
    @POST("reportBusinessDayBill/selectBusinessOrder")
    suspend fun selectMyBillDetails(
        @Body body: RequestBody
    ): BaseResponse<BaseListResponse<BillDetailBean>>

    /**
     * 图片上传
     */
    @Multipart
    @POST("upload/uploadImg")
    suspend fun pictureUpload(
        @Part file: MultipartBody.Part
    ): BaseResponse<String>

    /**
     * 查询公告
     */
    @GET("warningAnnouncement/pushAnnouncement")
    suspend fun pushAnnouncement(): BaseResponse<MutableList<AdvertBean>>
}
