/*
 * Walks the shop application flow against the stub server, which each test starts together with
 * one run of LocalAreaService. ShopApplyStatusActivity opens first: with no application on record
 * it finishes and starts ShopApplyActivity, and for a refused one it shows the reason and an edit
 * button. The form is filled through its text fields and the pick helper for its chained spinners.
 * enter returns the latest toast, so the validation order is checked one field at a time. The map
 * and photo steps are answered with receiveResult, and the status screen is opened again after
 * sending to read the new state.
 */
package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.cytadex.android.AppTestSupport;
import com.cytadex.android.LocalAreaService;
import com.cytadex.android.R;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Opening a shop: with no application the form opens; a filled form is sent and its status shown. */
@RunWith(RobolectricTestRunner.class)
public class ShopApplyActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // handleIntent runs the area service once on this thread, before any form opens.
        Robolectric.buildIntentService(LocalAreaService.class, new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Opens the status screen through full setup. What it shows or starts depends on the logged-in
     * user's application on the stub server.
     */
    private static ShopApplyStatusActivity openStatus() {
        return Robolectric.buildActivity(ShopApplyStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopApplyStatusActivity.class)).setup().get();
    }

    /** Picks the entry until it holds while no background work is running (each district choice loads the circles again, and each answer replaces the list). */
    private static void pick(Spinner spinner, String name) throws Exception {
        // held keeps, across calls of the condition, whether the entry was already selected while
        // background work was idle. done needs two such calls in a row, so a reload that replaces
        // the list between them is caught. Example for 朝阳区 at position 2 with 0 selected: the
        // first call selects 2 and returns false, the second finds 2 selected and idle and sets
        // held, and the third returns true.
        final boolean[] held = {false};
        AppTestSupport.idleUntil(() -> {
            // While the adapter is null or empty, the loop does not run and the condition returns
            // false.
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                // Each entry's text is read from the view the adapter builds for it, so entries
                // must be TextViews.
                if (name.equals(String.valueOf(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText()))) {
                    boolean done = held[0] && spinner.getSelectedItemPosition() == i && AppTestSupport.backgroundIdle();
                    held[0] = spinner.getSelectedItemPosition() == i && AppTestSupport.backgroundIdle();
                    // Selecting only when the position differs leaves a choice that has settled
                    // untouched.
                    if (spinner.getSelectedItemPosition() != i) {
                        spinner.setSelection(i);
                    }
                    return done;
                }
            }
            return false;
        });
    }

    /**
     * Clicks the view, then runs the main looper until it is idle, so toasts and started
     * activities from the click are in place.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses submit and returns the latest toast, which carries the validation message for the
     * first missing field. If this press shows no toast, an earlier toast is returned.
     */
    private static String enter(ShopApplyActivity apply) {
        click(apply, R.id.shop_apply_btn_enter);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFilledApplicationIsSentAndAwaitsReview() throws Exception {
        AppTestSupport.login();
        final ShopApplyStatusActivity status = openStatus();
        // With no application on record, the status screen finishes itself and starts the form.
        // That started intent is used to build the form.
        AppTestSupport.idleUntil(status::isFinishing);
        Intent form = shadowOf(status).getNextStartedActivity();
        final ShopApplyActivity apply = Robolectric.buildActivity(ShopApplyActivity.class, form).setup().get();

        ((EditText) apply.findViewById(R.id.shop_apply_name)).setText("小悠果园");
        pick((Spinner) apply.findViewById(R.id.shop_apply_type_root), "美食");
        // With the name and trade filled, the first refusal is for the region.
        assertEquals("请选择所在地区！", enter(apply));
        // Levels are picked from the top down, since a choice at one level reloads the entries of
        // the next spinner.
        pick((Spinner) apply.findViewById(R.id.shop_apply_city_1), "北京");
        pick((Spinner) apply.findViewById(R.id.shop_apply_city_2), "北京市");
        pick((Spinner) apply.findViewById(R.id.shop_apply_city_3), "朝阳区");
        pick((Spinner) apply.findViewById(R.id.spinner_select_business), "国贸");
        ((EditText) apply.findViewById(R.id.shop_apply_address)).setText("工体北路1号");
        // With the region and address filled, the map point is the next missing field.
        assertEquals("请选择地图坐标！", enter(apply));

        click(apply, R.id.shop_apply_gps);
        Intent map = shadowOf(apply).getNextStartedActivity();
        // The map is started with MAP_MODEL 2. Its result is faked with a LatLng under
        // MAP_POINT_RESULT.
        assertEquals(2, map.getIntExtra("MAP_MODEL", 0));
        shadowOf(apply).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("MAP_POINT_RESULT", new LatLng(39.93, 116.45)));
        ((EditText) apply.findViewById(R.id.shop_apply_link_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.shop_apply_phone)).setText("13800000000");
        // Only the business licence is still missing.
        assertEquals("请添加营业执照！", enter(apply));

        // Storage is granted first, so choosing a photo needs no permission round trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(apply, R.id.shop_business_license);
        ShadowDialog.getLatestDialog().findViewById(R.id.choosephoto_btn).performClick();
        File photo = new File(Environment.getExternalStorageDirectory(), "licence.png");
        // The file only has to exist, so the gallery result can point at it.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answering the gallery intent with the file's uri makes the form start a crop, which is
        // taken next.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(apply).getNextStartedActivity();
        // The crop result carries no data. The cropped image is put in place by copying the photo
        // to external storage under businessLicenseImageName before that result is delivered.
        Files.copy(photo.toPath(), new File(Environment.getExternalStorageDirectory(), ShopApplyActivity.businessLicenseImageName).toPath());
        shadowOf(apply).receiveResult(crop, Activity.RESULT_OK, new Intent());
        final TextView licence = (TextView) apply.findViewById(R.id.shop_business_license);
        // The licence label changes once the image has been taken in.
        AppTestSupport.idleUntil(() -> "已添加营业执照".equals(licence.getText().toString()));

        enter(apply);
        // A successful send finishes the form with RESULT_OK.
        AppTestSupport.idleUntil(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        final ShopApplyStatusActivity sent = openStatus();
        final TextView text = (TextView) sent.findViewById(R.id.shop_apply_status_text);
        // The reopened status shows the pending text and stays open. shopNewStatus holds the
        // circle chosen in the form.
        AppTestSupport.idleUntil(() -> "已提交申请等待反馈".equals(text.getText().toString()));
        assertTrue(!sent.isFinishing());
        assertEquals("国贸", sent.shopNewStatus.circleName);
    }

    @Test
    public void aRefusedApplicationShowsWhyAndIsSentAgainFromItsFilledForm() throws Exception {
        // This phone's account has a refused application on the stub server, with a reason in its
        // remark.
        AppTestSupport.login("13900000000");
        final ShopApplyStatusActivity status = openStatus();
        final TextView text = (TextView) status.findViewById(R.id.shop_apply_status_text);
        AppTestSupport.idleUntil(() -> "您的开店申请未通过".equals(text.getText().toString()));
        assertEquals("未通过原因：营业执照不清晰", ((TextView) status.findViewById(R.id.shop_apply_status_remark)).getText().toString());

        // The edit button starts the form with the earlier application, so the name and licence
        // are already filled.
        click(status, R.id.shop_apply_status_btn_edit);
        final ShopApplyActivity apply = Robolectric.buildActivity(ShopApplyActivity.class, shadowOf(status).getNextStartedActivity()).setup().get();
        assertEquals("小明水果", ((EditText) apply.findViewById(R.id.shop_apply_name)).getText().toString());
        assertEquals("已添加营业执照", ((TextView) apply.findViewById(R.id.shop_business_license)).getText().toString());
        pick((Spinner) apply.findViewById(R.id.shop_apply_type_root), "美食");
        pick((Spinner) apply.findViewById(R.id.shop_apply_city_1), "北京");
        pick((Spinner) apply.findViewById(R.id.shop_apply_city_2), "北京市");
        pick((Spinner) apply.findViewById(R.id.shop_apply_city_3), "朝阳区");
        pick((Spinner) apply.findViewById(R.id.spinner_select_business), "国贸");
        enter(apply);
        AppTestSupport.idleUntil(apply::isFinishing);

        final TextView sent = (TextView) openStatus().findViewById(R.id.shop_apply_status_text);
        AppTestSupport.idleUntil(() -> "已提交申请等待反馈".equals(sent.getText().toString()));
    }

    private static ShopApplyActivity openForm() {
        return Robolectric.buildActivity(ShopApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopApplyActivity.class)).setup().get();
    }

    /**
     * The form is built while offline and the connection comes back afterwards. With only a name
     * filled, submit must then ask for the trade.
     */
    @Test
    public void aFormOpenedOfflineAsksForTheTradeOnceOnline() throws Exception {
        AppTestSupport.login();
        AppTestSupport.online(false);
        ShopApplyActivity apply = openForm();
        AppTestSupport.online(true);
        ((EditText) apply.findViewById(R.id.shop_apply_name)).setText("小悠果园");
        assertEquals("请选择所属行业！", enter(apply));
    }

    @Test
    public void choosingAPhotoOpensOnlyTheGalleryOnceStorageIsGranted() throws Exception {
        AppTestSupport.login();
        ShopApplyActivity apply = openForm();
        click(apply, R.id.shop_business_license);
        ShadowDialog.getLatestDialog().findViewById(R.id.choosephoto_btn).performClick();
        // Drains every queued started intent from the photo click, so the queue is empty before
        // the permission result arrives.
        while (shadowOf(apply).getNextStartedActivity() != null) {
            // the permission request
        }
        // The permissions the activity asked for are granted and reported back through its
        // callback with the same request code.
        String[] asked = shadowOf(apply).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int granted = PackageManager.PERMISSION_GRANTED;
        apply.onRequestPermissionsResult(shadowOf(apply).getLastRequestedPermission().requestCode, asked, new int[]{granted, granted, granted});
        // After the grant, a GET_CONTENT gallery pick starts. The null check below shows that
        // nothing else was started.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(apply).getNextStartedActivity().getAction());
        assertNull(shadowOf(apply).getNextStartedActivity());
    }
}
