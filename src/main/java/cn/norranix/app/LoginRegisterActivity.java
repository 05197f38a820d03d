/*
 * Entry screen offering login and registration over crossfading background images. Two stacked
 * ImageViews take turns: each delayed runnable loads the next drawable into one view, fades that
 * view in and the other out, then schedules the opposite runnable four seconds later. Login and
 * registration are started for results, and a RESULT_OK from either closes this screen too.
 * onDestroy removes the pending runnable so the loop stops.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import cn.norranix.app.event.BaseEvent;

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener{

	private Button login, register;
	private ImageView img1, img2;
	
	/**
	 * Both image views share these two animations; fillAfter keeps the faded-in view opaque and
	 * the faded-out view transparent after each two-second fade.
	 */
	AlphaAnimation  in = new AlphaAnimation(0, 1) ;
	AlphaAnimation out = new AlphaAnimation(1, 0) ;
	
	BaseEvent refreshEvent = new BaseEvent();
	
	private Handler handler = new Handler();
	
	/**
	 * getIndex cycles through these four drawables in order.
	 */
	private int[] bg = {R.drawable.bg_login_img1, R.drawable.bg_login_img2, R.drawable.bg_login_img3, R.drawable.bg_login_img4};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_register);
		
		in.setDuration(2000);
		out.setDuration(2000);
		in.setFillAfter(true);
		out.setFillAfter(true);
		out.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		initView();
	}

	private void initView() {
		img1 = (ImageView) findViewById(R.id.img_background1);
		img2 = (ImageView) findViewById(R.id.img_background2);
		// The first call returns 1, so bg[0] appears only after the index wraps.
		img1.setImageResource(bg[getIndex()]);
		initBackground2();
		findViewById(R.id.btn_close).setOnClickListener(this);
		login = (Button) findViewById(R.id.btn_login);
		register = (Button) findViewById(R.id.btn_register);
		login.setOnClickListener(this);
		register.setOnClickListener(this);
	}
	
	/**
	 * initBackground1 and initBackground2 schedule each other, so exactly one runnable is pending
	 * at any time.
	 */
	private void initBackground1() {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				img1.setImageResource(bg[getIndex()]);
				img1.startAnimation(in);
				img2.startAnimation(out);
				initBackground2();
			}
		}, 4000);
	}
	
	private void initBackground2() {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				img2.setImageResource(bg[getIndex()]);
				img2.startAnimation(in);
				img1.startAnimation(out);
				initBackground1();
			}
		}, 4000);
	}
	
	/**
	 * Shared by both runnables and by the first image load; advanced only through getIndex.
	 */
	int i=0;
	
	/**
	 * Increments before reading and wraps at bg.length; starting from 0 the calls return 1, 2, 3,
	 * 0, 1 and so on.
	 */
	private int getIndex() {
		i++;
		if (i == bg.length) {
			i = 0;
		}
		return i;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			goback();
			overridePendingTransition(0, R.anim.dialog_exit);
			break;
			
		case R.id.btn_register:
			startActivityForResult(new Intent(this, RegisterActivity.class),20);
			overridePendingTransition(R.anim.dialog_center_enter, R.anim.do_nothing);
			break;

			
		case R.id.btn_login:
			startActivityForResult(new Intent(LoginRegisterActivity.this, LoginActivity.class), 10);
			overridePendingTransition(R.anim.dialog_center_enter, R.anim.do_nothing);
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
	public void onDestroy(){
		// Removing every callback here drops the pending crossfade runnable, which would otherwise
		// keep scheduling the next one.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10:
		// Login (10) and registration (20) are handled alike: only RESULT_OK closes this screen;
		// other results leave it open.
		case 20:
			if (resultCode == Activity.RESULT_OK) {
				goback();
				overridePendingTransition(0, R.anim.dialog_exit);
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
