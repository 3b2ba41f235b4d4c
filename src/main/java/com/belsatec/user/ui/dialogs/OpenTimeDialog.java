/*
 * Shows two string lists in one dialog at the bottom of the screen, each with its own
 * BottomAdapter and its own highlighted row. It reports the pair of selected strings when
 * txt_cancel is tapped. build starts both lists at the same index. A tap inside either list only
 * moves that list's highlight and stored index, and the dialog stays open. On the txt_cancel tap
 * the listener, if set, gets the text at mSelectLocale from the first list and at mSelectLocale1
 * from the second, and then the dialog closes. build must run before show, since it attaches the
 * adapters and handlers.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.MyViewHolder;
import com.belsatec.user.utils.ScreenUtils;

import java.util.List;

public class OpenTimeDialog extends Dialog {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.list_view1)
    ListView mListView1;
    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;

    private OnChooseListener mOnChooseListener;
    private BottomAdapter mBottomAdapter;
    private BottomAdapter mBottomAdapter1;
    private List<String> mBottomMenus;
    private List<String> mBottomMenus1;
    /**
     * Current indices into mBottomMenus and mBottomMenus1; the txt_cancel handler reads them.
     */
    private int mSelectLocale;
    private int mSelectLocale1;
    private Context mContext;

    public OpenTimeDialog(@NonNull Context context) {
        this(context, 0);
        mContext = context;
    }

    public OpenTimeDialog(@NonNull Context context, int themeResId) {
        // themeResId is not used; the style is always BottomDialogStyle, as in BottomDialog.
        super(context, R.style.BottomDialogStyle);
        mContext = context;

        // 加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_time, null);
        // 放置dailog的窗口
        setContentView(view);

        // 绑定控件
        ButterKnife.bind(this, view);

        /**底部弹出**/
        Window dialogWindow = this.getWindow();
        // The window sits at the bottom and spans the full screen width.
        dialogWindow.setGravity(Gravity.CENTER | Gravity.BOTTOM); // 底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸密度
        lp.width = (int) (d.widthPixels * 1.0); // 宽度 使用Dialog宽度 = 屏幕宽度
        dialogWindow.setAttributes(lp);
        /**点击外部取消**/
        setCanceledOnTouchOutside(true); // 点击外部取消
        setCancelable(true);
    }

    /**
     * position indexes both lists when txt_cancel is tapped before either selection moves, so it
     * must be valid in menus and in menus1; with position 3 and a two-item menus1, get throws
     * IndexOutOfBoundsException.
     */
    public OpenTimeDialog build(List<String> menus, List<String> menus1, int position) {
        mBottomMenus = menus;
        mBottomMenus1 = menus1;
        mSelectLocale = position;
        mSelectLocale1 = position;

        mBottomAdapter = new BottomAdapter();
        // setData must come before setAdapter, because getCount reads mDataBeen and the list is
        // attached right after.
        mBottomAdapter.setData(mBottomMenus);
        mBottomAdapter.changeSelected(position);
        setListViewHeight(mListView, mBottomMenus);
        mListView.setAdapter(mBottomAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With no listener set, taps leave both the highlight and the stored index
                // unchanged.
                if (mOnChooseListener != null) {
                    mSelectLocale = i;
                    // Only the highlight and the stored index move; the dialog stays open until
                    // txt_cancel is tapped or it is cancelled.
                    mBottomAdapter.changeSelected(i);
                }
            }
        });

        mBottomAdapter1 = new BottomAdapter();
        mBottomAdapter1.setData(mBottomMenus1);
        mBottomAdapter1.changeSelected(position);
        setListViewHeight(mListView1, mBottomMenus1);
        mListView1.setAdapter(mBottomAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mOnChooseListener != null) {
                    mSelectLocale1 = i;
                    mBottomAdapter1.changeSelected(i);
                }
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the two currently selected strings and then dismisses; a tap outside or
                // the back key closes the dialog without reporting.
                if (mOnChooseListener != null)
                    mOnChooseListener.onChooseResult(mBottomMenus.get(mSelectLocale), mBottomMenus1.get(mSelectLocale1));

                dismiss();
            }
        });
        return this;
    }

    public OpenTimeDialog setOnChooseListener(OnChooseListener listener) {
        mOnChooseListener = listener;
        return this;
    }

    //条目达到8个时把列表高度限制为屏幕高度的一半
    private void setListViewHeight(ListView listView, List<String> menus) {
        // Each list is checked on its own, so only a list with 8 or more entries is capped at half
        // the screen height.
        int menuCount = menus.size();
        if (menuCount >= 8) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(layoutParams);
        }
    }

    public interface OnChooseListener {
        void onChooseResult(String menu, String menu1);
    }

    public class BottomAdapter extends BaseAdapter {

        /**
         * Assigned by setData, which stores the reference it is given; getCount and getView read
         * it directly.
         */
        private List<String> mDataBeen;
        private int mSelectPosition = -1;

        public void setData(List<String> dataBeen) {
            mDataBeen = dataBeen;
        }

        @Override
        public int getCount() {
            return mDataBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataBeen == null ? 0 : mDataBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            MyViewHolder holder = MyViewHolder.create(view, viewGroup, R.layout.layout_pop_item);
            holder.getTv(R.id.tv_title).setText(mDataBeen.get(position));

            if (mSelectPosition == position) {
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
            } else {
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_title));
            }
            return holder.convertView;
        }

        /**
         * Redraws only when the selection changes, so the green highlight follows the last tapped
         * row.
         */
        public void changeSelected(int position) {
            if (mSelectPosition != position) {
                mSelectPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
