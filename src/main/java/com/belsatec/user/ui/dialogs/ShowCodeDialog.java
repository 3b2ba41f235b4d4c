/*
 * Shows a six-character pickup code as animated TickerView digits, together with an order number
 * and a tappable list of AvailableKeybinetBean entries shown by address. The constructor inflates
 * the layout, starts the tickers code_0 to code_5 at "0" and sizes the window. setShowCode then
 * fills the list, checks the code, shows the dialog and rolls each ticker to its character 800 ms
 * later through mHandler. BottomAdapter and the item click listener read the same list held in
 * mBottomMenus, so a tap at a position resolves to the entry drawn in that row.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.model.OrderStatusSaveCodeModel;
import com.belsatec.user.ui.view.MyViewHolder;
import com.belsatec.user.utils.MapListUtils;
import com.belsatec.user.utils.ScreenUtils;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * description: 柜格信息
 */

public class ShowCodeDialog extends Dialog {

    /**
     * Bound to the Looper of the thread that builds the dialog; setShowCode posts the delayed
     * ticker update through it.
     */
    private Handler mHandler = new Handler();
    /**
     * The same list object is handed to BottomAdapter, and the item click listener indexes into it
     * by row position.
     */
    private List<OrderStatusSaveCodeModel.AvailableKeybinetBean> mBottomMenus;
    private BottomAdapter mBottomAdapter;
    private Context mContext;
    /**
     * Created on the first row tap and reused on later taps.
     */
    private MapListUtils mMapListUtils;
    private ListView mListView;
    private TextView text_order_sn;

    public ShowCodeDialog(Context context) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_show_code_dialog, null, false);
        AutoUtils.autoSize(contentView);
        text_order_sn = contentView.findViewById(R.id.text_order_sn);
        mListView = contentView.findViewById(R.id.list_view);
        setContentView(contentView);
        final Resources resources = mContext.getResources();
        for (int i = 0; i < 6; i++) {
            // getIdentifier returns 0 when no id named code_i exists in the package, so a missing
            // ticker id is skipped rather than looked up and cast.
            int codeId = resources.getIdentifier("code_" + i, "id", mContext.getPackageName());
            // Each ticker gets the default number list, a decelerating animation and a monospace
            // face, and starts at "0" so the later setText animates from zero to its character.
            if (codeId != 0) {
                ((TickerView) findViewById(codeId)).setCharacterList(TickerUtils.getDefaultNumberList());
                ((TickerView) findViewById(codeId)).setAnimationInterpolator(new DecelerateInterpolator());
                ((TickerView) findViewById(codeId)).setTypeface(Typeface.MONOSPACE);
                ((TickerView) findViewById(codeId)).setText("0");
            }
        }

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); // 背景透明
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is scaled by AutoUtils from 650 design units instead of being a raw pixel count;
        // height follows the content.
        lp.width = AutoUtils.getPercentWidthSize(650);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

    }

    /**
     * Call this after construction, on the thread that owns mHandler. The list and its click
     * handling are set up before the code check, so they are in place even on an early return. The
     * dialog is only shown for a code of exactly six characters.
     */
    public void setShowCode(OrderStatusSaveCodeModel dataBean) {
        final String code = dataBean.getSave_code().getSavecode();
        String orders_sn = dataBean.getClean_order().getOrders_sn();

        mBottomMenus = dataBean.getAvailable_keybinet();
        mBottomAdapter = new BottomAdapter();
        mBottomAdapter.setData(mBottomMenus);
        setListViewHeight(mListView, mBottomMenus);
        mListView.setAdapter(mBottomAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null == mMapListUtils) {
                    mMapListUtils = new MapListUtils(mContext);
                }
                OrderStatusSaveCodeModel.AvailableKeybinetBean keysBean = mBottomMenus.get(position);

                // BaseApp.lat and lng are concatenated with "" so they are passed as strings, next
                // to the tapped entry's coordinates; the address is passed in both of the last two
                // arguments.
                mMapListUtils.showMap(BaseApp.lat + "", BaseApp.lng + "", keysBean.getLatitude(), keysBean.getLongitude(), keysBean.getAddr(), keysBean.getAddr());
            }
        });

        // This check guards chars[i] in the delayed loop, because a length of 6 makes indexes 0 to
        // 5 valid. For null or "12345" the method returns here: the dialog is not shown and the
        // order number is left as it was.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            return;
        }
        text_order_sn.setText(TextUtils.isEmpty(orders_sn) ? "" : orders_sn);
        final char[] chars = code.toCharArray();

        final Resources resources = mContext.getResources();
        // show() runs before the delayed post so the tickers are on screen when they start
        // rolling. For code "482913", 800 ms later code_0 rolls from 0 to 4, code_1 from 0 to 8,
        // and so on.
        show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 6; i++) {
                    int codeId = resources.getIdentifier("code_" + i, "id", mContext.getPackageName());
                    if (codeId != 0) {
                        ((TickerView) findViewById(codeId)).setText(String.valueOf(chars[i]));
                    }
                }
            }
        }, 800);
    }

    /**
     * Caps the list at three tenths of the screen height once it has three or more rows. On a 1920
     * px screen that is 1920 * 3 / 10 = 576 px. With fewer rows the layout's own height is kept,
     * and multiplying before dividing avoids losing precision in integer division.
     */
    private void setListViewHeight(ListView listView, List<OrderStatusSaveCodeModel.AvailableKeybinetBean> cabinets) {
        if (cabinets.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(mContext) * 3 / 10;
            listView.setLayoutParams(layoutParams);
        }
    }

    // 适配器 ListView 适配器
    public class BottomAdapter extends BaseAdapter {
        private List<OrderStatusSaveCodeModel.AvailableKeybinetBean> mDataBeen;
        /**
         * Position of the row drawn in color_green. The value -1 matches no row, so every row
         * starts in color_title.
         */
        private int mSelectPosition = -1;

        public void setData(List<OrderStatusSaveCodeModel.AvailableKeybinetBean> dataBeen) {
            this.mDataBeen = dataBeen;
        }

        @Override
        public int getCount() {
            return mDataBeen.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the Integer 0 when no data is set, and otherwise the bean at the position.
            return mDataBeen == null ? 0 : mDataBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder = MyViewHolder.create(convertView, parent, R.layout.layout_code_item);
            holder.getTv(R.id.tv_title).setText(mDataBeen.get(position).getAddr());
            // Both branches set a colour, so whatever view MyViewHolder returns ends up with the
            // colour for this position.
            if (mSelectPosition == position) {
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
            } else {
                holder.getTv(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_title));
            }
            return holder.convertView;
        }

        public void changeSelected(int positon) {
            // Skips notifyDataSetChanged when the position is unchanged, which avoids redrawing
            // every row.
            if (mSelectPosition != positon) {
                mSelectPosition = positon;
                notifyDataSetChanged();
            }
        }
    }
}
