// Stand-in for Android-PickerView's OptionsPickerView: one NumberPicker column over the given list.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mPicker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mPicker = new NumberPicker(options.context);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mRow.addView(mPicker);
    }

    /**
     * Only the one-list form of setPicker exists here, while Android-PickerView also takes second
     * and third linked lists.
     */
    public void setPicker(List<T> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // 先清掉旧的文字再改范围, 否则长度不符会抛异常
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(names.length - 1);
        mPicker.setDisplayedValues(names);
        mPicker.setValue(0);
    }

    @Override
    void returnData(View v) {
        mOptions.optionsSelectListener.onOptionsSelect(mPicker.getValue(), 0, 0, v);
    }
}
