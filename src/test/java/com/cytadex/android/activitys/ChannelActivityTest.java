/*
 * Exercises ChannelActivity against StubServer. Logged in, adding goods from a zone list either
 * puts them straight into the cart or first opens MallGoodsNormsDialog for goods with specs. The
 * resulting cart is then read back from the server through cartLine. Logged out, the same tap must
 * start LoginActivity. The server is started before and stopped after each test.
 */
package com.cytadex.android.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The channel page shows its carousel and zones; a zone's goods go into the cart. */
    @Test
    public void showsZonesAndAddsGoodsToCart() throws Exception {
        // The login comes before the screen is built, so the add-to-cart requests carry the
        // session.
        AppTestSupport.login();
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        RecyclerView zone = (RecyclerView) channel.findViewById(R.id.recyclerview_1);
        // The adapter is filled only after the server answers. The test therefore waits for three
        // items and at least one laid-out child before touching any row.
        AppTestSupport.idleUntil(() -> zone.getAdapter().getItemCount() == 3 && zone.getChildCount() > 0);
        assertEquals(View.VISIBLE, channel.findViewById(R.id.convenientbanner).getVisibility());
        // goods without specs go straight into the cart
        zone.scrollToPosition(1);
        // A view holder exists only for a row that has been laid out, hence the scroll and the
        // wait before clicking inside it.
        AppTestSupport.idleUntil(() -> zone.findViewHolderForAdapterPosition(1) != null);
        zone.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add_cart).performClick();
        AppTestSupport.idleUntil(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The row at position 1 is product 2002; a single add gives a count of 1.
        assertEquals(Integer.valueOf(1), cartLine(2002).getProductCount());

        // Clearing toasts means the toast checked after the dialog closes can only come from this
        // second add.
        ShadowToast.reset();
        zone.scrollToPosition(0);
        AppTestSupport.idleUntil(() -> zone.findViewHolderForAdapterPosition(0) != null);
        // goods with specs: the spec is picked first
        zone.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_cart).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MallGoodsNormsDialog);
        Dialog spec = ShadowDialog.getLatestDialog();
        // Picks the spec shown as 1000g, which the cart must then hold as spec id 20012 of product
        // 2001.
        AppTestSupport.withText(spec.getWindow().getDecorView(), "1000g").performClick();
        spec.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        // The dialog closes once the add finishes, so the toast and the cart are checked only
        // after that.
        AppTestSupport.idleUntil(() -> !spec.isShowing());
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(20012), cartLine(2001).getProductSpecId());
    }

    /** Logged out, adding goods to the cart asks for the login. */
    @Test
    public void addingLoggedOutAsksForLogin() throws Exception {
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        RecyclerView zone = (RecyclerView) channel.findViewById(R.id.recyclerview_1);
        AppTestSupport.idleUntil(() -> zone.getAdapter().getItemCount() == 3 && zone.getChildCount() > 0);
        zone.scrollToPosition(1);
        AppTestSupport.idleUntil(() -> zone.findViewHolderForAdapterPosition(1) != null);
        zone.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add_cart).performClick();
        // The tap on a goods row must start the login screen instead of adding anything.
        AppTestSupport.started(channel, LoginActivity.class);
    }

    /**
     * Fetches the whole cart as the server holds it, walks each seller group and its lines, and
     * returns the first line with that product id, or null when there is none.
     */
    private static ShoppingCartDtoListBean cartLine(long productId) {
        for (CartBySellerListBean seller : ApiClient.getInstance().getCartService().getCart().toBlocking().first()
                .getModule().getCartBySellerList()) {
            for (ShoppingCartDtoListBean line : seller.getShoppingCartDtoList()) {
                // longValue unboxes the id, so the comparison is numeric rather than by reference.
                if (line.getProductId().longValue() == productId) {
                    return line;
                }
            }
        }
        return null;
    }
}
