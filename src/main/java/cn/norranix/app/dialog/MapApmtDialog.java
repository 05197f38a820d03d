/*
 * Shows a bottom-anchored, pull-to-refresh list of apartments for one xiaoqu_id, fetched page by
 * page through ApartmentMapListManager. setData must run before the dialog is shown, since
 * onCreate calls loadData with the stored id at once. loadData clears the manager and requests the
 * first page. loadMoreData requests the next page and points the adapter at the manager's
 * accumulated list. Both paths end in onLoad, which stops the XListView indicators and enables or
 * disables pull-to-load based on the manager's last-page state.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.adapter.ApartmentMapAdapter;
import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.manager.ApartmentMapListManager;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.XListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class MapApmtDialog extends Dialog{
	private Context context;
	private ApartmentMapListManager mManager;
	private ArrayList<ApartmentItem> mList;
	private ApartmentMapAdapter mAdapter;
	private XListView mListView;
	private TextView xiaoquTxt;
	
	private OnOkListener listener;

	private ArrayList<ApartmentItem> mApatrmentList;
	
	private  int id = 0;
	private  int xiaoqu_id = 0;
	private int dialogHeight = 0;
	private int dialogWidth = 0;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	public MapApmtDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// The queue is made once per dialog, then started in onStart and stopped in onStop.
		mRequestQueue = Volley.newRequestQueue(context);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
	}
	
	public void setData(int xiaoqu_id) {
		this.xiaoqu_id = xiaoqu_id;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL);
		
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_map_apmt, null);
		xiaoquTxt = (TextView) view.findViewById(R.id.txt_xiaoqu_name);
		mManager = new ApartmentMapListManager(context);
		mListView = (XListView) view.findViewById(R.id.list_apartment);
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The dialog spans the full screen width and three fifths of its height, for example 1152
		// pixels on a 1920-pixel screen.
		int screenHdight = dm.heightPixels *3/5;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels,screenHdight);
		setContentView(view, params);
		loadData();
		setListener();
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		mRequestQueue.start();
	}

	@Override
	protected void onStop() {
		mRequestQueue.stop();
		super.onStop();
	}

	private void setListener(){
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				loadData();
			}
			
			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});
	}

	private void loadData(){
		// This runs both on first display and on every pull-to-refresh, so the manager is cleared
		// before each fresh request.
		mManager.clear();
		mManager.getList(xiaoqu_id, new HttpCallback<GenEntity<ApartmentList>>() {

			@Override
			public void success(GenEntity<ApartmentList> t) {
					// Only a result flag of 1 with a non-empty list shows the list and sets the
					// header to the first item's xiaoqu name. Any other flag, or an empty list,
					// hides the list.
					if (t.getRetsuces() == 1) {
						mList = t.getReqdata().getList();
						if (mList.size() != 0) {
							mListView.setVisibility(View.VISIBLE);
							mAdapter = new ApartmentMapAdapter(
									context, mList);
							mListView.setAdapter(mAdapter);
							if(mList != null && mList.size() != 0){
								ZUtil.setTextOfTextView(xiaoquTxt, mList.get(0).getXiaoqu_name());
							} else {
								dismiss();
							}
						} else {
							mListView.setVisibility(View.GONE);
						}

					} else {
						mListView.setVisibility(View.GONE);
					}
					// Every success and error path ends in onLoad, so the refresh indicator is
					// always stopped.
					onLoad();
			}
			
			@Override
			public void error(String message) {
				mListView.setVisibility(View.GONE);
				onLoad();
			}
		});
	}
	
	private void loadMoreData(){
		mManager.searchMore(xiaoqu_id, new HttpCallback<GenEntity<ApartmentList>>() {

			@Override
			public void success(GenEntity<ApartmentList> t) {
					if (t.getRetsuces() == 1) {
						// The adapter created by loadData's successful response is reused here and
						// given the whole accumulated list, not just the new page.
						mList = mManager.getAllList();
						mAdapter.setData(mList);
						mAdapter.notifyDataSetChanged();
						onLoad();
					} else {
						onLoad();
					}
			}
			
			@Override
			public void error(String message) {
				onLoad();
			}
		});
	}
	
	private void onLoad() {
		// Pull-to-load stays enabled until the manager reports the last page. Both indicators are
		// stopped whichever action was running.
		if(mManager.isLastPage()){
			mListView.setPullLoadEnable(false);
		}else{
			mListView.setPullLoadEnable(true);
		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}
	
	public void setOnOkListener(OnOkListener listener) {
		this.listener = listener;
	}
	
	public interface OnOkListener {
		public void onOk(int id);
	}
	
	
}
