/*
 * Shows a spherical panorama image that is cached as a file in the app cache directory and
 * downloaded only when that file is absent. The first orientation-sensor reading sets the starting
 * camera angle and triggers the cache check. If the file is cached, the panorama is built at once.
 * If not, a worker thread streams the image to the cache file. The worker writes fileSize and
 * downLoadFileSize and posts bare status codes to mHandler, which reads those fields on the UI
 * thread to draw progress and calls initView when the download ends.
 */
package cn.norranix.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.util.FileSizeUtil;
import cn.norranix.app.util.ZUtil;

import com.panoramagl.PLImage;
import com.panoramagl.PLManager;
import com.panoramagl.PLSphericalPanorama;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 类功能描述：全景图片查看activity
 * 
 */
public class PanoramaglActivity extends BaseActivity implements SensorEventListener {

	/** PLManager对象，全景图片控制 */
	PLManager plManager;
	// 陀螺仪
	private SensorManager sensorManager = null;
	private Sensor gyroSensor = null;
	/**
	 * Stays true until the first sensor reading; it makes onSensorChanged do its setup once and
	 * keeps onResume registering the sensor until then.
	 */
	private boolean isFist = true;
	/**
	 * Starting camera value, derived in onSensorChanged from the first sensor reading.
	 */
	private float num = 0;

	// 本地缓存图片名字
	private String img = "";

	// 全景图片下载地址
	private String img_url = "";

	/**
	 * 存放缓存文件夹
	 */
	private File photoDir = null;

	/**
	 * 进度条组件
	 */
	ProgressBar pb;

	/**
	 * 图片下载进度描述
	 */
	TextView sizeword;

	/**
	 * Written by the download thread and read by mHandler; fileSize is positive whenever the start
	 * message is sent, because saveVRPic throws first otherwise.
	 */
	int fileSize = 0;// 文件总大小
	int downLoadFileSize = 0;// 已经下载的文件大小

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		plManager = new PLManager(this);
		plManager.setContentView(R.layout.activity_panoramagl);
		plManager.onCreate();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Sensor readings, not onCreate, start the image load; see onSensorChanged.
		sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL);
		pb = (ProgressBar) findViewById(R.id.down_pb);
		sizeword = (TextView) findViewById(R.id.tv);
		// When either extra is missing the screen is left with a toast, and img and img_url keep
		// their empty initial values.
		if (ZUtil.isNullOrEmpty(getIntent().getStringExtra("img")) || ZUtil.isNullOrEmpty(getIntent().getStringExtra("img_url"))) {
			showToast("找不到此房源的全景图片");
			goback();
		} else {
			img = getIntent().getStringExtra("img");
			// The download URL is a fixed host prefix followed by the img_url extra, while img
			// only names the local cache file.
			img_url = "http://images.example/thumb/dress_2048x1024" + getIntent().getStringExtra("img_url");
		}
		photoDir = new File(mApp.getCacheDir().getAbsolutePath());
		if (!photoDir.exists()) {
			photoDir.mkdirs();
		}

	}

	/**
	 * 检测本地缓存图片是否存在，不存在则进行图片缓存服务
	 */
	private void beforeInit() {
		// 判断本地文件是否存在
		if (!fileIsExists()) {
			// 本地不存在，开启线程下载
			new Thread() {
				@Override
				public void run() {
					try {
						// Runs on the worker thread; saveVRPic reports its own failures to
						// mHandler as DOWN_LOAD_THREAD_BAD.
						saveVRPic();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			// Cached image: the progress views are hidden and the panorama is built directly, with
			// no handler messages involved.
			pb.setVisibility(View.GONE);
			sizeword.setVisibility(View.GONE);
			initView();
		}
	}

	/**
	 * 初始化PLManager对象数据
	 */
	private void initView() {

		findViewById(R.id.ibtn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goback();
			}
		});

		PLSphericalPanorama panorama = new PLSphericalPanorama();
		// Points the camera at the angle computed from the first sensor reading.
		panorama.getCamera().lookAt(num, 0.0f);
		panorama.getCamera().setXAxisEnabled(true);
		panorama.getCamera().setYAxisEnabled(true);
		panorama.getCamera().setZAxisEnabled(true);
		panorama.getCamera().setYZAxisInverseRotation(true);
		panorama.getCamera().setPitchEnabled(true);
		panorama.getCamera().setRollEnabled(true);
		panorama.getCamera().setReverseRotation(true);
		panorama.getCamera().setYawEnabled(true);
		// A single zoom level with a fixed 53-degree field of view.
		panorama.getCamera().setZoomLevels(1);
		panorama.getCamera().setFov(53.0f);

		panorama.setImage(new PLImage(getDiskBitmap(), false));
		plManager.setPanorama(panorama);

		// From here on the view follows the device's motion rather than a scripted transition.
		plManager.stopTransition();
		plManager.startSensorialRotation();
	}

	/**
	 * 本地图片是否已经存在
	 */
	public boolean fileIsExists() {
		try {
			// Any failure of cacheFile counts as not cached, including a name that resolves
			// outside the cache folder; the download then calls cacheFile again and reports that
			// IOException through DOWN_LOAD_THREAD_BAD.
			File f = cacheFile();
			if (!f.exists()) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * 本地缓存图片文件，必须位于缓存文件夹内
	 */
	private File cacheFile() throws IOException {
		// Canonical paths resolve '..' and links, so a name that lands outside photoDir throws.
		// The trailing separator stops a sibling such as /data/cache2/x from matching the prefix
		// /data/cache. For example, "a.jpg" passes and "../a.jpg" throws.
		File file = new File(photoDir, img);
		String base = photoDir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("invalid file name: " + img);
		}
		return file;
	}

	/**
	 * 图片下载执行保存在本地
	 */
	private void saveVRPic() {
		int byteread = 0;
		File file = null;
		InputStream is = null;
		FileOutputStream fos = null;
		boolean done = false;
		try {
			file = cacheFile();
			URL myURL = new URL(img_url);
			URLConnection conn = myURL.openConnection();
			conn.connect();
			is = conn.getInputStream();
			// A missing or zero length aborts before any file is created, because the handler
			// divides by fileSize to get the percentage.
			fileSize = conn.getContentLength();// 根据响应获取文件大小
			if (fileSize <= 0)
				throw new RuntimeException("无法获知文件大小 ");
			if (is == null)
				throw new RuntimeException("stream is null");
			fos = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			downLoadFileSize = 0;
			// Messages carry only a status code, so the handler shows whatever the shared counters
			// hold when it runs.
			sendMsg(DOWN_LOAD_THREAD_ST);
			while ((byteread = is.read(buf)) != -1) {
				fos.write(buf, 0, byteread);
				downLoadFileSize += byteread;
				sendMsg(DOWN_LOAD_THREAD_IN);
			}
			// done is set only after the whole stream is written, so the finally block keeps the
			// file.
			done = true;
			sendMsg(DOWN_LOAD_THREAD_END);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = DOWN_LOAD_THREAD_BAD;
			Bundle data = new Bundle();
			data.putString("error", e.getMessage() != null ? e.getMessage() : "图片下载失败");
			msg.setData(data);
			mHandler.sendMessage(msg);
		} finally {
			try {
				if (fos != null)
					fos.close();
				if (is != null)
					is.close();
			} catch (Exception ex) {
				Log.e("tag", "error: " + ex.getMessage(), ex);
			}
			// A partly written file is removed so that fileIsExists does not take it for a cached
			// image next time.
			if (!done && fos != null)
				file.delete();
		}

	}

	// 线程不断发送的消息

	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		mHandler.sendMessage(msg);
	}

	// 如果已经下载过图片，直接从本地缓存目录调用
	private Bitmap getDiskBitmap() {
		// Returns null when the file is missing, cannot be decoded, or cacheFile throws.
		Bitmap bitmap = null;
		try {
			File file = cacheFile();
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getPath());

			}
		} catch (Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	@Override
	protected void onResume() {
		super.onResume();
		plManager.onResume();
		// Re-registers only until the first reading arrives; after setup has run, the sensor is
		// not needed again after a pause.
		if (isFist) {
			sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		plManager.onPause();
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		plManager.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are handed to PLManager so the user can drag the panorama.
		return plManager.onTouchEvent(event);
	}

	/**
	 * 类功能描述：监听传感器的改变处理数据
	 * 
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		if (isFist) {

			// For the orientation sensor, values[1] is pitch in degrees. For example, a pitch of
			// -90 gives num 0, and a pitch of 0 gives num -90.
			num = -(event.values[1] + 90);
			isFist = false;

			beforeInit();
		}
	}

	/** 图片下载状态 */
	private final static int DOWN_LOAD_THREAD_ST = 0;
	private final static int DOWN_LOAD_THREAD_IN = 1;
	private final static int DOWN_LOAD_THREAD_END = 2;
	private final static int DOWN_LOAD_THREAD_BAD = -1;

	/**
	 * Created during construction on the UI thread, so messages posted from the download thread
	 * are handled on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 未知错误
			case DOWN_LOAD_THREAD_BAD:
				// On failure the progress views are hidden and the error text is shown; the
				// panorama is not built.
				pb.setVisibility(View.GONE);
				sizeword.setVisibility(View.GONE);
				String error = msg.getData().getString("error");
				Toast.makeText(PanoramaglActivity.this, error, Toast.LENGTH_LONG).show();
				break;
			// 开始下载
			case DOWN_LOAD_THREAD_ST:
				pb.setVisibility(View.VISIBLE);
				sizeword.setVisibility(View.VISIBLE);
				pb.setMax(fileSize);
			// The start case falls through to here, so the bar and text show 0% at once. For
			// example, 524288 of 2097152 bytes gives 524288*100/2097152 = 25 by integer division.
			case DOWN_LOAD_THREAD_IN:
				pb.setVisibility(View.VISIBLE);
				sizeword.setVisibility(View.VISIBLE);
				pb.setProgress(downLoadFileSize);
				int result = downLoadFileSize * 100 / fileSize;
				sizeword.setText(result + "%  " + FileSizeUtil.FormetFileSize((downLoadFileSize), 3) + "M" + "/" + FileSizeUtil.FormetFileSize((fileSize), 3) + "M");
				break;
			// 完成下载
			case DOWN_LOAD_THREAD_END:
				pb.setVisibility(View.GONE);
				sizeword.setVisibility(View.GONE);
				// The panorama is built only after the file has been fully written and closed.
				initView();
				break;
			}
		}
	};
}
