/*
 * Click handler shared by the three city-picker wheels: tapping a row that is not current scrolls
 * that wheel to it with a 500 ms animation.
 */
package com.cytadex.components.city;

import com.cytadex.components.city.wheel.OnWheelStopListener;
import com.cytadex.components.city.wheel.WheelView;

class PickerSelectedListener implements OnWheelStopListener {

    final CityPickerDialog dialog;

    PickerSelectedListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClicked(WheelView wheel, final int itemIndex) {
        // 点击的不是当前项时，平滑滚动到该项
        if (itemIndex != wheel.getCurrentItem()) {
            wheel.setCurrentItem(itemIndex, true, 500);
        }
    }
}
