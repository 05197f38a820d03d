/*
 * Settings screen that shows the app version and cache size and opens the share and about screens.
 * It clears the cache after confirmation, checks for updates through UmengUpdateAgent and logs
 * out. Login state comes from Constant.isLogin, which hides the exit row for guests and gates the
 * logout steps.
 */
package cn.norranix.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.dialog.DialogFactory;
import cn.norranix.app.event.EventType;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.FileHelper;
import cn.norranix.app.util.FileSizeUtil;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

/**
 * 用户设置
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Shows the version, and doubles as a status line while an update check runs. The update
	 * listener restores the version text.
	 */
	private TextView versionTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.txt_exit).setOnClickListener(this);
		findViewById(R.id.layout_aboutus)
				.setOnClickListener(this);
		findViewById(R.id.layout_clear)
				.setOnClickListener(this);
		findViewById(R.id.layout_friends)
				.setOnClickListener(this);
		findViewById(R.id.layout_update)
				.setOnClickListener(this);
		versionTextView = ((TextView) findViewById(R.id.txt_version));
		versionTextView.setText("当前版本为 " + getString(R.string.app_version));

		if (!Constant.isLogin) {
			// INVISIBLE keeps the row's space in the layout, unlike GONE.
			findViewById(R.id.layout_exit).setVisibility(View.INVISIBLE);
		}
		getCacheSize();
	}

	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.layout_friends: // 推荐给好友
			it = new Intent(SettingActivity.this, ShareAppActivity.class);
			startActivity(it);
			break;
		case R.id.layout_clear:// 清除缓存
			clearCache();
			break;
		case R.id.layout_update:
			// 检测更新
			if (isNetworkConnected(this)) {
				versionTextView.setText("正在检测新版本...");
				// With auto popup off, the listener decides what to show; only the "has update"
				// case opens the update dialog.
				UmengUpdateAgent.setUpdateAutoPopup(false);
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
					@Override
					public void onUpdateReturned(int updateStatus,
							UpdateResponse updateInfo) {
						// The version text is restored first for every status, including statuses
						// the switch does not list.
						versionTextView.setText("当前版本为 "
								+ getString(R.string.app_version));
						switch (updateStatus) {
						case 0: // has update
							UmengUpdateAgent.showUpdateDialog(
									SettingActivity.this, updateInfo);
							break;
						case 1: // has no update
							Toast.makeText(SettingActivity.this, "您已经安装了最新版本",
									Toast.LENGTH_SHORT).show();
							break;
						case 2: // none wifi
							Toast.makeText(SettingActivity.this, "为了节省您的流量，请在wifi环境下进行更新",
									Toast.LENGTH_SHORT).show();
							break;
						case 3: // time out
							Toast.makeText(SettingActivity.this, "更新超时",
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
				// The listener is registered before the check starts, so it is in place when the
				// result returns.
				UmengUpdateAgent.forceUpdate(this);
			}
			break;
		case R.id.layout_aboutus: // 关于我们
			it = new Intent(SettingActivity.this, AboutUsActivity.class);
			startActivity(it);
			break;
		case R.id.txt_exit: // 退出登录
			if (Constant.isLogin) {
				// The device token is read before login state is cleared, so it can be handed to
				// setConfigData with the exit event.
				String deviceToken = AppConfig.getInstance(SettingActivity.this)
						.getString("device_token");
				goback();
				Constant.isLogin = false;
				// The stored auto_login flag is set to false along with the in-memory login flag.
				AppConfig.getInstance(getApplicationContext()).setBoolean(
						"auto_login", false);
				Constant.setConfigData(SettingActivity.this, deviceToken,
						EventType.EVENTBUS_EXIT);
			}
			// Runs whether or not the user was logged in, so the exit tap always leaves the
			// screen.
			goback();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取CacheSize
	 */
	private void getCacheSize() {
		// The size is measured on the app cache directory. Any failure is printed and leaves the
		// label unchanged.
		try {
			String size = FileSizeUtil.getAutoFileOrFilesSize(mApp
					.getCacheDir().getAbsolutePath());
			TextView cache = (TextView) findViewById(R.id.txt_huancun);
			cache.setText(size);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空缓存
	 */
	private void clearCache() {
		// Deletion happens only from the confirm button. Both buttons dismiss the dialog.
		Dialog dlg = DialogFactory.showAlertDialog(this, "清空确认", "是否清空缓存？",
				"确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						toClearCache();
						dialog.dismiss();
					}
				}, "取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dlg.show();
	}

	protected void toClearCache() {
		File externalCache = mApp.getCacheDir();
		// Files are deleted only when the cache path exists and is a directory.
		if (externalCache != null && externalCache.exists()
				&& externalCache.isDirectory()) {
			// 删除文件夹下所有文件
			FileHelper.deleteFolderFile(externalCache.getAbsolutePath(), false);
		}
		// The size label is measured again after deletion. The success toast is shown in every
		// case.
		getCacheSize();
		Toast.makeText(this, "清除缓存成功！", Toast.LENGTH_SHORT).show();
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
