/*
 * Builds one Retrofit instance when the class loads and hands out service proxies made from it, so
 * every service shares the same base URL, HTTP client and cookie jar. The static instance field
 * runs the private constructor, which calls initRetrofit, so retrofit is set before getInstance
 * can return anything. The HTTP client retries on connection failure, waits up to a minute to
 * connect, keeps the session through SessionCookieJar and logs traffic only when debug logging is
 * enabled. Responses are parsed by Gson, and the RxJava adapter lets service methods return
 * Observables.
 */
package com.cytadex.api;

import com.cytadex.api.activity.ActApi;
import com.cytadex.api.banner.BannerApi;
import com.cytadex.api.cart.CartService;
import com.cytadex.api.common.AreaService;
import com.cytadex.api.common.BussService;
import com.cytadex.api.common.CategoryService;
import com.cytadex.api.common.CommentService;
import com.cytadex.api.common.CommonService;
import com.cytadex.api.common.NavMenuService;
import com.cytadex.api.common.SmsService;
import com.cytadex.api.common.TypeService;
import com.cytadex.api.notice.NoticeService;
import com.cytadex.api.order.AfterSalesService;
import com.cytadex.api.order.ExpressService;
import com.cytadex.api.order.OrderService;
import com.cytadex.api.order.PaymentService;
import com.cytadex.api.product.ProductService;
import com.cytadex.api.search.SearchApi;
import com.cytadex.api.shop.ShopApi;
import com.cytadex.api.shop.ShopPhotoApi;
import com.cytadex.api.system.SystemApi;
import com.cytadex.api.tracking.TrackingApi;
import com.cytadex.api.user.AuthApi;
import com.cytadex.api.user.PurseApi;
import com.cytadex.api.user.RedPackageApi;
import com.cytadex.api.user.UserAddressApi;
import com.cytadex.api.user.UserApi;
import com.cytadex.util.ApiUrls;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 访问服务器的静态类，为 Api 服务类提供 Retrofit 对象，用来实现服务访问
 */
public final class ApiClient {

    /**
     * Assigned once in the constructor and never reassigned, so no getter can see it unset.
     */
    private Retrofit retrofit;

    // 类的初始化
    private void initRetrofit() {

        // The base URL is read from ApiUrls only here, at class load, so a later change in ApiUrls
        // does not reach requests until the process restarts.
        retrofit = new Retrofit.Builder()
                .client(buildHttpClient().build())
                .baseUrl(ApiUrls.getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 创建 http 客户端
     * <p/>
     * 增添了 Log 拦击器，方便调试
     */
    private OkHttpClient.Builder buildHttpClient() {
        // BODY level writes the headers and full bodies of every call to the log, cookies
        // included, so it is used only when the "ApiClient" log tag is enabled for DEBUG.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Log.isLoggable is checked once, when the client is built, so enabling the tag later does
        // not turn on body logging for this process.
        loggingInterceptor.setLevel(Log.isLoggable("ApiClient", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // Only the connect timeout is raised to one minute; read and write timeouts keep OkHttp's
        // defaults. The single SessionCookieJar created here holds the session for every service
        // proxy.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(1, TimeUnit.MINUTES) // 设置超时时长
                .cookieJar(new SessionCookieJar())
                .addInterceptor(loggingInterceptor); // 添加拦截器
    }

    public SystemApi getSystemApi() {
        return retrofit.create(SystemApi.class);
    }

    public UserApi getUserApi() {
        return retrofit.create(UserApi.class);
    }

    /**
     * Despite its name, this returns the UserAddressApi proxy.
     */
    public UserAddressApi getCookieApi() {
        return retrofit.create(UserAddressApi.class);
    }

    public AuthApi getAuthApi() {
        return retrofit.create(AuthApi.class);
    }

    public AreaService getAreaService() {
        return retrofit.create(AreaService.class);
    }

    public TypeService getTypeService() {
        return retrofit.create(TypeService.class);
    }

    public ActApi getActivityApi() {
        return retrofit.create(ActApi.class);
    }

    public OrderService getOrderService() {
        return retrofit.create(OrderService.class);
    }

    public PaymentService getPaymentService() {
        return retrofit.create(PaymentService.class);
    }

    public AfterSalesService getAfterSalesService() {
        return retrofit.create(AfterSalesService.class);
    }

    public ExpressService getExpressService() {
        return retrofit.create(ExpressService.class);
    }

    public ShopApi getShopApi() {
        return retrofit.create(ShopApi.class);
    }

    public ShopPhotoApi getShopPhotoApi() {
        return retrofit.create(ShopPhotoApi.class);
    }

    public ProductService getProductService() {
        return retrofit.create(ProductService.class);
    }

    public PurseApi getPurseApi() {
        return retrofit.create(PurseApi.class);
    }

    public CommonService getCommonService() {
        return retrofit.create(CommonService.class);
    }

    public NavMenuService getNavMenuService() {
        return retrofit.create(NavMenuService.class);
    }

    public CategoryService getCategoryService() {
        return retrofit.create(CategoryService.class);
    }

    public SmsService getSmsService() {
        return retrofit.create(SmsService.class);
    }

    public BussService getBussService() {
        return retrofit.create(BussService.class);
    }

    public CartService getCartService() {
        return retrofit.create(CartService.class);
    }

    public BannerApi getBannerApi() {
        return retrofit.create(BannerApi.class);
    }

    public RedPackageApi getRedPackageApi() {
        return retrofit.create(RedPackageApi.class);
    }

    public CommentService getCommentService() {
        return retrofit.create(CommentService.class);
    }

    public SearchApi getSearchApi() {
        return retrofit.create(SearchApi.class);
    }

    public TrackingApi getTrackingApi() {
        return retrofit.create(TrackingApi.class);
    }

    public NoticeService getNoticeService() {
        return retrofit.create(NoticeService.class);
    }

    // region api client singleton
    private static final ApiClient instance = new ApiClient();

    /**
     * Class initialization creates the instance exactly once before any caller can reach it, so no
     * locking is needed here.
     */
    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a client and only one Retrofit is ever built.
     */
    private ApiClient() {
        initRetrofit();
    }
    // endregion api client singleton
}
