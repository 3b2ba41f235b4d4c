/*
 * Shows a list of string menu items in a full-width dialog at the bottom of the screen, with the
 * item at a given position highlighted. Picking a different item reports its index and text to
 * OnChooseListener. The constructor inflates and binds the layout and sizes the window. build must
 * then be called with the menus, before show, to attach the adapter and the click handlers. The
 * inner BottomAdapter reads the outer mBottomMenus directly, so the list passed to build is the
 * adapter's data.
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

public class BottomDialog extends Dialog {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.txt_cancel)
    TextView mTxtCancel;

    private OnChooseListener mOnChooseListener;
    private BottomAdapter mBottomAdapter;
    private List<String> mBottomMenus;
    private int mSelectLocale;
    private Context mContext;

    public BottomDialog(@NonNull Context context) {
        this(context, 0);
        mContext = context;
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        // themeResId is not used; the style is always BottomDialogStyle.
        super(context, R.style.BottomDialogStyle);
        mContext = context;

        // 加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom, null);
        // 放置dailog的窗口
        setContentView(view);

        // 绑定控件
        ButterKnife.bind(this, view);

        /**底部弹出**/
        Window dialogWindow = this.getWindow();
        // The window sits at the bottom, and its width is set to widthPixels times 1.0, so it
        // spans the whole screen.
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
     * position is the starting highlight, and mSelectLocale keeps it unchanged after build, so
     * every click is compared with this starting index.
     */
    public BottomDialog build(List<String> menus, int position) {
        mBottomMenus = menus;
        mSelectLocale = position;

        mBottomAdapter = new BottomAdapter();
        mBottomAdapter.changeSelected(position);
        setListViewHeight(mListView, mBottomMenus);
        mListView.setAdapter(mBottomAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the already-selected item, or any item when no listener is set, only
                // dismisses; for example, with position 2 a tap on index 2 reports nothing.
                if (mOnChooseListener != null && i != mSelectLocale)
                    mOnChooseListener.onChooseResult(i, mBottomMenus.get(i));

                dismiss();
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Can be called before or after build, because the click handler reads mOnChooseListener at
     * tap time.
     */
    public BottomDialog setOnChooseListener(OnChooseListener listener) {
        mOnChooseListener = listener;
        return this;
    }

    //条目达到8个时把列表高度限制为屏幕高度的一半
    private void setListViewHeight(ListView listView, List<String> menus) {
        // Example: 8 or more items on a 1920-pixel-high screen give a list height of 1920 * 5 / 10
        // = 960; with fewer items the height from the layout is kept.
        int menuCount = menus.size();
        if (menuCount >= 8) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) * 5 / 10;
            listView.setLayoutParams(layoutParams);
        }
    }

    public interface OnChooseListener {
        void onChooseResult(int position, String menu);
    }

    public class BottomAdapter extends BaseAdapter {

        /**
         * -1 means no row is highlighted until changeSelected sets a position.
         */
        private int mSelectPosition = -1;

        @Override
        public int getCount() {
            return mBottomMenus.size();
        }

        @Override
        public Object getItem(int i) {
            return mBottomMenus == null ? 0 : mBottomMenus.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MyViewHolder holder = MyViewHolder.create(view, viewGroup, R.layout.layout_pop_item);
            holder.getTv(R.id.tv_title).setText(mBottomMenus.get(i));

            // Both branches set a color, so each row's color depends only on whether it matches
            // mSelectPosition.
            if (mSelectPosition == i) {
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
            } else {
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_title));
            }
            return holder.convertView;
        }

        public void changeSelected(int position) {
            // Redraws only when the selection actually changes.
            if (mSelectPosition != position) {
                mSelectPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
