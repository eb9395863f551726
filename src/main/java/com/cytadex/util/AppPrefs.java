/*
 * Keeps app-wide settings and user and session state in one private SharedPreferences file through
 * static accessors, which open the file through getPrefs and so depend on setApplication having
 * stored the Application first. Simple values map one-to-one onto the key constants below. Writes
 * go through apply, which queues them in the background, except saveBitmap, which uses commit so
 * it can report success. Arbitrary objects become Base64 text through Java serialization in
 * putObject and getObject, and bitmaps become Base64 text of their PNG bytes, so both fit in
 * string entries. The two recent-item lists keep a bounded set of six searches and three city
 * marks, stored as a string set or as numbered keys depending on the platform level.
 */
package com.cytadex.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The key strings below identify entries in the stored file, so changing a literal makes values
 * saved under the old string unreachable rather than moving them.
 */
public final class AppPrefs {

	// 当前用户ID
	public static final String CURRENT_USER_ID_KEY = "CURRENT_USER_ID";

	// 广告页
	public static final String ADVERTISEMENT_PAGE_KEY = "ADVERTISEMET_PAGE";
	public static final String ADVERTISEMENT_PAGE_URL_KEY = "ADVERTISEMET_PAGE_URL";
	//首次安装
	public static final String INSTALL_FIRST_KEY = "INSTALL_FIRST";
	//第一次运行
	public static final String RUNNING_FIRST_KEY = "RUNNING_FIRST";
	// 运行几次
	public static final String RUNNING_TIME_KEY = "RUNNING_TIME";
	//引导页
	public static final String IS_GUIDE_KEY = "ISGUIDE";
	// 是否展示图片
	public static final String SHOW_IMAGE_KEY = "IS_SHOW_IMAGE";
	// 是否接收消息通知
	public static final String NOTIFY_KEY = "IS_NOTIFY";
	// 服务器列表
	public static final String SERVER_LIST_KEY = "SERVER_LIST";
	// HOMEPAGE VERSION KEY
	public static final String HOMEPAGE_VERSION_KEY = "html5_homepager_version";
	// 优券中心
	public static final String YOUQUAN_CENTER_KEY = "YOUQUAN_CENTER";
	// 链接ID KEY
	public static final String LINK_ID_KEY = "LINK_ID";
	// 倒计时标记
	public static final String COUNTDOWN_KEY = "COUTN_DOWN";

	// 用户手机
	public static final String USER_MOBILE_KEY = "USER_MOBILE";
	// 用户来源
	public static final String USER_SOURCE_KEY = "USER_SOURCE";
	// 当前商品ID
	public static final String CURRENT_GOOD_ID_KEY = "CURRENT_GOOD_ID";
	// 当前商家ID
	public static final String CURRENT_SHOP_ID_KEY = "CURRENT_SHOP_ID";
	// 当前用户信息
	public static final String CURRENT_USER_INFO_KEY = "CURRENT_USER_INFO";
	// 用户昵称
	public static final String NICK_NAME_KEY = "NICK_NAME";
	//用户真实姓名
	public static final String REAL_NAME_KEY = "REAL_NAME";
	// 用户绑定邮箱
	public static final String EMAIL_NAME_KEY = "EMAIL_NAME";
	// 用户头像路径
	public static final String HEAD_PIC_KEY = "HEAD_PIC";
	// 指定本地头像
	public static final String HEAD_DEFAULT_PIC_KEY = "HEAD_DEFAULT_PIC";
	// 用户邀请码
	public static final String USER_CODE_KEY = "USER_CODE";
	// 申请开店状态
	public static final String APPLY_SHOP_STATE_KEY = "userApplyShopState";
	// 地区标记KEY
	public static final String CITY_VISIT_KEY = "CITY_VISIT";
	// 搜索历史
	public static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY";

	// session key
	public static final String SESSION_VALUE_KEY = "CURRENT_USER_SESSION_VALUE";
	/**
	 * Written together with SESSION_VALUE_KEY in one editor by saveSession and read back by
	 * getSession.
	 */
	public static final String SESSION_DOMAIN_KEY = "CURRENT_USER_SESSION_DOMAIN";
	public static final String SESSION_PATH_KEY = "CURRENT_USER_SESSION_PATH";

	// 地区
	public static final String CURRENT_AREA_ID_KEY = "CURRENT_AREA_ID";
	// 经度
	public static final String LOCATION_LON_KEY = "USER_LOCATION_LON";
	// 纬度
	public static final String LOCATION_LAT_KEY = "USER_LOCATION_LAT";
	// 地区版本
	public static final String AREA_VERSION_KEY = "AREA_VERSION";
	// 类型版本
	public static final String TYPE_VERSION_KEY = "TYPE_VERSION";
	// 偏好设置文件名
	public static final String PREFS_FILE_KEY = "UDUI_SHARED";

	/**
	 * Must be assigned through setApplication before any accessor runs, because getPrefs
	 * dereferences it directly and throws NullPointerException while it is null.
	 */
	public static Application application; // 永久持有该Application

	public static void setApplication(Application application) {
		AppPrefs.application = application;
	}

	// ---------------------------- public method

	// 获取 SERVER_LIST
	public static String getServerList() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(SERVER_LIST_KEY, "");
	}

	// 设置 SERVER_LIST
	public static void setServerList(String serverList) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(SERVER_LIST_KEY, serverList).apply();
	}

	// 获取当前用户ID
	public static long getCurrentUserId() {
		SharedPreferences prefs = getPrefs();
		// Zero is both the default for an absent entry and the value clearCurrentUser writes, so a
		// cleared user reads the same as one that was never set.
		return prefs.getLong(CURRENT_USER_ID_KEY, 0);
	}

	// 设置当前用户ID
	public static void setCurrentUserId(long userId) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putLong(CURRENT_USER_ID_KEY, userId).apply();
	}
	
	// 获取是否首次安装
		public static boolean isInstallFirst() {
			SharedPreferences prefs = getPrefs();
			// Defaults to false, so on a fresh install this reports false until setInstallFirst
			// stores a value.
			return prefs.getBoolean(INSTALL_FIRST_KEY, false);
		}
		
		// 设置是否首次安装
		public static void setInstallFirst(boolean isNotify) {
			SharedPreferences prefs = getPrefs();
			prefs.edit().putBoolean(INSTALL_FIRST_KEY, isNotify).apply();
		}
		// 获取是否首次运行
		public static boolean isRunningFirst() {
			SharedPreferences prefs = getPrefs();
			return prefs.getBoolean(RUNNING_FIRST_KEY, false);
		}
		// 设置运行几次
		public static void setRunningTime(long time){
			SharedPreferences prefs = getPrefs();
			prefs.edit().putLong(RUNNING_TIME_KEY, time).apply();
		}
		
		// 获取运行几次
		public static long getRunningTime() {
			SharedPreferences prefs = getPrefs();
			return prefs.getLong(RUNNING_TIME_KEY, 0);
		}

		// 设置是否首次运行
		public static void setRunningFirst(boolean isNotify) {
			SharedPreferences prefs = getPrefs();
			prefs.edit().putBoolean(RUNNING_FIRST_KEY, isNotify).apply();
		}

	// 获取用户手机
	public static String getUserMobile() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(USER_MOBILE_KEY, "");
	}

	// 设置用户手机
	public static void setUserMobile(String mobileNo) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(USER_MOBILE_KEY, mobileNo).apply();
	}

	// 获取用户来源
	public static String getUserSource() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(USER_SOURCE_KEY, "");
	}

	// 设置用户来源
	public static void setUserSource(String source) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(USER_SOURCE_KEY, source).apply();
	}

	// 获取当前商品ID
	public static long getCurrentGoodId() {
		SharedPreferences prefs = getPrefs();
		// Absent entries read as 1, not 0, here and in getCurrentShopId and getCurrentAreaId.
		return prefs.getLong(CURRENT_GOOD_ID_KEY, 1);
	}

	// 设置当前商品ID
	public static void setCurrentGoodId(long goodId) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putLong(CURRENT_GOOD_ID_KEY, goodId).apply();
	}

	// 获取当前商家ID
	public static long getCurrentShopId() {
		SharedPreferences prefs = getPrefs();
		return prefs.getLong(CURRENT_SHOP_ID_KEY, 1);
	}

	// 设置当前商家ID
	public static void setCurrentShopId(long shopId) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putLong(CURRENT_SHOP_ID_KEY, shopId).apply();
	}

	// 清空当前用户
	public static void clearCurrentUser() {
		// Writes 0 for the id and a serialized null for the user info; getObject on that key then
		// deserializes back to null, the same result as an absent entry.
		AppPrefs.setCurrentUserId(0);
		AppPrefs.putObject(CURRENT_USER_INFO_KEY, null);
	}

	// 获取用户昵称
	public static String getNickName() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(NICK_NAME_KEY, "");
	}

	// 设置用户昵称
	public static void setNickName(String nickName) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(NICK_NAME_KEY, nickName).apply();
	}
	
		// 获取真实姓名
		public static String getRealName() {
			SharedPreferences prefs = getPrefs();
			return prefs.getString(REAL_NAME_KEY, "");
		}

		// 设置真实姓名
		public static void setRealName(String realName) {
			SharedPreferences prefs = getPrefs();
			prefs.edit().putString(REAL_NAME_KEY, realName).apply();
		}
		
	// 获取邮箱
	public static String getEmailName() {
		SharedPreferences prefs = getPrefs();
		// When no email is stored this returns a fixed placeholder text rather than an empty
		// string, so an emptiness check does not detect the unset case.
		return prefs.getString(EMAIL_NAME_KEY, "阁下未设置");
	}

	// 设置邮箱
	public static void setEmailName(String emailName) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(EMAIL_NAME_KEY, emailName).apply();
	}

	// 获取用户头像路径
	public static String getHeadPic() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(HEAD_PIC_KEY, "");
	}

	// 设置用户头像路径
	public static void setHeadPic(String headPic) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(HEAD_PIC_KEY, headPic).apply();
	}

	// 获取用户头像
	public static int getHeadDefaultPic() {
		SharedPreferences prefs = getPrefs();
		return prefs.getInt(HEAD_DEFAULT_PIC_KEY, 0);
	}

	// 设置用户头像
	public static void setHeadDefaultPic(int headDefaultPic) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putInt(HEAD_DEFAULT_PIC_KEY, headDefaultPic).apply();
	}

	// 获取用户邀请码
	public static String getUserCode() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(USER_CODE_KEY, "");
	}

	// 设置用户邀请码
	public static void setUserCode(String userCode) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(USER_CODE_KEY, userCode).apply();
	}

	// 获取开店申请状态
	public static String getUserApplyShopState() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(APPLY_SHOP_STATE_KEY, "");
	}

	public static void setUserApplyShopState(String state) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(APPLY_SHOP_STATE_KEY, state).apply();
	}

	/** ------------ SESSION -------------- */
	// 保存SESSION信息
	public static void saveSession(String value, String domin, String path) {
		SharedPreferences prefs = getPrefs();
		// All three values go into one editor and one apply, so they are stored as a unit.
		prefs.edit().putString(SESSION_VALUE_KEY, value)
				.putString(SESSION_DOMAIN_KEY, domin)
				.putString(SESSION_PATH_KEY, path).apply();
	}

	// 获取SESSION信息
	public static String[] getSession() {
		// Index 0 is the value, 1 the domain and 2 the path; each is an empty string when never
		// saved.
		String[] s = new String[3];
		SharedPreferences prefs = getPrefs();
		s[0] = prefs.getString(SESSION_VALUE_KEY, "");
		s[1] = prefs.getString(SESSION_DOMAIN_KEY, "");
		s[2] = prefs.getString(SESSION_PATH_KEY, "");
		return s;
	}

	// 地区
	public static Long getCurrentAreaId() {
		SharedPreferences prefs = getPrefs();
		// getLong returns a primitive that is boxed into the Long result; an unset area reads as
		// 1.
		return prefs.getLong(CURRENT_AREA_ID_KEY, 1);
	}

	public static void setCurrentAreaId(Long areaId) {
		SharedPreferences prefs = getPrefs();
		// The Long argument is unboxed for putLong, so a null areaId throws NullPointerException;
		// setAreaVersion and setTypeVersion behave the same way.
		prefs.edit().putLong(CURRENT_AREA_ID_KEY, areaId).apply();
	}

	// 经纬度
	public static void saveLocation(Double lon, Double lat) {
		SharedPreferences prefs = getPrefs();
		// SharedPreferences has no double type, so each coordinate is stored as its
		// Double.toString text, for example 120.5 becomes "120.5"; a null argument throws when
		// toString is called.
		prefs.edit().putString(LOCATION_LON_KEY, lon.toString())
				.putString(LOCATION_LAT_KEY, lat.toString()).apply();
	}

	public static double[] getLocation() {
		SharedPreferences prefs = getPrefs();
		String lon = prefs.getString(LOCATION_LON_KEY, null);
		String lat = prefs.getString(LOCATION_LAT_KEY, null);
		// Both strings must be present; if either was never saved the method returns null instead
		// of a partial array. Index 0 is longitude and 1 latitude, parsed back with
		// Double.valueOf.
		if (lon != null && lat != null) {
			return new double[] { Double.valueOf(lon), Double.valueOf(lat) };
		} else {
			return null;
		}
	}

	// 地区版本号
	public static Long getAreaVersion() {
		SharedPreferences prefs = getPrefs();
		// An unset area version reads as this fixed constant rather than 0.
		return prefs.getLong(AREA_VERSION_KEY, 1468984512000L);
	}

	public static void setAreaVersion(Long versionId) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putLong(AREA_VERSION_KEY, versionId).apply();
	}

	// 类型版本号
	public static Long getTypeVersion() {
		SharedPreferences prefs = getPrefs();
		// Unlike getAreaVersion, an unset type version reads as 0.
		return prefs.getLong(TYPE_VERSION_KEY, 0);
	}

	public static void setTypeVersion(Long versionId) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putLong(TYPE_VERSION_KEY, versionId).apply();
	}

	// 引导页
	public static String getIsGuide() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(IS_GUIDE_KEY, "");
	}

	public static void setIsGuide(String isGuide) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(IS_GUIDE_KEY, isGuide).apply();
	}

	// 广告页
	public static String getAdvertisementPageUrl() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(ADVERTISEMENT_PAGE_URL_KEY, "");
	}

	public static void setAdvertisementPageUrl(String url) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(ADVERTISEMENT_PAGE_URL_KEY, url).apply();
	}

	// 是否展示图片
	public static boolean isShowImage() {
		SharedPreferences prefs = getPrefs();
		// Defaults to true, so images show, and notifications in isNotify are on, until a false
		// value is stored.
		return prefs.getBoolean(SHOW_IMAGE_KEY, true);
	}

	// 设置是否展示图片
	public static void setShowImage(boolean isNotify) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putBoolean(SHOW_IMAGE_KEY, isNotify).apply();
	}

	// 获取是否接收通知
	public static boolean isNotify() {
		SharedPreferences prefs = getPrefs();
		return prefs.getBoolean(NOTIFY_KEY, true);
	}

	// 设置是否接收通知
	public static void setNotify(boolean isNotify) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putBoolean(NOTIFY_KEY, isNotify).apply();
	}

	// 获取html5版本号
	public static String getHomepageVersion() {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(HOMEPAGE_VERSION_KEY, "");
	}

	// 设置html5版本号
	public static void setHomepageVersion(String homepageVersion) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putString(HOMEPAGE_VERSION_KEY, homepageVersion).apply();
	}

	// 添加搜索历史
	@SuppressLint("NewApi")
	public static void addSearchHistory(String searchStr) {
		// 复制一份，不修改SharedPreferences返回的集合
		Set<String> history = new LinkedHashSet<String>(getSearchHistory());
		// An existing copy of searchStr is removed first so that it is added again at the end.
		// Keeps at most six entries by dropping the first in the copy's iteration order before
		// adding.
		history.remove(searchStr);
		// Example: with six stored entries and a new term, the remove finds nothing, this check
		// drops one entry and the add brings the count back to six; re-adding a term already among
		// six leaves five after the remove, so nothing else is dropped.
		if (history.size() >= 6) {
			history.remove(history.iterator().next());
		}
		history.add(searchStr);
		// From Honeycomb on, the whole set is stored under one key; below that, each element goes
		// to a numbered key SEARCH_HISTORY_0, SEARCH_HISTORY_1 and so on, in the set's iteration
		// order.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SharedPreferences prefs = getPrefs();
			prefs.edit().putStringSet(SEARCH_HISTORY_KEY, history).apply();
		} else {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			int num = 0;
			for (String string : history) {
				editor.putString(SEARCH_HISTORY_KEY + "_" + num, string);
				num++;
			}
			editor.apply();
		}

	}

	// 获取搜索历史
	@SuppressLint("NewApi")
	public static Set<String> getSearchHistory() {
		Set<String> history = new LinkedHashSet<String>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SharedPreferences prefs = getPrefs();
			// On this path the caller receives the set held by SharedPreferences, or the empty
			// LinkedHashSet when the key is absent.
			history = prefs.getStringSet(SEARCH_HISTORY_KEY, history);
		} else {
			// Reads exactly six numbered keys, matching the limit kept by addSearchHistory.
			for (int i = 0; i < 6; i++) {
				history.add(getPrefs().getString(SEARCH_HISTORY_KEY + "_" + i,
						null));
			}
		}

		return history;
	}

	// 添加区域标记
	@SuppressLint("NewApi")
	public static void addCityVisit(String cityVisit) {
		// 复制一份，不修改SharedPreferences返回的集合
		Set<String> visit = new LinkedHashSet<String>(getCityVisit());
		visit.remove(cityVisit);
		// Same scheme as addSearchHistory with a limit of three: three stored marks plus a new one
		// drops one, leaving three.
		if (visit.size() >= 3) {
			visit.remove(visit.iterator().next());
		}
		visit.add(cityVisit);
		// Below Honeycomb the marks go to numbered keys CITY_VISIT_0 to CITY_VISIT_2.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SharedPreferences prefs = getPrefs();
			prefs.edit().putStringSet(CITY_VISIT_KEY, visit).apply();
		} else {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			int num = 0;
			for (String string : visit) {
				editor.putString(CITY_VISIT_KEY + "_" + num, string);
				num++;
			}
			editor.apply();
		}

	}

	// 获取区域标记
	@SuppressLint("NewApi")
	public static Set<String> getCityVisit() {
		Set<String> visit = new LinkedHashSet<String>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SharedPreferences prefs = getPrefs();
			visit = prefs.getStringSet(CITY_VISIT_KEY, visit);
		} else {
			// Three slots, matching the limit in addCityVisit.
			for (int i = 0; i < 3; i++) {
				visit.add(getPrefs()
						.getString(CITY_VISIT_KEY + "_" + i, null));
			}
		}

		return visit;
	}

	// 优券中心
	public static boolean isYouquanCenter() {
		SharedPreferences prefs = getPrefs();
		return prefs.getBoolean(YOUQUAN_CENTER_KEY, false);
	}
	
	//设置优券中心
	public static void setYouquanCenter(boolean isYouquanCenter) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putBoolean(YOUQUAN_CENTER_KEY, isYouquanCenter).apply();
	}

	//保存倒计时标记
	public static void setCountDown(boolean isYouquanCenter) {
		SharedPreferences prefs = getPrefs();
		prefs.edit().putBoolean(COUNTDOWN_KEY, isYouquanCenter).apply();
	}
	
	//获取倒计时标记
		public static boolean isCountDown() {
			SharedPreferences prefs = getPrefs();
			return prefs.getBoolean(COUNTDOWN_KEY, false);
		}

		//保存链接ID
		public static void setLinkId(String linkId){
			SharedPreferences prefs = getPrefs();
			prefs.edit().putString(LINK_ID_KEY, linkId).apply();
		}

		//提取链接ID
		public static String getLinkId(){
			SharedPreferences prefs = getPrefs();
			return prefs.getString(LINK_ID_KEY, "");
		}

	/**
	 * Looks up the private file named by PREFS_FILE_KEY on every call; the framework returns one
	 * shared instance per name, so repeated lookups see the same in-memory values.
	 */
	protected static SharedPreferences getPrefs() {
		return application.getSharedPreferences(
				PREFS_FILE_KEY,
				application.MODE_PRIVATE);
	}

	// ------------- private method

	private static String serialize(Object object) {
		// Java serialization writes the object into a byte buffer, which is then Base64-encoded so
		// it can be kept with putString; an IOException is printed and reported as null.
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// Base64.DEFAULT inserts line breaks, and deserialize decodes with
			// the same flag. The object must be Serializable; otherwise writeObject throws and
			// null is returned.
			String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			oos.close();
			return objectVal;

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reverses serialize: Base64 text back to bytes, then readObject. Failures inside the try,
	 * such as a class that cannot be found or a corrupt stream, are printed and give null, so a
	 * null result can mean either a stored null or a failed read.
	 */
	private static Object deserialize(String objectVal) {
		byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			Object object = ois.readObject();
			ois.close();
			return object;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// ------------ public method

	// 保存bean
	public static void putObject(String key, Object obj) {
		// If serialize fails it returns null, and putString with a null value removes the key, so
		// a failed save leaves no entry and getObject then returns null.
		SharedPreferences prefs = getPrefs();
		Editor editor = prefs.edit();
		editor.putString(key, serialize(obj));
		editor.apply();
	}

	// 获取bean
	public static Object getObject(String key) {
		SharedPreferences prefs = getPrefs();
		// An absent key returns null without deserializing; the caller casts the result to the
		// type it expects.
		String objectVal = prefs.getString(key, null);
		if (objectVal != null) {
			return deserialize(objectVal);
		}
		return null;
	}

	// 保存Bitmap
	public static boolean saveBitmap(Context context, String key, Bitmap bitmap) {
		// The key is checked before the bitmap, so an empty key throws even for a null bitmap; a
		// null or recycled bitmap returns false without writing.
		SharedPreferences prefs = getPrefs();
		validateArgs(prefs, key);
		if (bitmap == null || bitmap.isRecycled()) {
			return false;
		}
		boolean commitSuccess = false;
		// 把bitmap转换成字节流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect and decoding gives back
		// the same pixels.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// 把字节流encode成字符串并保存到Prefs里
		 String str = new String(Base64.encode(baos.toByteArray(),
		 Base64.DEFAULT));
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, str);
		// commit writes synchronously and returns whether the write reached storage, which becomes
		// this method's result; the other setters use apply and report nothing.
		commitSuccess = editor.commit();
		return commitSuccess;
	}

	// 获取bitmap
	public static Bitmap getBitmap(Context context, String key,
			Bitmap defaultBitmap) {
		SharedPreferences prefs = getPrefs();
		validateArgs(prefs, key);
		// 先从Prefs里取出encode过的String
		String str = prefs.getString(key, "");
		// An absent key reads as the empty string and skips decoding, returning defaultBitmap
		// unchanged; defaultBitmap is also returned when the bytes do not decode to an image.
		if (!TextUtils.isEmpty(str)) {
			// 把String转换成字节流
			byte[] base64Bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					base64Bytes);
			// 把字节流转换成bitmap
			Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream);
			if (bitmap != null) {
				defaultBitmap = bitmap;
			}
		}
		return defaultBitmap;
	}

	/**
	 * Throws IllegalArgumentException for a null preferences object or for a key that is null or
	 * empty.
	 */
	private static void validateArgs(SharedPreferences prefs, String key) {
		if (prefs == null) {
			throw new IllegalArgumentException();
		}
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException();
		}
	}

}
