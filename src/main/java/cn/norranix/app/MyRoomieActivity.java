/*
 * Lists the user's roommates. initView asks PassportService for the user's apartment. When the
 * success flag is 1, the shiyou list from the response is kept in roomieInfosList and passed to
 * fillRoomieData, which inflates one row per entry into layout_roomie. A row either shows the
 * occupant's details or, when the entry's status is not 1, hides them and shows a clickable panel
 * that opens TuijianActivity. Failures only show a toast.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MyApartment;
import cn.norranix.app.entity.RoomieItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;

public class MyRoomieActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myroomie);
		initView();
	}

	/**
	 * Last list received from the server. It is only written in the success callback.
	 */
	private ArrayList<RoomieItem> roomieInfosList;

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		PassportService psservice = new PassportService(this);
		psservice.getMyApartment(Constant.userInfo.getUid(),
				new HttpCallback<GenEntity<MyApartment>>() {

					@Override
					public void success(GenEntity<MyApartment> t) {
						if (t.getRetsuces() == 1) {
							roomieInfosList = t.getReqdata().getShiyou();
							fillRoomieData(roomieInfosList);
						} else {
							showToast(t.getRetmsg());
						}
					}

					@Override
					public void error(String message) {
						showToast(message);
					}
				});
	}

	/**
	 * A null list leaves the container untouched. Otherwise the container is cleared first, so a
	 * repeated call replaces the rows instead of appending to them; an empty list leaves it empty.
	 */
	private void fillRoomieData(ArrayList<RoomieItem> list) {
		if (list != null) {
			LinearLayout roomsLayout = (LinearLayout) findViewById(R.id.layout_roomie);
			roomsLayout.removeAllViews();
			for (int i = 0; i < list.size(); i++) {
				RoomieItem roomie = list.get(i);
				// Inflated without a parent, so the root's layout attributes from the XML are
				// ignored and addView gives the row the container's default layout parameters.
				LinearLayout roomieItem = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.layout_myaptm_roomie, null);
				LinearLayout layout_room = (LinearLayout) roomieItem
						.findViewById(R.id.layout_roomie1);
				RelativeLayout layout_tuijian = (RelativeLayout) roomieItem
						.findViewById(R.id.layout_tuijian);

				TextView num = (TextView) roomieItem
						.findViewById(R.id.txt_room_num);
				ImageView img_sex = (ImageView) roomieItem
						.findViewById(R.id.img_sex1);
				TextView name = (TextView) roomieItem
						.findViewById(R.id.txt_name1);
				TextView job = (TextView) roomieItem.findViewById(R.id.txt_job1);
				TextView star = (TextView) roomieItem
						.findViewById(R.id.txt_star1);

				// Status 1 selects the details view; any other value, for example 0, selects the
				// panel.
				if (roomie.getStatus() == 1) {
					// 屏蔽推荐
					layout_room.setVisibility(View.VISIBLE);
					layout_tuijian.setVisibility(View.GONE);
					// 填充数据
					if (roomie.getXingbie().equals("小伙")) {
						img_sex.setImageDrawable(getResources().getDrawable(
								R.drawable.apartment_sex_boy_new));
					} else {
						img_sex.setImageDrawable(getResources().getDrawable(
								R.drawable.apartment_sex_girl_new));
					}
					ZUtil.setTextOfTextView(num,
							roomie.getFangjianhao() + "房间");
					ZUtil.setTextOfTextView(name, roomie.getXingming());
					ZUtil.setTextOfTextView(job, roomie.getZhiye());
					ZUtil.setTextOfTextView(star, roomie.getXingzuo());
				} else {
					// The room number label is set in both branches, so panel rows still show
					// which room they stand for.
					ZUtil.setTextOfTextView(num,
							roomie.getFangjianhao() + "房间");
					// 显示推荐
					layout_room.setVisibility(View.GONE);
					layout_tuijian.setVisibility(View.VISIBLE);
					// Each row gets its own listener, but every panel opens the same screen and
					// passes nothing about its row.
					layout_tuijian.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(MyRoomieActivity.this,
									TuijianActivity.class));
						}
					});
				}
				roomsLayout.addView(roomieItem);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
