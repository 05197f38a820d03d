/*
 * Runs a login and register screen. onCreate inflates the layout and stores viewSwitcher, then
 * initViews loads four slide animations and routes every click to onClick. The login and register
 * tabs first switch the form with showRegister or showLogin, then slide the switcher forward a
 * page. Whether registerPanel is visible is the shared state that decides if submit registers or
 * logs in, and which mode label the back button restores. viewSwitcher must be set before any
 * click arrives, since switchPage and onClick use it without a check.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;

import com.nineoldandroids.animation.ObjectAnimator;

import de.greenrobot.event.EventBus;

public class LoginActivityOld extends BaseActivity implements View.OnClickListener {
	LinearLayout resetPanel;
	RelativeLayout registerPanel;
	TextView titleText, switchText, modeText;
	Button submitButton;
	ViewSwitcher viewSwitcher;
	ScaleAnimation panelAnimation;
	/**
	 * Forward animations go with showNext and back animations with showPrevious, so the slide
	 * direction matches the move.
	 */
	Animation forwardInAnimation, forwardOutAnimation, backInAnimation, backOutAnimation;

	private void initViews() {

		modeText = (TextView) findViewById(R.id.modeText);

		forwardInAnimation = AnimationUtils.loadAnimation(this, R.anim.forwardin);
		forwardOutAnimation = AnimationUtils.loadAnimation(this, R.anim.forwardout);
		backInAnimation = AnimationUtils.loadAnimation(this, R.anim.backin);
		backOutAnimation = AnimationUtils.loadAnimation(this, R.anim.backout);

		registerPanel = (RelativeLayout) findViewById(R.id.panel_register);

		resetPanel = (LinearLayout) findViewById(R.id.panel_reset);

		titleText = (TextView) findViewById(R.id.titleText);

		switchText = (TextView) findViewById(R.id.switchText);

		submitButton = (Button) findViewById(R.id.submitButton);

		findViewById(R.id.zhucetab).setOnClickListener(this);
		findViewById(R.id.denglutab).setOnClickListener(this);
		findViewById(R.id.titleText).setOnClickListener(this);
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.closeButton).setOnClickListener(this);
		submitButton.setOnClickListener(this);
		switchText.setOnClickListener(this);

	}

	/**
	 * Both animations are set again before each move because one switcher is used in both
	 * directions.
	 */
	private void switchPage(Boolean forward) {
		if (forward) {
			viewSwitcher.setInAnimation(forwardInAnimation);
			viewSwitcher.setOutAnimation(forwardOutAnimation);
			viewSwitcher.showNext();
		} else {
			viewSwitcher.setInAnimation(backInAnimation);
			viewSwitcher.setOutAnimation(backOutAnimation);
			viewSwitcher.showPrevious();
		}
	}

	private void showRegister() {

		// Translating to 0 returns the button to its layout position, undoing the upward shift
		// that showLogin applies.
		ObjectAnimator.ofFloat(submitButton, "translationY", new float[] { 0 }).setDuration(200).start();

		registerPanel.setVisibility(View.VISIBLE);
		// Scales Y from 0 to 1 with the pivot at the horizontal centre (0.5) and top edge (0), so
		// over 200 ms the panel unfolds downward; fillAfter keeps the final frame.
		panelAnimation = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, .5f,
		        ScaleAnimation.RELATIVE_TO_SELF, 0f);
		panelAnimation.setDuration(200);
		panelAnimation.setFillAfter(true);

		titleText.setText("登录");
		registerPanel.startAnimation(panelAnimation);
		// Hiding switchText in register mode means the password reset panel can only be reached
		// from the login form.
		switchText.setVisibility(View.INVISIBLE);
		modeText.setText("用手机注册");

	}

	private void showLogin() {

		// Moves the button up by its own height, for example 48 px gives -48. Before the button is
		// laid out getHeight() is 0, and the button then stays where it is.
		ObjectAnimator.ofFloat(submitButton, "translationY", new float[] { -submitButton.getHeight() }).setDuration(200)
		        .start();
		panelAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0f, ScaleAnimation.RELATIVE_TO_SELF, .5f,
		        ScaleAnimation.RELATIVE_TO_SELF, 0f);
		panelAnimation.setDuration(200);
		panelAnimation.setFillAfter(true);

		titleText.setText("注册");
		registerPanel.startAnimation(panelAnimation);
		// registerPanel's visibility is what the submit and back branches of onClick read to tell
		// the two forms apart.
		registerPanel.setVisibility(View.INVISIBLE);
		switchText.setVisibility(View.VISIBLE);
		modeText.setText("用手机登录");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:

			// With the switcher showing, back slides from the second page (view2) to the first, or
			// leaves the activity from the first. Otherwise the reset panel is open, so back
			// closes it and restores the mode label to match registerPanel.
			if (viewSwitcher.getVisibility() == View.VISIBLE) {
				if (viewSwitcher.getCurrentView() == findViewById(R.id.view2)) {

					switchPage(false);
				} else {
					finish();
				}
			} else {
				modeText.setText(registerPanel.getVisibility() == View.VISIBLE ? "用手机注册" : "用手机登录");
				viewSwitcher.setVisibility(View.VISIBLE);
				resetPanel.setVisibility(View.GONE);

			}

			break;
		case R.id.zhucetab: // show register form

			showRegister();
			switchPage(true);
			break;
		case R.id.denglutab: // show login form

			showLogin();
			switchPage(true);
			break;
		case R.id.titleText:
			// Compares the title with the text showRegister sets, so each tap flips between the
			// two forms without changing the page.
			if (titleText.getText().equals("登录")) {

				showLogin();

			} else {

				showRegister();

			}

			break;
		case R.id.submitButton:

			// registerPanel visibility picks the submit kind. A login posts EVENTBUS_CHANGE on the
			// default bus, which MenuLeftFragment.onEvent handles by redrawing its role panel, and
			// then leaves the screen.
			if (registerPanel.getVisibility() == View.VISIBLE) {

				Toast.makeText(this, "注册提交", Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(this, "登录提交", Toast.LENGTH_SHORT).show();

				// update the mode after a login,refresh the menu.
				BaseEvent lv = new BaseEvent();
				lv.what = EventType.EVENTBUS_CHANGE;
				EventBus.getDefault().post(lv);
				goback();

			}

			break;
		case R.id.switchText: // switch view
			// Hides the whole switcher behind the reset panel; the else branch of the back case
			// undoes this.
			modeText.setText("用手机重置密码");
			viewSwitcher.setVisibility(View.GONE);
			resetPanel.setVisibility(View.VISIBLE);

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);

		// Set here before initViews, so that it exists before any of the click listeners wired
		// there can fire.
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);

		initViews();

	}

}
