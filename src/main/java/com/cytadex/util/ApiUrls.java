/*
 * Holds the server and web page address strings the app shares. All but AUTH_YQHY_URL are
 * compile-time constants, so Java copies them into callers and a change takes effect only once
 * those callers are recompiled; AUTH_YQHY_URL is set during class initialization through
 * getApiBaseUrl. Many page constants end in a query key, so callers append an id to build the
 * final address.
 */
package com.cytadex.util;

public class ApiUrls {

    public static final String STATIC_HOST = "http://static.mall.example";

    public static final String API_BASE_URL = "http://api.mall.example/api/";

    /**
     * 返回API基础地址
     *
     */
    public static String getApiBaseUrl() {
        // Returns API_BASE_URL unchanged; the local variable adds no processing.
        String url = API_BASE_URL;
        return url;
    }

    public static final String YOUDUI_API_URL = "http://api.shop.example/api/";

    /**
     * Host name only, with no scheme or path, unlike the base URL constants.
     */
    public static final String API_HOST = "api.mall.example";

    public static final String WX_APP_URL = "http://wx.shop.example" + "/app";

    /**
     * Constants built from WX_APP_URL follow that prefix; the product and shop constants repeat
     * the host as a literal instead, so they do not.
     */
    public static final String COUPON_CENTER_URL = WX_APP_URL + "/user/discountCouponCenter.html";

    public static final String ROTATE_URL = WX_APP_URL + "/subject/discount/rotate524.html";

    public static final String GENERAL_DWQG_URL = WX_APP_URL + "/subject/general.html?id=DWQG";

    public static final String APP_INDEX_URL = WX_APP_URL + "/appAsset/appIndex.html";

    public static final String LOTTERY1_URL = WX_APP_URL + "/appAsset/appLottery1.html";

    public static final String LOTTERY2_URL = WX_APP_URL + "/appAsset/appLottery2.html";

    /**
     * 产品详情網页
     */
    public static final String PRODUCT_DETAIL_URL = "http://wx.shop.example" + "/app/product/Odetail.html?proId=";

    /**
     * 商家详情網页
     */
    public static final String SHOP_URL = "http://wx.shop.example" + "/app/shop.html?sId=";

    public static final String HOT_INFO_URL = "http://wx.shop.example" + "/app/store/hot_info.html?proId=";

    /**
     * AUTH URL
     */
    public static final String AUTH_YQHY_URL = getApiBaseUrl() + "v1/auth/yqhy?srcUserId=";
    /**
     * 产品详情網页
     */
    public static final String PRODUCT_DETAIL_URL_2 = "http://wx.shop.example" + "/app/product/Odetail.html?proId=";
    /**
     * Holds the same text as PRODUCT_DETAIL_URL and PRODUCT_DETAIL_URL_2; each must be edited
     * separately.
     */
    public static final String PRODUCT_DETAIL_URL_3 = "http://wx.shop.example" + "/app/product/Odetail.html?proId=";

    /**
     * 商家详情網页
     */
    public static final String SHOP_URL_2 = "http://wx.shop.example" + "/app/shop.html?sId=";

    public static final String SHOP_URL_3 = "http://wx.shop.example" + "/app/shop.html?sId=";

    public static final String SHOP_URL_4 = "http://wx.shop.example" + "/app/shop.html?sId=";

    public static final String PRODUCT_SHARE_URL = WX_APP_URL + "/product/d.html?dUrl=";

    public static final String GENERAL_CD_URL = WX_APP_URL + "/subject/general.html?id=cd";

    public static final String NEWS_GIFT_URL = WX_APP_URL + "/user/newsGift.html";

    /**
     * The {{id}} placeholder sits in the fragment and must be replaced by the caller before
     * loading.
     */
    public static final String MY_NEWS_DETAIL_URL = WX_APP_URL + "/user/myNewsDetail.html#{{id}}";

    private static final boolean DISABLED_FLAG_1 = false;
    private static final boolean DISABLED_FLAG_2 = false;


}
