/*
 * Builds and caches the Retrofit ApiUrl service used by the network code. getApiUrl is the entry
 * point: on each call it compares the cached base URL with Constans.getBASE_URL(). When they
 * differ, it rebuilds the OkHttp client and Retrofit under double-checked locking on volatile
 * fields. init must run before the first request, because on every call the header interceptor
 * reads the token, company code, user type and app version from SharedPreferences through the
 * stored context.
 */
package com.xc.lib_network.netclient;

import android.content.Context;

import com.xc.lib_network.ApiUrl;
import com.xc.lib_network.Constans;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.obrador.sharepower.BuildConfig;
import com.xc.lib_network.convert.MyGsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorkManager {

    private static volatile NetWorkManager instance;

    private static volatile ApiUrl mApiUrl;
    private static volatile String mBaseUrl;
    private static Context mContext;

    public static void init(Context context) {
        // The context stays in a static field and is used by the header interceptor of every later
        // request.
        mContext = context;
    }

    /**
     * The client is built once for each BASE_URL: a changed setting rebuilds it.
     */
    public static ApiUrl getApiUrl(){
        // The outer check skips the lock once a current service exists. The inner check stops two
        // threads that both saw a stale URL from building twice.
        if (mApiUrl == null || !Constans.getBASE_URL().equals(mBaseUrl)){
            synchronized (NetWorkManager.class){
                if (mApiUrl == null || !Constans.getBASE_URL().equals(mBaseUrl)){
                    // mBaseUrl is set before building because initRetrofit reads it as the
                    // Retrofit base URL.
                    mBaseUrl = Constans.getBASE_URL();
                    mApiUrl = new NetWorkManager().getRetrofit();
                }
            }
        }
        return mApiUrl;
    }

    private Interceptor getHeaderInterceptor() {

        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Values are read on each request, not when the client is built, so a token saved
                // after login is sent without rebuilding the client.
                String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                String companyCode = SharedPreferencesUtil.getInstance(mContext).getSP("companyCode");
                String loginUserType = SharedPreferencesUtil.getInstance(mContext).getSP("loginUserType");
                String versionName =SharedPreferencesUtil.getInstance(mContext).getSP("app_version");
                // header() replaces any value already set for that name, while addHeader for
                // Connection appends another value.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Connection", "keep-alive")
                        .header("token", token)
                        .header("appType", "1")
                        .header("companyCode", companyCode)
                        .header("appVersion",versionName)
                        .header("loginUserType",loginUserType)
                        .build();
                return chain.proceed(request);
            }
        };
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request and response bodies are logged in debug builds only.
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE); // 打印请求参数日志.
        // 日志中隐藏登录凭证
        httpLoggingInterceptor.redactHeader("token");
        return httpLoggingInterceptor;
    }

    /**
     * 设置Retrofit
     */
    private ApiUrl getRetrofit() {
        Retrofit retrofit = initRetrofit(initOkHttp());
        return retrofit.create(ApiUrl.class);
    }

    /**
     * 设置RetrofitBulid参数
     */
    private Retrofit initRetrofit(OkHttpClient client) {
        // The RxJava2 adapter lets ApiUrl methods return observables, which UpdateUtils composes.
        // The custom Gson converter factory decodes the bodies.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(mBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();
    }

    /**
     * 设置OKhttp
     */
    private OkHttpClient initOkHttp() {
        // The header interceptor is added before the logging one, so the log shows the added
        // headers. The timeouts are 20 s each.
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(getInterceptor())
                .retryOnConnectionFailure(true).build();
    }

}
