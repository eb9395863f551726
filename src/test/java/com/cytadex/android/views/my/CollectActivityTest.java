/*
 * Robolectric tests drive the favourites screen against a stub server, which is started before
 * each test with a logged-in user and stopped after it. The first test favourites a good and a
 * shop through the API and checks that the good is listed. It then removes both in edit mode by
 * ticking their checkboxes and confirming a dialog, and waits until the API reports both lists
 * empty. The other tests log in as a number with no favourites and check that the goods list shows
 * an empty notice followed by goods to guess.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.adapter.user.CollectGoodItemAdapter;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.stubserver.StubServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The favourite goods and shops, and both taken off the list in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void favouritesAreListedAndTakenOff() throws Exception {
        ApiClient api = ApiClient.getInstance();
        // Both favourites are made before the screen is built, so its first load already includes
        // them.
        assertTrue(api.getProductService().collectProduct(2001).toBlocking().single().success);
        assertTrue(api.getShopApi().collectShop(1002).toBlocking().single().success);

        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView goods = (RecyclerView) screen.findViewById(R.id.recyclerview_collect_goods);
        // The list fills after setup, so the test polls until the first row is bound rather than
        // reading it at once.
        idleUntil(() -> goods.findViewHolderForAdapterPosition(0) != null
                && goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collect_good_name) != null);
        TextView name = (TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collect_good_name);
        assertEquals("每日坚果礼盒", name.getText().toString());

        screen.findViewById(R.id.my_collect_editbtn).performClick();
        // Running the pending main-looper tasks lets edit mode take effect before the row's
        // checkbox is ticked.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select_good)).setChecked(true);
        // The cancel button only opens a confirmation dialog; nothing is removed until its
        // positive button is clicked.
        screen.findViewById(R.id.tv_my_collect_goodcancelbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success is judged by the server's state, read from the first page of up to 15 goods, not
        // by the view.
        idleUntil(() -> api.getProductService().getCollectList(1, 15).toBlocking().single().result.isEmpty());

        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.my_collect_viewpage)).setCurrentItem(1);
        ListView shops = (ListView) screen.findViewById(R.id.my_collect_shoplistview);
        idleUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        // The match may be a view nested inside a row, so the loop climbs parents until it reaches
        // the list's direct child and can find that row's checkbox.
        View row = AppTestSupport.withText(shops, "声浪数码");
        while (row.getParent() != shops) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(R.id.my_collect_shoplistview_checkbox)).setChecked(true);
        screen.findViewById(R.id.my_collect_shopcancelbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> api.getProductService().getCollectShops(1, 10).toBlocking().single().result.isEmpty());
    }

    @Test
    public void noFavouritesShowsTheGoodsToGuess() throws Exception {
        AppTestSupport.login("13900000000");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView goods = (RecyclerView) screen.findViewById(R.id.recyclerview_collect_goods);
        // Position 0 holds the empty notice and the guessed goods come after it, so the test waits
        // for position 2 to be bound.
        idleUntil(() -> goods.findViewHolderForAdapterPosition(2) != null);
        assertEquals("暂无收藏|", AppTestSupport.texts(goods.findViewHolderForAdapterPosition(0).itemView));
        TextView name = (TextView) goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_collect_good_name);
        assertEquals("坚果酥饼干", name.getText().toString());
    }

    @Test
    public void aGoodToGuessWithNoNameNorSourceIsListed() throws Exception {
        AppTestSupport.login("13900000000");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView goods = (RecyclerView) screen.findViewById(R.id.recyclerview_collect_goods);
        idleUntil(() -> goods.findViewHolderForAdapterPosition(2) != null);
        CollectGoodItemAdapter adapter = (CollectGoodItemAdapter) goods.getAdapter();
        // Only shopName is set, leaving the name and source unset, to check that such a good still
        // gets a row.
        MallProduct nameless = new MallProduct();
        nameless.shopName = "声浪数码";
        // as HotGoodsObserver appends the hot goods of an answer
        adapter.appendItems(Collections.singletonList(nameless));
        // Scrolling to the end makes the appended row lay out, so it has a view holder to inspect.
        goods.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> goods.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) != null);
        assertTrue(AppTestSupport.texts(goods.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView).contains("声浪数码"));
    }
}
