/*
 * Handles the init intent on a worker thread to prepare the app. It opens the database, configures
 * Butter Knife and the API client, initialises the map SDK in the main process, then asks the
 * server for start-up data. Replies go to separate action and subscriber classes; the
 * package-visible helpers and static bridges here let those classes start menu, area and homepage
 * work. The homepage arrives as a zip that resumes from any partial file, is checked so no entry
 * resolves outside the files directory, then is unzipped and deleted.
 */
package com.cytadex.android;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.DatabaseManager;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.app.InitRequest;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.InstallationId;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DateUtil;
import com.cytadex.utils.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InitIntentService extends IntentService {
  static final String TAG = InitIntentService.class.getSimpleName();

  private static final String ACTION_INIT = "com.ydui.service.action.init";

  /**
   * Static bridges let other classes in the package reach the private download and area-update
   * methods.
   */
  static void downloadHomepage(InitIntentService service, String etag) {
    service.downloadHomepage(etag);
  }

  static void requestAreaUpdate(InitIntentService service, Long newVer) {
    service.requestAreaUpdate(newVer);
  }

  public InitIntentService() {
    super("InitIntentService");
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, InitIntentService.class);
    intent.setAction(ACTION_INIT);
    context.startService(intent);
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_INIT.equals(action)) {
        initApp();
      }
    }
  }

  private void initApp() {

    // The database and API client are set up before initSdk and before the start-up request that
    // uses the client.
    DatabaseManager.init(getApplication());
    //butter knife
    ButterKnife.setDebug(false);
    ApiClient.getInstance();

    initSdk();

    requestInitData();
  }

  private void initSdk() {
    //百度地图相关初始化
    if (!DeviceUtils.isX86Arch() && getPackageName()
        .equals(DeviceUtils.getProcessName(getApplicationContext()))) {
      SDKInitializer.initialize(UDuiApp.getInstance());
    }
  }

  private void requestInitData() {
    final InitRequest request = new InitRequest();
    request.verCode = DeviceUtils.getVersionCode(getApplicationContext());
    request.device = InstallationId.getInstallationId(getApplicationContext());
    request.phoneType = 2;
    // Being offline only shows a toast; the request is still sent.
    if (!AppUtils.isNetworkAvailable(InitIntentService.this, false)) {
      ToastUtils.showReplacing(InitIntentService.this, "无网络连接");
    }
    // InitAction runs in doOnNext on the I/O thread before the reply reaches InitSubscriber on the
    // main thread.
    ApiClient.getInstance().getSystemApi().getInit(request.convertTo())
        .doOnNext(new InitAction(this))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InitSubscriber(this));
  }

  private void requestServerTime() {
    // Sends the current time as a 14-digit yyyyMMddHHmmss string; TypeUpdateSubscriber handles the
    // reply on the main thread.
    String time = DateUtil
        .formatWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");
    ApiClient.getInstance().getCommonService().getDownloadUrl(time)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TypeUpdateSubscriber(this));
  }

  private void requestAreaUpdate(Long newVer) {
    LogUtils.debug(TAG, "开始发送更新地区请求");
    // Unlike requestInitData, no request is made when offline.
    if (!AppUtils.isNetworkAvailable(InitIntentService.this, false)) {
      ToastUtils.showReplacing(InitIntentService.this, "无网络连接");
    } else {
      ApiClient.getInstance().getAreaService().getAreaById(0L)
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new AreaSubscriber(this, newVer));
    }
  }

  final void startNavMenuUpdate(Long navMenuVersion) {
    Log.e("updateNavMenu", "开始更新菜单数据");
    Intent intent = new Intent(InitIntentService.this, UpdateNavMenuService.class);
    intent.setAction("com.cytadex.service.action.update.navmenu");
    intent.putExtra("newVer", navMenuVersion);
    startService(intent);
  }

  final void startLocalArea() {
    Intent intent = new Intent(InitIntentService.this, LocalAreaService.class);
    intent.setAction(LocalAreaService.ACTION_LOCAL_AREA);
    startService(intent);
  }

  final void startLocalNavMenu() {
    Intent intent = new Intent(InitIntentService.this, NavMenuService.class);
    intent.setAction(NavMenuService.ACTION_LOCAL_NAVMENU);
    startService(intent);
  }

  private void downloadHomepage(String etag) {
    File destination =
        new File(getFilesDir().getAbsoluteFile() + File.separator + "homepage.zip");

    long downloadedBytes = 0L;
    // A partial file from an earlier attempt is resumed. With 1000 bytes on disk the Range header
    // is bytes=1000-, and writeResponseToFile appends the rest.
    if (destination.exists()) {
      // We've downloaded some bytes already. Add a header to download the rest of the file.
      downloadedBytes = destination.length();
    }

    ApiClient.getInstance()
        .getCommonService().downloadFileCall("bytes=" + downloadedBytes + "-", etag)
        .enqueue(new FileDownloadCallback(this, destination));
  }

  /**
   * Appends the body to destination, unzips it into the files directory, deletes the zip and
   * returns true. Any failure returns false and leaves the zip on disk, so the next download
   * resumes from its length.
   */
  final boolean writeResponseToFile(ResponseBody body, File destination) {

    InputStream inputStream = null;
    OutputStream outputStream = null;

    try {
      byte[] fileReader = new byte[4096];

      // contentLength may be -1 when unknown and is used only in the progress log.
      long fileSize = body.contentLength();
      long fileSizeDownloaded = 0;

      inputStream = body.byteStream();
      // Append mode matches the Range request, so resumed bytes follow those already saved.
      outputStream = new FileOutputStream(destination, true);

      while (true) {
        int read = inputStream.read(fileReader);

        if (read == -1) {
          break;
        }

        outputStream.write(fileReader, 0, read);

        fileSizeDownloaded += read;

        Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
      }

      outputStream.flush();

      // The archive is rejected before unzipping if any entry would resolve outside the files
      // directory.
      if (!entriesStayInside(destination, getFilesDir())) {
        return false;
      }

      ZipUtil.unzip(destination, getFilesDir() + File.separator, "homepage");
      // Removing the zip makes the next download start from byte 0.
      destination.delete();

      return true;
    } catch (IOException e) {
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }

        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException e) {
        // A return in finally overrides the try's result, so a failed close reports false even
        // after a successful unzip.
        return false;
      }
    }
  }

  /**
   * Compares canonical paths against the base path plus a separator. An entry such as ../x
   * resolves above base and fails, and so does a sibling directory whose name merely begins with
   * the base name.
   */
  private static boolean entriesStayInside(File zip, File base) throws IOException {
    String basePath = base.getCanonicalPath() + File.separator;
    ZipFile zipFile = new ZipFile(zip);
    try {
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        String path = new File(base, entries.nextElement().getName()).getCanonicalPath();
        if (!path.startsWith(basePath)) {
          return false;
        }
      }
    } finally {
      zipFile.close();
    }
    return true;
  }
}
