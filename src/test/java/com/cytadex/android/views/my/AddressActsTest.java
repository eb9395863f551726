/*
 * Robolectric tests of the address screens: the saved list, adding an address through the region
 * picker ChooseAreaAct and the street picker ChooseStreetAct, and editing one reached while
 * choosing an address for an order. setUp starts the stub server, logs in and runs
 * LocalAreaService once so its area data exists before any screen opens. Screens are chained by
 * hand: a click records the next started intent, the test builds that activity from it and drives
 * it, and deliver hands the picker's result back to its caller. Outcomes are checked on the
 * caller's fields and on the addresses the server lists afterwards.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.LocalAreaService;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.stubserver.StubServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/** The saved addresses, and a new one added through the region and street pickers. */
@RunWith(RobolectricTestRunner.class)
public class AddressActsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
        // handleIntent runs the service's work on the test thread, so the area data is in place
        // when setUp returns.
        Robolectric.buildIntentService(LocalAreaService.class, new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void addAnAddressThroughThePickers() throws Exception {
        ShippingAddressAct list = Robolectric.buildActivity(ShippingAddressAct.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.shipping_address_list_view);
        // The server holds one saved address at the start.
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        // getView builds the row straight from the adapter, so the check doesn't depend on the
        // list being laid out.
        TextView receiver = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.shipping_address_text_receiver);
        assertEquals("张三", receiver.getText().toString());

        list.findViewById(R.id.btn_add_address).performClick();
        // The add screen is built from the intent the list's add button started.
        NewAddressAct add = Robolectric.buildActivity(NewAddressAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.shipping_address_edit_receiver)).setText("李四");
        ((EditText) add.findViewById(R.id.shipping_address_edit_mobile)).setText("13911112222");
        ((EditText) add.findViewById(R.id.shipping_address_edit_detailed_address)).setText("望京街1号");

        add.findViewById(R.id.shipping_address_btn_region).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        ChooseAreaAct area = Robolectric.buildActivity(ChooseAreaAct.class, pick).setup().get();
        // Three clicks on row 0 go down three levels of the region picker, after which it must
        // have set an OK result.
        for (int level = 0; level < 3; level++) {
            clickRow(area, (ListView) area.findViewById(R.id.choose_area_list), 0);
        }
        // deliver passes the picker's result to the add screen as onActivityResult would receive
        // it.
        deliver(add, pick, area);
        // The region text joins the three names picked.
        assertEquals("北京北京市朝阳区", ((TextView) add.findViewById(R.id.shipping_address_edit_region)).getText().toString());

        add.findViewById(R.id.shipping_address_btn_street).performClick();
        pick = shadowOf(add).getNextStartedActivity();
        ChooseStreetAct street = Robolectric.buildActivity(ChooseStreetAct.class, pick).setup().get();
        ListView streets = (ListView) street.findViewById(R.id.choose_area_list);
        // Streets are loaded from the server for the chosen district, so the list is waited on.
        idleUntil(() -> streets.getAdapter().getCount() > 0);
        clickRow(street, streets, 0);
        deliver(add, pick, street);
        TextView streetText = (TextView) add.findViewById(R.id.shipping_address_edit_street);
        assertEquals("三里屯街道", streetText.getText().toString());

        // another region, one without streets, drops the street of the first
        add.findViewById(R.id.shipping_address_btn_region).performClick();
        pick = shadowOf(add).getNextStartedActivity();
        area = Robolectric.buildActivity(ChooseAreaAct.class, pick).setup().get();
        // Rows 2, 0 and 0 pick another top-level region and the first entry below it at each
        // level.
        for (int index : new int[]{2, 0, 0}) {
            clickRow(area, (ListView) area.findViewById(R.id.choose_area_list), index);
        }
        deliver(add, pick, area);
        // The old street belongs to the replaced region, so its text must be cleared.
        assertEquals("", streetText.getText().toString());

        add.findViewById(R.id.shipping_address_btn_save).performClick();
        // Save posts the address, and the screen finishes once the server answers.
        idleUntil(add::isFinishing);
        // single() expects exactly one emission from the list request.
        List<UserAddress> saved = ApiClient.getInstance().getCookieApi().listAddresses().toBlocking().single().result;
        assertEquals(2, saved.size());
        assertEquals("李四", saved.get(1).getReceiver());
        // The new address is second, and its text joins the new region with the typed detail; no
        // street is included since it was cleared.
        assertEquals("广东省广州市天河区望京街1号", saved.get(1).getAddress());
    }

    @Test
    public void anOrderPicksTheAddressEditedOnTheWay() throws Exception {
        // shopAddressId 1 is passed as the order flow passes it when it opens the chooser.
        Intent fromOrder = new Intent(RuntimeEnvironment.getApplication(), ChooseShippingAddressAct.class).putExtra("shopAddressId", 1L);
        ChooseShippingAddressAct choose = Robolectric.buildActivity(ChooseShippingAddressAct.class, fromOrder).setup().get();
        ListView rows = (ListView) choose.findViewById(R.id.shipping_address_list_view);
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        // The row's edit button starts ModifyAddressAct.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.rl_edit_adress_btn).performClick();

        Intent edit = shadowOf(choose).getNextStartedActivity();
        ModifyAddressAct modify = Robolectric.buildActivity(ModifyAddressAct.class, edit).setup().get();
        // its buttons are ButterKnife clicks: a click before the window is up blocks the later ones
        AppTestSupport.idleUntilAttached(() -> modify.findViewById(R.id.shipping_address_btn_save));
        // The edit screen opens with the saved region and street.
        assertEquals("北京北京市朝阳区", ((TextView) modify.findViewById(R.id.shipping_address_edit_region)).getText().toString());
        assertEquals("三里屯街道", ((TextView) modify.findViewById(R.id.shipping_address_edit_street)).getText().toString());
        EditText receiver = (EditText) modify.findViewById(R.id.shipping_address_edit_receiver);
        receiver.setText("");
        modify.findViewById(R.id.shipping_address_btn_save).performClick();
        // Saving with an emptied receiver is refused with a toast.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets the refused save finish its posted work before the field is
        // refilled.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.setText("王五");
        // the district whose streets are listed comes from the server's answer
        AppTestSupport.idleUntil(() -> modify.areaId != null);
        modify.findViewById(R.id.shipping_address_btn_street).performClick();
        Intent pick = AppTestSupport.started(modify, ChooseStreetAct.class);
        // TOWN_ADDRESS carries the district id as a string.
        assertEquals("10101", pick.getStringExtra("TOWN_ADDRESS"));
        ChooseStreetAct street = Robolectric.buildActivity(ChooseStreetAct.class, pick).setup().get();
        ListView streets = (ListView) street.findViewById(R.id.choose_area_list);
        // That district lists two streets; the second is picked.
        idleUntil(() -> streets.getAdapter().getCount() == 2);
        clickRow(street, streets, 1);
        deliver(modify, pick, street);
        modify.findViewById(R.id.shipping_address_btn_save).performClick();
        idleUntil(modify::isFinishing);
        // After saving, the edit screen's result goes to the chooser, which must then finish with
        // the edited address as its result.
        deliver(choose, edit, modify);

        assertTrue(choose.isFinishing());
        UserAddress picked = shadowOf(choose).getResultIntent().getParcelableExtra("address");
        assertEquals("王五", picked.getReceiver());
        UserAddress saved = ApiClient.getInstance().getCookieApi().listAddresses().toBlocking().single().result.get(0);
        assertEquals("王五", saved.getReceiver());
        // The saved region id is now that of the second street, 1010102.
        assertEquals(Long.valueOf(1010102), saved.getRegionId());
    }

    private static void clickRow(Activity screen, ListView rows, int index) {
        // performItemClick calls the list's item-click listener with a freshly built row view, its
        // position and its id, as a tap would.
        rows.performItemClick(rows.getAdapter().getView(index, null, rows), index, rows.getAdapter().getItemId(index));
    }

    private static void deliver(Activity caller, Intent request, Activity picker) {
        ShadowActivity picked = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        // The picker's result code must be RESULT_OK; receiveResult then delivers code and data to
        // the caller for the request intent.
        shadowOf(caller).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
    }
}
