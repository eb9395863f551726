/*
 * Shows AlertDialogs holding a TimePicker, a DatePicker or both. Each show method sets pickerType,
 * inflates the matching layout, narrows the inner NumberPickers and attaches confirm and cancel
 * buttons. On confirm, DateTimePickerConfirmListener calls saveDate or saveTime, which copy picker
 * values into the year to minute fields. The getters and the string and millis methods read only
 * those fields, so they return zeros until a confirm has saved them.
 */
package com.cytadex.android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.cytadex.android.R;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DateTimePickerDialog {

    /**
     * Taken from the constructor's context and called by the confirm listener after values are
     * saved.
     */
    PickerListener listener;

    private Context context;

    /**
     * 记录时间
     */
    private int year;
    /**
     * Stored 0-based, as DatePicker returns it; every reader adds one.
     */
    private int month;
    private int day;
    private int hour;
    private int minute;

    /**
     * Read by DateTimePickerConfirmListener to choose which of datePicker and timePicker to read;
     * each holds the view from the last layout that set it.
     */
    int pickerType = 0;// 0=timePicker 1=datePicker 2=dateTimePicker

    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog.Builder builder;


    /**
     * The context must implement PickerListener, or the cast throws ClassCastException at
     * construction.
     */
    public DateTimePickerDialog(Context context) {
        this.context = context;
        this.listener = (PickerListener) context;
    }

    /* 创建DatePicker的视图 */
    private View createDatePickerView() {
        View v = LayoutInflater.from(this.context).inflate(R.layout.datepicker_layout, null);
        this.datePicker = (DatePicker) v.findViewById(R.id.datePicker);
        styleAllPickers(datePicker);
        return v;
    }

    /* 创建TimePicker的视图 */
    private View createTimePickerView() {
        View v = LayoutInflater.from(this.context).inflate(R.layout.timepicker_layout, null);
        this.timePicker = (TimePicker) v.findViewById(R.id.timePicker);
        this.timePicker.setIs24HourView(true);//设置是否为24小时模式
        styleAllPickers(timePicker);
        return v;
    }

    /* 创建DateTimePickerView的实例 */
    private View createDateTimePickerView() {
        View datetimeView = LayoutInflater.from(this.context).inflate(R.layout.dateandtimepicker_layout, null);
        timePicker = (TimePicker) datetimeView.findViewById(R.id.dateAndTimePicker_timePicker);
        datePicker = (DatePicker) datetimeView.findViewById(R.id.dateAndTimePicker_datePicker);
        timePicker.setIs24HourView(true);//设置是否为24小时模式
        styleAllPickers(timePicker);
        styleAllPickers(datePicker);

        return datetimeView;
    }

    /**
     * Uses this.builder, so each show method creates the builder before calling this.
     */
    private void attachButtons(View view) {
        this.builder.setPositiveButton("确定", new DateTimePickerConfirmListener(this));
        this.builder.setNegativeButton("取消", new DialogDismissClickListener(this));
        this.builder.setView(view);
    }

    public void showTimePicker() {
        // Set before the dialog is shown, because the confirm listener reads it; type 0 saves only
        // the time, since createTimePickerView does not set datePicker.
        this.pickerType = 0;
        View v = createTimePickerView();
        this.builder = new AlertDialog.Builder(this.context);
        this.builder.setTitle("选择时间");
        attachButtons(v);
        this.builder.show();
    }


    public void showDatePicker() {
        this.pickerType = 1;
        View v = createDatePickerView();

        this.builder = new AlertDialog.Builder(this.context);
        this.builder.setTitle("选择时间");
        attachButtons(v);

        this.builder.show();
    }

    public void showDateTimePicker() {
        this.pickerType = 2;
        View v = createDateTimePickerView();

        this.builder = new AlertDialog.Builder(this.context);
        this.builder.setTitle("选择时间");
        attachButtons(v);
        this.builder.show();
    }

    private void styleNumberPicker(NumberPicker np) {
        // Width and margins are raw pixels: 120 px wide with 10 px on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        np.setLayoutParams(params);
    }

    private void styleAllPickers(FrameLayout parent) {
        for (NumberPicker np : findNumberPickers(parent)) {
            styleNumberPicker(np);
        }
    }

    /**
     * Depth-first search of LinearLayout descendants only. Direct NumberPicker children are
     * collected, but the first nested LinearLayout that yields any pickers returns its list at
     * once, dropping those gathered so far. For children [NumberPicker A, LinearLayout holding B
     * and C], the result is [B, C]. A null group gives an empty list.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    public int getYear() {
        return this.year;
    }

    public int getDay() {
        return this.day;
    }

    public int getMonth() {
        // For example, a stored 0 returns 1 and a stored 11 returns 12.
        return this.month + 1;//0-11
    }

    public int getMinute() {
        return this.minute;
    }

    public int getHour() {
        return this.hour;
    }

    /*
    保存时间*/
    final void saveDate() {
        this.year = datePicker.getYear();
        this.month = datePicker.getMonth();
        this.day = datePicker.getDayOfMonth();
    }

    final void saveTime() {
        // Hour is in the 0-23 range; this does not depend on the 24-hour display setting.
        this.hour = timePicker.getCurrentHour();
        this.minute = timePicker.getCurrentMinute();
    }

    public Long getTimeMillis() {
        // Fields are not zero-padded; month field 4, day 9, hour 9 and minute 5 give "-5-9 9:5:00"
        // after the year. DateUtil parses the result with the pattern below.
        String dateTime = this.year + "-" + (this.month + 1) + "-" + this.day + " " + this.hour + ":" + this.minute + ":00";
        LogUtils.error("TimePickDialog", "获取时间为:" + dateTime);

        return DateUtil.parseMillis(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getDateTimeString() {
        String dateTime = this.year + "-" + (this.month + 1) + "-" + this.day + " " + this.hour + ":" + this.minute + ":00";
        LogUtils.error("TimePickDialog", "获取时间为:" + dateTime);
        return dateTime;
    }

    public String getDateString() {
        String date = this.year + "-" + (this.month + 1) + "-" + this.day;
        LogUtils.error("TimePickDialog", "获取时间为:" + date);
        return date;
    }

    /**
     * The constructor's context must implement this.
     */
    public static interface PickerListener {
        void onTimeSelected();

        void onDateSelected();

        void onCancel();
    }


}
