/*
 * Declares the Retrofit service this library calls. Each method maps a relative path, joined to
 * the Retrofit instance's base URL, to an RxJava Observable of BaseResponse around the expected
 * payload. @Query arguments become URL parameters, and Retrofit leaves out any that are null.
 * @Body sends a RequestBody the caller builds, with its JSON keys noted where shown, and postFile
 * is the one multipart upload. A request goes out only when the returned Observable is subscribed,
 * as DictsLoader does after compose, and each subscription sends it again.
 */
package com.xc.lib_network;

import com.obrador.lib_network.bean.ServiceMoneyBean;
import com.obrador.lib_network.bean.VersionBean;
import com.xc.lib_network.bean.BaseListBean;
import com.xc.lib_network.bean.BusinessInfoBean;
import com.xc.lib_network.bean.CashOutIndexBean;
import com.xc.lib_network.bean.CashOutRecordBean;
import com.xc.lib_network.bean.DeploedDetailListBean;
import com.xc.lib_network.bean.DicsBean;
import com.xc.lib_network.bean.MyBillDetailBean;
import com.xc.lib_network.bean.MyBillListBean;
import com.xc.lib_network.bean.OrderDetailBean;
import com.xc.lib_network.bean.StoreDetailBean;
import com.xc.lib_network.netclient.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The other version's endpoints. Where the program has an endpoint for the same job its path is
 * used; the server answers this client (header appType 1) with code "002000" and money in fen.
 */
public interface ApiUrl {

    /** Code to the current phone, or to a new one with its area code. */
    @GET("userInfo/postAgentEmpSms")
    Observable<BaseResponse<String>> postAgentEmpSms(@Query("phone") String phone, @Query("msgAreaCode") String msgAreaCode);

    /** {phone, code} of the current phone; answers a token for the change. */
    @POST("userInfo/postoldPhone")
    Observable<BaseResponse<String>> postoldPhone(@Body RequestBody body);

    /** {phone, code, msgAreaCode, token}: the new phone. */
    @POST("userInfo/postAgentEmp")
    Observable<BaseResponse<String>> postAgentEmp(@Body RequestBody body);

    @POST("userLogin/loginOut")
    Observable<BaseResponse<String>> loginOut();

    @GET("userInfo/sendForgetPasswordCode")
    Observable<BaseResponse<String>> getVercode(@Query("phone") String phone, @Query("msgAreaCode") String msgAreaCode, @Query("type") String type);

    /** {code, password, phoneNum}. */
    @POST("userInfo/forgetPass")
    Observable<BaseResponse<String>> forgetPass(@Body RequestBody body);

    @POST("articleVersion/getNewVersion")
    Observable<BaseResponse<VersionBean>> update(@Query("versionType") String versionType);

    @GET("businessInfo/getBusinessInfoByBusApp")
    Observable<BaseResponse<BusinessInfoBean>> getBusinessInfo(@Query("businessId") String businessId);

    /**
     * Takes a date range with page and per_page; unlike pageBillDetails, it answers a
     * MyBillListBean rather than a BaseListBean page.
     */
    @GET("reportBusinessDayBill/getBillList")
    Observable<BaseResponse<MyBillListBean>> getBillList(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                                         @Query("page") String page, @Query("per_page") String perPage);

    /**
     * Answers a BaseListBean page whose totalPages is a String, so a caller parses it before
     * comparing it with the page it sent.
     */
    @GET("reportBusinessDayBill/pageBillDetails")
    Observable<BaseResponse<BaseListBean<MyBillDetailBean>>> pageBillDetails(@Query("userId") String userId, @Query("billDate") String billDate,
                                                                             @Query("orderId") String orderId, @Query("type") String type,
                                                                             @Query("page") String page, @Query("per_page") String perPage);

    @GET("orders/getOrdersDetail")
    Observable<BaseResponse<OrderDetailBean>> getOrdersDetail(@Query("orderId") String orderId);

    @GET("storeOperate/getStoreDetail")
    Observable<BaseResponse<StoreDetailBean>> getStoreDetail(@Query("businessId") String businessId, @Query("storeId") String storeId);

    /** The new storefront photo of a store. */
    @Multipart
    @POST("storeOperate/postFile")
    Observable<BaseResponse<String>> postFile(@Query("storeId") String storeId, @Part MultipartBody.Part file);

    /**
     * Pages like pageBillDetails, narrowed by storeId and deviceType.
     */
    @GET("businessAppStoreInfo/getDeployedDetailList")
    Observable<BaseResponse<BaseListBean<DeploedDetailListBean>>> getDeployedDetailList(@Query("storeId") String storeId, @Query("deviceType") String deviceType,
                                                                                        @Query("page") String page, @Query("per_page") String perPage);

    @GET("financeWithdrawDetails/index")
    Observable<BaseResponse<CashOutIndexBean>> getcashoutindex();

    /** money in fen. */
    @GET("financeWithdrawDetails/serviceFee")
    Observable<BaseResponse<ServiceMoneyBean>> getserviceFee(@Query("money") String money);

    @GET("financeWithdrawDetails/sendValidCode")
    Observable<BaseResponse<String>> sendValidCode(@Query("phone") String phone, @Query("payType") String payType);

    @GET("financeWithdrawDetails/getAuthParameter")
    Observable<BaseResponse<String>> getAuthParameter(@Query("payType") String payType, @Query("validCode") String validCode, @Query("authType") String authType);

    /** payType 1 WeChat, 2 Alipay (authCode, openId); 3 a bank card (name, idCard, bankCard, phone). */
    @POST("financeWithdrawDetails/saveAuth")
    Observable<BaseResponse<String>> saveAuth(@Query("payType") String payType, @Query("authCode") String authCode, @Query("openId") String openId,
                                              @Query("name") String name, @Query("idCard") String idCard, @Query("bankCard") String bankCard,
                                              @Query("phone") String phone);

    @POST("financeWithdrawDetails/cancelAuth")
    Observable<BaseResponse<String>> cancelAuth(@Query("payType") String payType);

    /** {money (fen), payAccountId, withdrawType}. */
    @POST("financeWithdrawDetails/submitApply")
    Observable<BaseResponse<String>> submitApply(@Body RequestBody body);

    /**
     * A POST whose filters all go in the query. Passing null for state, type or a date leaves that
     * parameter out of the URL, and page and per_page page the records as for the bill lists.
     */
    @POST("financeWithdrawDetails/getWithdrawalRcordList")
    Observable<BaseResponse<BaseListBean<CashOutRecordBean>>> getcashoutRecord(@Query("state") String state, @Query("type") String type,
                                                                               @Query("applyStart") String applyStart, @Query("applyEnd") String applyEnd,
                                                                               @Query("page") String page, @Query("per_page") String perPage);

    /** The dictionaries the old helpers keep in the preferences, one code a call. */
    @GET("sysDict/dicts")
    Observable<BaseResponse<List<DicsBean.DataBean>>> getDicts(@Query("codes") String codes);
}
