package com.cytadex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.ProductCategoryManager;
import com.cytadex.android.widget.toast.CompatToast;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.util.DeviceUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

/** What the screen tests share: waiting for a screen to show an answer, and logging in through the app's own login screen. */
public final class AppTestSupport {

    /** The seeded user of stubs/server: login password 123456, pay password 888888. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /**
     * Before each test: ButterKnife ignores a click until the one before it has been handed to the main
     * looper; a test that ended right after a click left that pending, and the next test's clicks unheard.
     */
    public static final class ClickReset implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
    }

    /**
     * Before each test: a test is a new start of the app. Robolectric renews Android's state for it,
     * not the app's own singletons, which kept an earlier test's screens on the EventBus, its city,
     * its toast and handles on its database; nor does it end the earlier test's background work,
     * whose answers, posted to the main looper once this test had begun, updated the earlier
     * test's screens and ran their frames in this one. As the process of the earlier test ends,
     * its Rx work that has not begun is dropped, and the calls under way are waited for (they fail
     * fast: their server has stopped); what they posted goes when Robolectric resets the loopers.
     */
    public static final class ProcessReset implements TestEnvironmentLifecyclePlugin {
        private static final AtomicInteger test = new AtomicInteger();
        private static final AtomicInteger running = new AtomicInteger();

        @Override
        public void onSetupApplicationState() {
            RxJavaHooks.setOnScheduleAction(ProcessReset::ofThisTest);
            if (Looper.getMainLooper() == null) {
                return; // the first test of this JVM: nothing of the app has run yet
            }
            test.incrementAndGet();
            try {
                for (int i = 0; i < 200 && !backgroundIdle(); i++) {
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(ToastUtils.class, "currentToast", null);
            ReflectionHelpers.setStaticField(CompatToast.class, "customToastState", -1);
            ReflectionHelpers.setStaticField(CurrentLocation.class, "INSTANCE", ReflectionHelpers.callConstructor(CurrentLocation.class));
            for (Class<?> manager : Arrays.asList(AreaManager.class, ProductCategoryManager.class)) {
                ReflectionHelpers.setStaticField(manager, "instance", ReflectionHelpers.callConstructor(manager));
            }
        }

        private static Action0 ofThisTest(Action0 action) {
            int scheduledIn = test.get();
            return () -> {
                running.incrementAndGet();
                try {
                    if (scheduledIn == test.get()) {
                        action.call();
                    }
                } finally {
                    running.decrementAndGet();
                }
            };
        }
    }

    /** No background (Rx) work of the app and none of its HTTP calls is running. */
    public static boolean backgroundIdle() {
        Dispatcher calls = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getField(ApiClient.getInstance(), "retrofit")).callFactory()).dispatcher();
        return ProcessReset.running.get() == 0 && calls.runningCallsCount() == 0;
    }

    /** Idles the main looper until the condition holds, giving the background (io) calls time to answer; fails after about 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the screen never showed what was waited for");
    }

    /** Lets frames run (the clock moves on) until the view is attached: a list lays its header out on a frame, and a ButterKnife click on an unattached view blocks every later click. */
    public static void idleUntilAttached(Callable<View> view) throws Exception {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return view.call() != null && view.call().isAttachedToWindow();
        });
    }

    /** Waits for the activity to start the given screen, passing over other starts (the permission request); returns its intent. */
    public static Intent started(Activity from, Class<?> screen) throws Exception {
        final Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of the visible views under the view, in layout order, each followed by '|'. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first visible text view under the view that shows exactly the text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        }
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = withText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The code of the stand-in server's last log line that starts with linePrefix ("sms code for 13800000000", "image code for session"). */
    public static String codeFromLog(String linePrefix) throws Exception {
        List<String> lines = serverLog();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(linePrefix)) {
                return lines.get(i).substring(lines.get(i).lastIndexOf(": ") + 2);
            }
        }
        throw new AssertionError("no log line " + linePrefix);
    }

    /** How many lines of the stand-in server's log start with linePrefix: counted before a screen asks for a code, a test waits for one more (the code issued) before it reads the code. */
    public static long logLines(String linePrefix) throws Exception {
        return serverLog().stream().filter(line -> line.startsWith(linePrefix)).count();
    }

    private static List<String> serverLog() throws Exception {
        return Files.readAllLines(Paths.get(System.getProperty("stubserver.log", "target/stub-server.log")), StandardCharsets.UTF_8);
    }

    /** Puts every network of the device online or offline, as the app's network checks read it. */
    public static void online(boolean on) {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : net.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Logs the seeded user in as a user does: the login screen, phone and password typed, the enter button clicked. */
    public static void login() throws Exception {
        login(PHONE);
    }

    /** The same for another seeded user (13900000000 has no pay password); its login password is also 123456. */
    public static void login(String phone) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.get().findViewById(R.id.login_et_password)).setText(PASSWORD);
        login.get().findViewById(R.id.login_btn_enter).performClick();
        // The login screen closes once the answer is stored (a user already logged in stays logged in meanwhile).
        idleUntil(() -> login.get().isFinishing());
        login.pause().stop().destroy();
    }

    /** Orders one of a goods (its spec skuId, or null) to the seeded user's address through the app's API client, as the logged-in user; returns the order number. */
    public static String placeOrder(long productId, Integer skuId) {
        OrderProduct line = new OrderProduct();
        line.productId = productId;
        line.skuId = skuId;
        line.productCount = 1;
        ShopOrderDetail shop = new ShopOrderDetail();
        shop.vouchers = 0;
        shop.orderProductDTOList = Collections.singletonList(line);
        OrderRequest request = new OrderRequest();
        request.receiverAddressId = 1;
        request.shopOrderDetailList = Collections.singletonList(shop);
        return ApiClient.getInstance().getOrderService().createOrder(request).toBlocking().first().result.uduiOrderNo;
    }

    /** Pays an order from the balance with the seeded pay password, as the logged-in user. */
    public static void payFromBalance(String orderNo) {
        ApiClient.getInstance().getPaymentService().payByAlipay(orderNo, 4, 1, DeviceUtils.md5("888888"), 0L).toBlocking().first();
    }

    /** Taps the first shown text view under root whose text is the given one (a button, or a row of a list), as a user taps a word; fails when none shows it. */
    public static void clickText(View root, String text) {
        if (!click(root, text)) {
            throw new AssertionError("no view shows " + text);
        }
    }

    private static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // the tap goes to the word's view, or to the nearest clickable view around it, or to
            // the row of a list or grid it is in
            while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view.isClickable() || !(view.getParent() instanceof AdapterView)) {
                view.performClick();
            } else {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
