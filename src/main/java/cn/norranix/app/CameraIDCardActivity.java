package cn.norranix.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.util.ZUtil;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * Takes a photo of an ID card with the system camera, then tells the signing screens through an
 * EVENTBUS_UPLOADIDCARD event whose obj is the photo's path.
 */
public class CameraIDCardActivity extends BaseActivity {
	private static final int REQUEST_CAMERA = 1;
	private File photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photo = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), ZUtil.getPicDateName());
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		startActivityForResult(camera, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			BaseEvent event = new BaseEvent();
			event.what = EventType.EVENTBUS_UPLOADIDCARD;
			event.obj = photo.getAbsolutePath();
			EventBus.getDefault().post(event);
		}
		finish();
	}
}
