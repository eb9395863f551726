/*
 * Covers two MapActivity modes chosen by extras, without a server. With a GPS point under
 * MAP_POINT_EXTRA the map is only for viewing: the title reads "地图" and the right side of the
 * title bar stays empty. With MAP_MODEL 2 and an address query, a confirm button appears, and
 * confirming with no point picked returns RESULT_CANCELED and finishes.
 */
package com.cytadex.android.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.domain.map.GPS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /** The shop page's address opens the map on the shop's point, to look at only. */
    @Test
    public void shopsPointOpensToLookAtOnly() {
        // Only the title and the empty right bar are asserted; the point's values are just carried
        // in.
        GPS gps = new GPS();
        gps.lat = 39.933;
        gps.lon = 116.454;
        gps.text = "蜀香火锅(徐家汇店)";
        MapActivity map = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra("MAP_POINT_EXTRA", gps)).setup().get();
        assertEquals("地图", ((TextView) map.findViewById(R.id.title_bar_text_name)).getText().toString());
        assertEquals(0, ((ViewGroup) map.findViewById(R.id.title_bar_right_layout)).getChildCount());
    }

    /** Picking for a shop application: an address the map can't find leaves nothing picked, and confirming returns no point. */
    @Test
    public void pickWithoutPointReturnsNothing() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent()
                .putExtra("MAP_MODEL", 2).putExtra("MAP_QUERY_EXTRA", "世纪大道88号")).setup().get();
        map.findViewById(R.id.map_view).performClick();
        ViewGroup right = (ViewGroup) map.findViewById(R.id.title_bar_right_layout);
        // In pick mode the first child of the right bar is the confirm button.
        assertEquals("确定", ((TextView) right.getChildAt(0)).getText().toString());
        right.getChildAt(0).performClick();
        // With no point picked, the screen finishes with the default cancelled result rather than
        // returning data.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
        assertEquals(true, map.isFinishing());
    }
}
