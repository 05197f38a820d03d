/*
 * Shows the current user's apartment in two tabs: details in a scroll view and roommates in a
 * list. onCreate builds the Volley queue and image loader before initViews, because the later
 * avatar load in bindApartment needs the loader. initViews selects the detail tab, requests the
 * apartment from PassportService and wires the clicks. bindApartment fills the detail views and
 * stores the manager's mobile number, which the phone tap later dials through CallUtil.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.norranix.app.entity.MyApartment;
import cn.norranix.app.entity.RoomieItem;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.CallUtil;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ViewUtils;
import cn.norranix.app.adapter.RoomieAdapter;
import cn.norranix.app.imagecache.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class MyApartmentActivity extends BaseActivity implements View.OnClickListener
{

	private ScrollView detailScroll;
	ListView roomieList;
	private TextView detailTab, roomiesTab;
	ArrayList<RoomieItem> roomies;
	RoomieAdapter roomieAdapter;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	/**
	 * The manager's mobile number, cached by bindApartment and read by the phone number click.
	 */
	private String phone;

	private void initViews()
	{
		detailScroll = (ScrollView) findViewById(R.id.detailScroll);
		roomieList = (ListView) findViewById(R.id.roomieList);
		detailTab = (TextView) findViewById(R.id.detailTab);
		roomiesTab = (TextView) findViewById(R.id.roomiesTab);
		// Only the selected flags are set here; the visibility of the two tab views is left as the
		// layout defines it.
		detailTab.setSelected(true);
		roomiesTab.setSelected(false);
		// Constant.userInfo must be set before this screen opens, because getUid() is called on it
		// without a check. The result arrives through ApartmentCallback.
		new PassportService(this).getMyApartment(Constant.userInfo.getUid(), new ApartmentCallback(this));

		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.apt_phone_number).setOnClickListener(this);
		detailTab.setOnClickListener(this);
		roomiesTab.setOnClickListener(this);
	}

	/**
	 * Compares against the two stored tab views; any other view changes nothing. Visibility and
	 * selected state flip together, so the highlighted tab always matches the content shown.
	 */
	private void selectTab(View v)
	{
		if (v.equals(detailTab))
		{
			detailScroll.setVisibility(View.VISIBLE);
			roomieList.setVisibility(View.GONE);
			detailTab.setSelected(true);
			roomiesTab.setSelected(false);
		} else if (v.equals(roomiesTab))
		{
			detailScroll.setVisibility(View.GONE);
			roomieList.setVisibility(View.VISIBLE);
			detailTab.setSelected(false);
			roomiesTab.setSelected(true);
		}
	}

	void bindApartment(final MyApartment pApartment)
	{
		// Every field is read from getGongyu() and getGuanjia() without a null check, so the
		// apartment must arrive with both parts filled.
		ViewUtils.setText(findViewById(R.id.apt_banner_title), pApartment.getGongyu().getBiaoti());
		ViewUtils.setText(findViewById(R.id.apt_detail_serial), pApartment.getGongyu().getBianhao());
		ViewUtils.setText(findViewById(R.id.apt_detail_address), pApartment.getGongyu().getDizhi());
		ViewUtils.setText(findViewById(R.id.apt_detail_summary), pApartment.getGongyu().getGaikuang());
		// Formats the monthly rent; for example, a zujin of 2500 gives "￥2500/月".
		ViewUtils.setText(findViewById(R.id.apt_rent_price), "￥" + pApartment.getGongyu().getZujin() + "/月");
		ViewUtils.setText(findViewById(R.id.apt_detail_huxing), pApartment.getGongyu().getHuxing());
		// phone stays null until the apartment data is bound. A tap on the number before then
		// passes null to CallUtil.callWithEdit, which then does nothing.
		phone = pApartment.getGuanjia().getMobile();
		ViewUtils.setText(findViewById(R.id.apt_manager_name), "管家：" + pApartment.getGuanjia().getXingming());
		ViewUtils.setText(findViewById(R.id.apt_phone_number), pApartment.getGuanjia().getMobile());
		((NetworkImageView) findViewById(R.id.apt_manager_avatar)).setImageUrl(pApartment.getGuanjia().getTouxiang(),
		        imageLoader);
		((NetworkImageView) findViewById(R.id.apt_manager_avatar)).setErrorImageResId(R.drawable.default_pic);
		((NetworkImageView) findViewById(R.id.apt_manager_avatar)).setDefaultImageResId(R.drawable.default_pic);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backButton:
			goback();
			break;
		case R.id.detailTab:
			selectTab(detailTab);
			break;
		case R.id.roomiesTab:
			selectTab(roomiesTab);
			break;
		case R.id.apt_phone_number:
			// Passes whatever phone holds when the tap happens.
			CallUtil.callWithEdit(this, phone);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
		// The queue is created before initViews so that imageLoader already exists when data is
		// bound.
		requestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		// Stops the queue so pending image requests do not outlive the activity.
		requestQueue.stop();
		super.onDestroy();
	}

	@Override
	protected void onRestart()
	{

		super.onRestart();
	}

}
