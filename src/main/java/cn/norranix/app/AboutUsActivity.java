/*
 * Builds one centred text view in code, with no layout file, showing the app name above a line
 * that carries the version string.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * About us: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText(getString(R.string.app_name) + "\n当前版本为 " + getString(R.string.app_version));
		setContentView(text);
	}
}
