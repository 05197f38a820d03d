/*
 * Builds the service tab: a card for the user's apartment, a badge dot, and a set of entries that
 * each open a screen. onCreate registers with the default EventBus and creates the Volley queue
 * and image loader used for the apartment picture; onDestroy unregisters and stops that queue.
 * onCreateView inflates the layout, and initView wires the views, resets the card through
 * fillData, and fetches the apartment through getMyApmt when Constant.isLogin is set and
 * getIs_zuke() returns 1. Login and exit events arriving through onEvent, and a successful return
 * from request 402, run the reset or the fetch again. isGetInfo records whether the card already
 * holds fetched data, so a login event does not fetch it twice.
 */
package cn.norranix.app.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.BaojieListActivity;
import cn.norranix.app.BaoxiuListActivity;
import cn.norranix.app.HeTongActivity;
import cn.norranix.app.LoginRegisterActivity;
import cn.norranix.app.MyDianbiaoActivity;
import cn.norranix.app.MyRoomieActivity;
import cn.norranix.app.OnlineXuzuOneActivity;
import cn.norranix.app.PayHistoryListActivity;
import cn.norranix.app.QuestionActivity;
import cn.norranix.app.R;
import cn.norranix.app.RoomPasswordActivity;
import cn.norranix.app.ShuiQiActivity;
import cn.norranix.app.TeQuanActivity;
import cn.norranix.app.TousuActivity;
import cn.norranix.app.WapActivity;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MyApartment;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.CircleNetworkImage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.Random;

public class FragmentThree extends Fragment implements View.OnClickListener {
	
	private View fragmentView;
	private RelativeLayout layout_info;
	/**
	 * Holds the last apartment returned with getRetsuces() == 1 and is null until then, which is
	 * why the renewal entry checks it before reading getXuzu().
	 */
	private MyApartment mApmt;
	/**
	 * Shared by the renewal and password entries; the manual entry declares its own local Intent
	 * instead.
	 */
	private Intent intent;
	// apartment data
	private ImageView img_background;
	private CircleNetworkImage img_apmt;
	private TextView name;
	private TextView address;
	private TextView roomAddress;
	private ImageView point;
	/**
	 * Set true only after a successful fetch and cleared by fillData, so the login branch of
	 * onEvent skips a second request while the card is filled.
	 */
	private boolean isGetInfo = false;
	private ImageView img_anim_water;
	/**
	 * Created in onCreate and stopped in onDestroy; it backs mImageLoader, which keeps bitmaps in
	 * a BitmapCache.
	 */
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Paired with unregister in onDestroy. Between the two calls onEvent receives BaseEvent
		// posts, including the one this fragment posts itself from the bill entry.
		EventBus.getDefault().register(this);
		
		mRequestQueue = Volley.newRequestQueue(getActivity());
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
	
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Stops the dispatchers of the queue made in onCreate, so no image request from
		// fillApmtData runs after the fragment is gone.
		mRequestQueue.stop();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		fragmentView = inflater.inflate(R.layout.fragment_three, container, false);

		initView(fragmentView);

		return fragmentView;
	}

	private void initView(View view) {

		img_apmt = (CircleNetworkImage) view
				.findViewById(R.id.img_apmt_pic);

		img_anim_water = (ImageView) view.findViewById(R.id.img_anim_water);
		// The cast below holds only if this resource inflates to an AnimationDrawable, and its
		// frames play only after start() is called.
		img_anim_water.setImageResource(R.anim.service_water);
		AnimationDrawable animationDrawable = (AnimationDrawable) img_anim_water
				.getDrawable();
		animationDrawable.start();

		layout_info = (RelativeLayout) view.findViewById(R.id.layout_info);

		img_background = (ImageView) view.findViewById(R.id.img_background);

		name = (TextView) view.findViewById(R.id.txt_apmt_name);
		address = (TextView) view.findViewById(R.id.txt_apmt_address);
		roomAddress = (TextView) view
				.findViewById(R.id.txt_apmt_room_address);

		point = (ImageView) view.findViewById(R.id.img_point);

		// nextInt(2) returns 0 or 1, so i % 2 == 1 means i == 1, and each of the two backgrounds
		// is picked with equal odds.
		Random rd = new Random();
		int i = rd.nextInt(2);
		if (i % 2 == 1) {

			// Both branches bypass Picasso's memory cache for reading and for storing, and resize
			// the image to 480x225 pixels before setting it.
			Picasso.with(getActivity()).load(R.drawable.bg_service_top1)
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.resize(480, 225).into(img_background);

		} else {
			Picasso.with(getActivity()).load(R.drawable.bg_service_top2)
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.resize(480, 225).into(img_background);

		}

		initPoint();

		setListener(view);
		fillData(view);

		// Constant.isLogin is tested first, so Constant.userInfo is read only when a user is
		// logged in.
		if (Constant.isLogin && Constant.userInfo.getIs_zuke() == 1){
			getMyApmt();
		} 
	
	}

	/**
	 * Reads the integer stored under jiaofei_num in AppConfig. A value of 0 hides the dot, and any
	 * other value, for example 3, shows it. The bill entry hides the dot without changing the
	 * stored value, so the next call shows it again.
	 */
	private void initPoint() {
		AppConfig config = AppConfig.getInstance(getActivity()
				.getApplicationContext());

		int jiaofeiNum = config.getInt("jiaofei_num");

		if (jiaofeiNum == 0) {
			point.setVisibility(View.GONE);
		} else {
			point.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requests the apartment for Constant.userInfo.getUid() through PassportService. When
	 * getRetsuces() == 1 it stores the returned guanjia object in Constant.guanjiaInfo, where
	 * other code can read it, keeps the apartment in mApmt, fills the card and sets isGetInfo. On
	 * any other result, or on error, it only shows the message as a toast and leaves the card as
	 * it was.
	 */
	private void getMyApmt() {
		new PassportService(getActivity()).getMyApartment(
				Constant.userInfo.getUid(),
				new HttpCallback<GenEntity<MyApartment>>() {

					@Override
					public void success(GenEntity<MyApartment> t) {
						if (t.getRetsuces() == 1) {
							Constant.guanjiaInfo = t.getReqdata().getGuanjia();
							mApmt = t.getReqdata();
							fillApmtData(mApmt);
							isGetInfo = true;
						} else {
							Toast.makeText(getActivity(), t.getRetmsg(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void error(String message) {
						Toast.makeText(getActivity(), message,
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Shows the card, blanks the name line and writes the room number. The second line joins
	 * getXiaoquname() and getBiaoti() with no separator, and the picture URL appends
	 * getDaibiaotu() to a fixed upload prefix. The placeholder and error images are set before
	 * setImageUrl, so the default image appears while the load is slow or after it fails.
	 */
	private void fillApmtData(MyApartment mApmt) {
		layout_info.setVisibility(View.VISIBLE);
		name.setText("");
		address.setText("Room  " + mApmt.getGongyu().getFangjianhao());
		roomAddress.setText(mApmt.getGongyu().getXiaoquname()
				+ mApmt.getGongyu().getBiaoti()); 
		String imgUrl = "http://img.rental-app.example/upload" + mApmt.getGongyu().getDaibiaotu();
		
		img_apmt.setErrorImageResId(R.drawable.img_default_small);
		img_apmt.setDefaultImageResId(R.drawable.img_default_small);
		img_apmt.setImageUrl(imgUrl, mImageLoader);
	}

	/**
	 * Every entry shares this fragment as its listener, and onClick tells the entries apart by
	 * view id.
	 */
	private void setListener(View view) {
		view.findViewById(R.id.txt_hetong).setOnClickListener(this);
		view.findViewById(R.id.txt_zhangdan).setOnClickListener(this);
		view.findViewById(R.id.txt_shiyou).setOnClickListener(this);
		view.findViewById(R.id.txt_mima).setOnClickListener(this);
		view.findViewById(R.id.txt_weixiu).setOnClickListener(this);
		view.findViewById(R.id.txt_live_baojie).setOnClickListener(this);
		view.findViewById(R.id.txt_live_xuzu).setOnClickListener(this);
		view.findViewById(R.id.txt_tousu).setOnClickListener(this);
		view.findViewById(R.id.txt_shouce).setOnClickListener(this);
		view.findViewById(R.id.txt_shuiqi).setOnClickListener(this);
		view.findViewById(R.id.txt_dianbiao).setOnClickListener(this);
		view.findViewById(R.id.txt_question).setOnClickListener(this);
		view.findViewById(R.id.txt_tequan).setOnClickListener(this);
	}

	/**
	 * Returns the card to its signed-out state: info hidden, default image shown, and isGetInfo
	 * cleared so that the next login event fetches again.
	 */
	private void fillData(View view) {	
		isGetInfo = false;
		layout_info.setVisibility(View.GONE);
		img_apmt.setErrorImageResId(R.drawable.img_default_small);
		img_apmt.setDefaultImageResId(R.drawable.img_default_small);
		img_apmt.setImageResource(R.drawable.img_default_small);
	}

	/**
	 * Opens the login screen with dialog_enter as the entry animation and do_nothing as the exit
	 * animation.
	 */
	private void loginAndRegister() {
		startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
		getActivity().overridePendingTransition(R.anim.dialog_enter,
				R.anim.do_nothing);
	}

	/**
	 * Most entries follow one pattern: without login, open the login screen; logged in but with
	 * getIs_zuke() other than 1, show a toast saying the user is not a tenant; otherwise open the
	 * screen. The question entry skips both checks, and the renewal entry adds a third check on
	 * mApmt.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_hetong:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							HeTongActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_zhangdan:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							PayHistoryListActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			
			// Posted whatever the login state, after the login or tenant branch has run, and the
			// local dot is then hidden; onEvent here takes no action for this event type.
			BaseEvent e = new BaseEvent();
			e.what = EventType.EVENTBUS_ZHANGDANPOINT;
			EventBus.getDefault().post(e);
			
			point.setVisibility(View.GONE);
			break;
			
		case R.id.txt_shuiqi:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							ShuiQiActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;
			
		case R.id.txt_dianbiao:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(), MyDianbiaoActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_weixiu:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							BaoxiuListActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_live_xuzu:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					// mApmt stays null until getMyApmt succeeds, so a tap before the fetch returns
					// shows the toast saying the room is not yet due for renewal.
					if (mApmt != null && mApmt.getXuzu() == 1) {
						intent = new Intent(getActivity(), OnlineXuzuOneActivity.class);
						intent.putExtra("mobile", Constant.userInfo.getMobile());
						intent.putExtra("fangjian_bianhao", mApmt.getGongyu().getBianhao());
						// Request code 402 is matched in onActivityResult, where RESULT_OK
						// triggers a fresh getMyApmt so that mApmt and the card are reloaded.
						startActivityForResult(intent, 402);
					} else {
						Toast.makeText(getActivity(), "抱歉！该房间未到续租时间~",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_live_baojie:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							BaojieListActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_mima:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					intent = new Intent(getActivity(), RoomPasswordActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_shiyou:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							MyRoomieActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_tousu:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							TousuActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;

		case R.id.txt_shouce:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					// This local Intent shadows the field and opens WapActivity on the user manual
					// page with sharing turned off.
					Intent intent = new Intent(getActivity(),
							WapActivity.class);
					intent.putExtra("title", "用户手册");
					intent.putExtra("isShare", false);
					intent.putExtra("url", "http://m.rental-app.example/shouce.html?app=1");
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;
		case R.id.txt_question:
			startActivity(new Intent(getActivity(),
					QuestionActivity.class));
			break;
		case R.id.txt_tequan:
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					startActivity(new Intent(getActivity(),
							TeQuanActivity.class));
				} else {
					Toast.makeText(getActivity(), "抱歉！您还不是我们的租客~",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loginAndRegister();
			}
			break;
		}

	}

	/**
	 * On EVENTBUS_EXIT it resets the card and rereads the badge count. On EVENTBUS_LOGIN with
	 * Constant.isLogin set, getIs_zuke() == 1 rereads the badge and fetches the apartment only
	 * when isGetInfo is false, and any other value resets the card. Other event types, such as the
	 * bill badge event, fall through.
	 */
	public void onEvent(BaseEvent event) {

		if (event.what == EventType.EVENTBUS_EXIT) {
			fillData(fragmentView);
			initPoint();
		} else if (event.what == EventType.EVENTBUS_LOGIN) {
			if (Constant.isLogin) {
				if (Constant.userInfo.getIs_zuke() == 1) {
					initPoint();
					
					if (!isGetInfo) {
						getMyApmt();
					}
				} else {
					fillData(fragmentView);
				}
			}
		}

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
		case 402:
			// RESULT_OK is Activity's static constant reached through an instance; any other
			// result code, such as a cancelled renewal, leaves the card unchanged.
			if (resultCode == getActivity().RESULT_OK) {
				
				getMyApmt();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	

}
