/*
 * RecyclerView that adds pull-to-refresh and load-more on top of an LRecyclerAdapter. A downward
 * drag at the top grows the header, and release past a density-scaled threshold calls onRefresh.
 * Scrolling until the footer row is visible calls onLoadMore. mRefreshing and mLoading block
 * further triggers until refreshComplete, setNoMore or the network-error path clear them.
 * setAdapter must receive the wrapping adapter before either trigger can fire, since setFooter and
 * setPull use mAdapter. The layout manager must be a StaggeredGridLayoutManager, because
 * lastVisible and atTop cast to it.
 */
package com.belsatec.user.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belsatec.user.refreshview.interfaces.OnLoadMoreListener;
import com.belsatec.user.refreshview.interfaces.OnNetWorkErrorListener;
import com.belsatec.user.refreshview.interfaces.OnRefreshListener;

/**
 * 下拉刷新、滑到底部加载更多的列表
 */
public class LRecyclerView extends RecyclerView {
    private LRecyclerAdapter mAdapter;
    private View mEmptyView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMore;
    private float mDownY;
    private int mPull;
    private final int mThreshold;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60dp in pixels. At density 3 that is 180px, reached after a 360px drag because the pull
        // is halved.
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 底部露出时加载下一页
                if (mLoadMoreListener != null && mLoadMoreEnabled && !mLoading && !mRefreshing && !mNoMore
                        && mAdapter.getInnerCount() > 0 && lastVisible() == mAdapter.getItemCount() - 1) {
                    // Set before the listener runs, so scroll events during the request do not
                    // call onLoadMore again. The condition also requires inner items, so an empty
                    // list never loads more.
                    mLoading = true;
                    setFooter("正在加载...");
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    // 列表用 StaggeredGridLayoutManager
    private int lastVisible() {
        // Highest last-visible position across all spans, or -1 if none.
        int last = -1;
        for (int p : ((StaggeredGridLayoutManager) getLayoutManager()).findLastVisibleItemPositions(null)) {
            last = Math.max(last, p);
        }
        return last;
    }

    // 第一条完整可见即在顶部(刷新头高度为0, 不算可见)
    private boolean atTop() {
        int first = Integer.MAX_VALUE;
        for (int p : ((StaggeredGridLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPositions(null)) {
            first = Math.min(first, p);
        }
        // Example: spans that report 1 and 3 give 1, which counts as the top.
        return first <= 1;
    }

    public void setAdapter(LRecyclerAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full data-set changes are handled, so item-range notifications leave the
                // empty view as it was. Header and footer rows are ignored in the count.
                if (mEmptyView != null) {
                    boolean empty = mAdapter.getInnerCount() == 0;
                    mEmptyView.setVisibility(empty ? VISIBLE : GONE);
                    setVisibility(empty ? GONE : VISIBLE);
                }
            }
        });
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        // Clears mLoading too, so setNoMore(false) ends a load and blanks the footer.
        mLoading = false;
        setFooter(noMore ? "没有更多了" : "");
    }

    // 网络出错: 底部显示重试, 点击后重新加载
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        mLoading = false;
        mAdapter.mFooterClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler removes itself, so one tap starts one reload until this method is
                // called again.
                mAdapter.mFooterClick = null;
                mLoading = true;
                setFooter("正在加载...");
                listener.reload();
            }
        };
        setFooter("网络异常，点击重试");
    }

    // 结束刷新和加载; 不足一页时不显示底部
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoading = false;
        setPull(0, "");
        if (!mNoMore) {
            // Compares the total inner count, not the size of the last page. With page size 10, 7
            // items give no footer text and 13 items show the prompt.
            setFooter(mAdapter.getInnerCount() < pageSize ? "" : "上拉加载更多");
        }
    }

    private void setFooter(String text) {
        mAdapter.mFooterText = text;
        // Rebinds only when the footer is laid out now. Otherwise the stored text is applied when
        // it is next bound.
        ViewHolder footer = findViewHolderForAdapterPosition(mAdapter.getItemCount() - 1);
        if (footer != null) {
            mAdapter.bindFooter(footer.itemView);
        }
    }

    private void setPull(int height, String text) {
        // mPull keeps the last drag height so the release can compare it with the threshold.
        mPull = height;
        mAdapter.mHeaderHeight = height;
        mAdapter.mHeaderText = text;
        ViewHolder header = findViewHolderForAdapterPosition(0);
        if (header != null) {
            mAdapter.bindHeader(header.itemView);
        }
    }

    // 在顶部下拉超过阈值后松手即刷新
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // While refreshing, touches pass through with no pull handling.
        if (mRefreshEnabled && !mRefreshing && mRefreshListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Upward moves, or moves when the list is not at the top, leave the header as
                    // it was.
                    if (atTop() && e.getY() > mDownY) {
                        // Half the finger distance, so a 200px drag gives a 100px header.
                        int pull = (int) (e.getY() - mDownY) / 2;
                        setPull(pull, pull >= mThreshold ? "松开刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPull >= mThreshold) {
                        mRefreshing = true;
                        // The header stays at threshold height showing the refreshing text until
                        // refreshComplete sets it back to 0.
                        setPull(mThreshold, "正在刷新...");
                        mRefreshListener.onRefresh();
                    } else {
                        setPull(0, "");
                    }
                    break;
            }
        }
        // The event is always passed on, so the list still scrolls normally during a pull.
        return super.dispatchTouchEvent(e);
    }
}
