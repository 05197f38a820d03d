/*
 * Shows a paged, pull-to-refresh list of items from HaiwanListManager. On a tap it exchanges the
 * item's haiwanid for a sign-in link, which opens in CreditActivity. Pull-to-refresh calls
 * loadData, which clears the manager first, and pull-up calls loadMoreData, which takes the
 * manager's accumulated list. Each load outcome ends in onLoad, which stops the list's spinners
 * and turns pull-up off once the manager reports the last page. The three Page methods choose
 * which one of the list, the empty image and the progress bar is visible.
 */
package cn.norranix.app.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.norranix.app.CreditActivity;
import cn.norranix.app.LoginRegisterActivity;
import cn.norranix.app.MainActivity;
import cn.norranix.app.R;
import cn.norranix.app.adapter.HaiwanAdapter;
import cn.norranix.app.entity.DuiBaUrl;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.HaiwanItem;
import cn.norranix.app.entity.HaiwanList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.HaiwanListManager;
import cn.norranix.app.service.DuiBaService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class FragmentTwo extends Fragment {
	private View fragmentView;
	private XListView mListView;
	private HaiwanListManager mManager;
	private ArrayList<HaiwanItem> mList;
	private HaiwanAdapter mAdapter;
	private ImageView empty;
	private ProgressBar mProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		fragmentView = inflater.inflate(R.layout.fragment_two, container, false);

		// The manager must exist before initView, because initView calls loadData at once.
		mManager = new HaiwanListManager(getActivity());

		initView(fragmentView);

		return fragmentView;
	}

	@SuppressLint("NewApi")
	private void initView(View fragmentView) {
		 mListView = (XListView) fragmentView.findViewById(R.id.list);
		 empty = (ImageView) fragmentView.findViewById(R.id.img_empty);
		 mProgressBar = (ProgressBar) fragmentView.findViewById(R.id.progressbar);
	
		loadData();

		// onLoad may later turn pull-up off again when the manager reports the last page.
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);

		setListener();

	}

	private void setListener() {
		empty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the empty image shows the progress bar and requests the first page
				// again.
				PageIsLoading();
				loadData();
			}
		});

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
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// the list has a header, so map the row to its item through the adapter
				int index = (int) ((Adapter) parent.getAdapter())
						.getItemId(position);
				// Without login the tap opens the login screen instead of requesting a link.
				if (Constant.isLogin) {
					getUrl(mList.get(index).getHaiwanid());
				} else {
					startActivity(new Intent(getActivity(),
							LoginRegisterActivity.class));
					getActivity().overridePendingTransition(R.anim.dialog_enter,
							R.anim.do_nothing);

				}

			}
		});

	}

	/**
	 * Shows a progress dialog, then asks DuiBaService for the link, passing the uid as a string.
	 * Each outcome dismisses the dialog. A getRetsuces() of 1 opens CreditActivity with a white
	 * nav colour and a black title colour, any other result shows the server message, and a
	 * network error also switches MainActivity to tab 1.
	 */
	private void getUrl(String haiwanid) {
		
		final ProgressDialog progressDialog = ProgressDialog.show(
				getActivity(), null, "加载中...");
		progressDialog.show();

		new DuiBaService(getActivity()).getDuiBaLoginedUrl(
				Constant.userInfo.getUid() + "", haiwanid,
				new HttpCallback<GenEntity<DuiBaUrl>>() {

					@Override
					public void success(GenEntity<DuiBaUrl> t) {
						if (t.getRetsuces() == 1) {
							progressDialog.dismiss();
							Intent intent = new Intent(getActivity(),
									CreditActivity.class);
							intent.putExtra("navColor", "#ffffff");
							intent.putExtra("titleColor", "#000000");
							intent.putExtra("url", t.getReqdata().getUrl());
							startActivity(intent);

						} else {
							progressDialog.dismiss();
							Toast.makeText(getActivity(), t.getRetmsg(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void error(String message) {
						progressDialog.dismiss();
						Toast.makeText(getActivity(), "登录积分商城失败",
								Toast.LENGTH_SHORT).show();
						((MainActivity) getActivity()).setTab(1);
					}
				});
	}

	/**
	 * Clears the manager so paging restarts, then replaces mList with the first page and builds a
	 * new adapter for it. An empty list, a getRetsuces() other than 1, or an error shows the empty
	 * image instead.
	 */
	private void loadData() {
		mManager.clear();
		
		mManager.getList(new HttpCallback<GenEntity<HaiwanList>>() {

			@Override
			public void success(GenEntity<HaiwanList> t) {
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata().getList();
					if (mList.size() == 0) {
						PageIsEmpty();
					} else {
						PageIsSuccess();
						mAdapter = new HaiwanAdapter(getActivity(),mList);
						mListView.setAdapter(mAdapter);
					}
				} else {
					PageIsEmpty();
				}
				onLoad();
			}

			@Override
			public void error(String message) {
				PageIsEmpty();
				onLoad();
			}
		});
	
	}
	
	/**
	 * On success it reads getAllList(), the pages loaded so far, and gives that list to the
	 * existing adapter; on failure only onLoad runs, so the rows already shown stay.
	 */
	private void loadMoreData() {
		mManager.searchMore(new HttpCallback<GenEntity<HaiwanList>>() {

			@Override
			public void success(GenEntity<HaiwanList> t) {
				if (t.getRetsuces() == 1) {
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
	
	private void PageIsSuccess() {
		mProgressBar.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
	}

	private void PageIsLoading() {
		mProgressBar.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
		mListView.setVisibility(View.GONE);
	}

	private void PageIsEmpty() {
		mProgressBar.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	/**
	 * Runs after every load outcome so that both refresh spinners stop, and sets the refresh time
	 * label to a fixed "just now" text.
	 */
	private void onLoad() {
		
		if (mManager.isLastPage()) {
			mListView.setPullLoadEnable(false);
		} else {

			mListView.setPullLoadEnable(true);
		}

		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}
	
	public void notifyPage() {
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}
}
