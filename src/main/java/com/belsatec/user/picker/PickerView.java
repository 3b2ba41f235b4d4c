/*
 * Shows a popup with a confirm label above three equal-width single-choice lists, all bound to one
 * PickerData. A tap writes the tapped text into its level and lets PickerData re-check the levels
 * below. Then all three lists are rebuilt and the listener is told. Confirm dismisses the popup
 * before it reports the data.
 */
package com.belsatec.user.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;

/**
 * 省市区三列选择, 弹在锚点下方; 点一项即选中, 确定后回调
 */
public class PickerView implements AdapterView.OnItemClickListener {
    private PickerData mData;
    private PopupWindow mPopupWindow;
    private ListView[] mLists = new ListView[3];
    private OnPickerClickListener mListener;

    public PickerView(Activity activity, PickerData data) {
        mData = data;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(40, 24, 40, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopupWindow is read at click time, so it being assigned later in the
                // constructor is fine.
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.OnPickerConfirmClick(mData);
                }
            }
        });
        root.addView(confirm);
        LinearLayout row = new LinearLayout(activity);
        // 240dp converted to pixels, so density 2 gives 480px.
        int height = (int) (240 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            mLists[i] = new ListView(activity);
            mLists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mLists[i].setOnItemClickListener(this);
            // Zero width with weight 1 gives each list a third of the row.
            row.addView(mLists[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(row);
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Fills the lists from the selection PickerData already holds, such as one set through
        // setInitSelectText.
        refresh();
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        mListener = listener;
    }

    public void show(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    private void refresh() {
        fill(mLists[0], mData.getFirstDatas(), mData.getFirstText());
        fill(mLists[1], mData.getSecondDatas(), mData.getSecondText());
        fill(mLists[2], mData.getThirdDatas(), mData.getThirdText());
    }

    private static void fill(ListView list, String[] datas, String selected) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, datas));
        // indexOf gives -1 when the selected text is null or not in datas.
        list.setItemChecked(Arrays.asList(datas).indexOf(selected), true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Starts from the current selection and replaces only the level of the tapped list, so the
        // other levels carry into select unchanged.
        String[] texts = {mData.getFirstText(), mData.getSecondText(), mData.getThirdText()};
        for (int i = 0; i < 3; i++) {
            if (parent == mLists[i]) {
                texts[i] = (String) parent.getItemAtPosition(position);
            }
        }
        // Tapping a new first-level item resets the lower levels to the first entries of their new
        // lists when the old texts no longer belong there.
        mData.select(texts[0], texts[1], texts[2]);
        // All three adapters are rebuilt because a change at one level can replace the lists below
        // it.
        refresh();
        if (mListener != null) {
            mListener.OnPickerClick(mData);
        }
    }
}
