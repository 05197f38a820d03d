/*
 * Adds pull-to-refresh and load-more to a ListView, using a plain text header and footer. Three
 * things ask the listener: a downward drag of over 120 px that ends with the first row shown, a
 * scroll that stops at the last position, or a tap on the footer. The refreshing and loading flags
 * block repeats until stopRefresh or stopLoadMore clears them. Both start steps do nothing while
 * their feature is off or no listener is set.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks its listener to refresh when pulled down at the top, and to load more when
 * scrolled to its end. A footer line says whether more can be loaded.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListener;
	private boolean mPullRefreshEnable = true;
	private boolean mPullLoadEnable = false;
	private boolean mRefreshing = false;
	private boolean mLoading = false;
	/**
	 * Raw Y of the current press, or -1 when no press is being tracked.
	 */
	private float mDownY = -1;
	private final TextView mHeader;
	private final TextView mFooter;
	private String mRefreshTime = "";

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setVisibility(View.GONE);
		addHeaderView(mHeader, null, false);
		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		mFooter.setText("查看更多");
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The list listens to its own scroll states; a later setOnScrollListener call replaces
		// this and stops load-more on scroll.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(android.widget.ListAdapter adapter) {
		// The footer is added once, however often an adapter is set.
		if (getFooterViewsCount() == 0) {
			addFooterView(mFooter, null, false);
		}
		mFooter.setVisibility(mPullLoadEnable ? View.VISIBLE : View.GONE);
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
	}

	public void stopRefresh() {
		mRefreshing = false;
		mHeader.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooter.setText("查看更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// For example, down at 300 and up at 450 gives 150 > 120, so a refresh starts if
			// position 0 is shown; a cancel counts like a lift.
			if (mDownY >= 0 && ev.getRawY() - mDownY > 120 && getFirstVisiblePosition() == 0) {
				startRefresh();
			}
			mDownY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		if (!mPullRefreshEnable || mRefreshing || mListener == null) return;
		mRefreshing = true;
		mHeader.setText("正在刷新… 上次更新: " + mRefreshTime);
		mHeader.setVisibility(View.VISIBLE);
		mListener.onRefresh();
	}

	private void startLoadMore() {
		if (!mPullLoadEnable || mLoading || mListener == null) return;
		mLoading = true;
		mFooter.setText("正在加载…");
		mListener.onLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so this fires when the last position is shown
		// as scrolling comes to rest.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
