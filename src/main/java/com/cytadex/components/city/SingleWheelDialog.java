/*
 * Bottom-anchored dialog showing one wheel over a caller-supplied adapter. The constructor styles
 * the window and inflates the layout at full display width. It sets the wheel to be non-cyclic
 * with five visible rows. It then wires three handlers: cancel only dismisses, while tapping the
 * current row or pressing done reports the selection and dismisses.
 */
package com.cytadex.components.city;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cytadex.components.R;
import com.cytadex.components.city.wheel.WheelView;
import com.cytadex.components.city.wheel.adapters.AbstractWheelAdapter;

public class SingleWheelDialog extends Dialog {

    /**
     * Gets the adapter and the chosen row index so the caller can look up its own item.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(AbstractWheelAdapter adapter, int indexOfSelected);
    }

    private static final int VISIBLE_ITEMS = 5;
    private Activity activity;

    public SingleWheelDialog(Activity context, AbstractWheelAdapter adapter, OnItemSelectedListener onPickedListener) {
        super(context);
        this.activity = context;

        // The title feature is removed before the content view is set, as the window requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setBackgroundDrawable(new BitmapDrawable());
        getWindow().setWindowAnimations(R.style.CityPickerAnim);
        View view = getLayoutInflater().inflate(R.layout.dialog_one_picker, null);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // The wheel is looked up in the inflated view itself.
        WheelView wheel = (WheelView) view.findViewById(R.id.wheelView);
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(false);
        wheel.setVisibleItems(VISIBLE_ITEMS);

        findViewById(R.id.cancel).setOnClickListener(new SingleCancelClickListener(this));
        wheel.addClickingListener(new SingleWheelSelectedListener(this, wheel, onPickedListener, adapter));
        findViewById(R.id.done).setOnClickListener(new SingleDoneClickListener(this, wheel, onPickedListener, adapter));
    }
}
