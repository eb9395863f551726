/*
 * Checks ImageActivity, the photo viewer. A shop album is fetched from StubServer and passed in
 * through extras together with a start index. The test then checks the pager's page, the 1-based
 * "n/total" title as pages change, and that Glide replaces the first page's placeholder with the
 * served image.
 */
package com.cytadex.android.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.shop.ShopImage;
import com.cytadex.stubserver.StubServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The album's photos open in the viewer at the tapped one (as the album grid hands them on); paging shows the other. */
    @Test
    public void showsTappedShopPhotoAndPages() throws Exception {
        // The result is copied into an ArrayList so the Intent can carry it as a Serializable
        // extra.
        ArrayList<ShopImage> album = new ArrayList<>(ApiClient.getInstance().getShopPhotoApi().getShopPhoto(1003, 2, 1).toBlocking().first().result);
        // Index 1 opens the second of the album's two photos.
        Intent toViewer = new Intent().putExtra("IMAGE_EXTRA", album).putExtra("IMAGE_INDEX_EXTRA", 1);

        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, toViewer).setup().get();
        TextView title = (TextView) viewer.findViewById(R.id.title_bar_text_name);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.image_activity_view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The title counts from 1, so index 1 of two reads 2/2.
        assertEquals("2/2", title.getText().toString());
        pager.setCurrentItem(0);
        // The title follows the pager at once, with no idling needed.
        assertEquals("1/2", title.getText().toString());
        // the served photo replaces the placeholder
        AppTestSupport.idleUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof GlideDrawable);
    }
}
