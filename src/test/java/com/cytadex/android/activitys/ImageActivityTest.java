package com.cytadex.android.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.shop.ShopPhotoActivity;
import com.cytadex.stubserver.StubServer;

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

    /** H10: a tap on a shop photo opens the viewer at that photo; paging shows the other one. */
    @Test
    public void showsTappedShopPhotoAndPages() throws Exception {
        ShopPhotoActivity photos = Robolectric.buildActivity(ShopPhotoActivity.class,
                new Intent().putExtra(ShopPhotoActivity.SHOP_ID_EXTRA, 1003)).setup().get();
        AppTestSupport.idleUntil(() -> {
            GridView grid = (GridView) photos.findViewById(R.id.shop_photo_grid_view);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() >= 2;
        });
        GridView grid = (GridView) photos.findViewById(R.id.shop_photo_grid_view);
        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        Intent toViewer = shadowOf(photos).getNextStartedActivity();

        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, toViewer).setup().get();
        TextView title = (TextView) viewer.findViewById(R.id.title_bar_text_name);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.image_activity_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", title.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", title.getText().toString());
        // the served photo fades in over the placeholder
        AppTestSupport.idleUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof TransitionDrawable);
    }
}
