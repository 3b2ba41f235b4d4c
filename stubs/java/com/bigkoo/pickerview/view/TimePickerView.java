// Stand-in for Android-PickerView's TimePickerView: a NumberPicker for each shown field, starting at now.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    /**
     * The day column always runs to 31, whatever the month. In Android-PickerView the day wheel
     * follows the chosen month and leap year.
     */
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] mPickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String label = options.labels[i];
            NumberPicker picker = new NumberPicker(options.context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(options.cyclic);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            mPickers[i] = picker;
            mRow.addView(picker);
        }
    }

    @Override
    void returnData(View v) {
        // 未显示的列取当前时间; 日超出当月天数时取月末
        Calendar c = Calendar.getInstance();
        int[] val = new int[6];
        for (int i = 0; i < 6; i++) {
            val[i] = mPickers[i] != null ? mPickers[i].getValue() : c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        c.set(val[0], val[1] - 1, 1, val[3], val[4], val[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(val[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
