/*
 * Second step: loads the qyr_name, qyr_ID and three photo URLs for the qianyue_id in the Intent,
 * fills the fields and shows thumbnails when all three URLs exist. Tapping a photo slot offers the
 * album or a camera; the chosen image is scaled, saved as a new file, uploaded, and the returned
 * URL is stored in the slot recorded in imgNum. Submitting sends the name, ID number and three
 * URLs, then opens OnlineXuzuThreeActivity with request 402, whose OK result is passed back.
 * imgNum and tempOutFile are shared between the dialog, onActivityResult, the EventBus handler and
 * the upload callback, so only one photo can be in progress at a time. The activity is registered
 * with EventBus in onCreate and unregistered in onDestroy.
 */
package cn.norranix.app;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.OnlineXuzuTwo;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.OnlineXuzuService;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.PicUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OnlineXuzuTwoActivity extends BaseActivity implements
		View.OnClickListener {
	public static final String PARAM_ID = "qianyue_id";
	private EditText nameEdt, idEdt;
	private ImageView img1, img2, img3;
	private Button nextBtn;
	private boolean hasPhoto1 = false, hasPhoto2 = false, hasPhoto3 = false;
	/**
	 * Is 0 until a slot is tapped; the upload callback reads it at completion, so tapping another
	 * slot before an upload ends sends that result to the new slot.
	 */
	private int imgNum = 0;// 区分三张图片
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	/**
	 * Request codes for this screen's own pickers; 402 is used separately for the next step.
	 */
	private static final int REQUEST_PICK = 10; // album
	private static final int REQUEST_CAMERA = 11; // camera
	private static final int REQUEST_CROP_PICTURE = 12;

	private OnlineXuzuTwo mOnline;
	private OnlineXuzuService mService;
	private String qianyue_id = "";
	/**
	 * Sent unchanged by doSubmit, so a slot the user never replaced keeps the server's URL, or an
	 * empty string if none was loaded.
	 */
	private String imgUrl1 = "", imgUrl2 = "", imgUrl3 = "";

	/**
	 * Set to the camera target in doAddPhoto, replaced by the picked file, then by the saved
	 * scaled copy; setNetImgView uploads whatever it names.
	 */
	private File tempOutFile;

	private ArrayList<HashMap<String, String>> listData;
	HashMap<String, String> hashItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_xuzu2);
		if (getIntent().getStringExtra(PARAM_ID) == null) {
			this.goback();
		} else {
			qianyue_id = getIntent().getStringExtra(PARAM_ID);
		}
		// This queue is stopped in onDestroy.
		mRequestQueue = Volley.newRequestQueue(this);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		mService = new OnlineXuzuService(this);
		// Needed so onEvent receives the upload signal; paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		nameEdt = (EditText) findViewById(R.id.edt_name);
		idEdt = (EditText) findViewById(R.id.edt_idcard);
		img1 = (ImageView) findViewById(R.id.img_add1);
		img2 = (ImageView) findViewById(R.id.img_add2);
		img3 = (ImageView) findViewById(R.id.img_add3);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		findViewById(R.id.txt_shili).setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(this);
		nextBtn.setEnabled(true);
		getData();
	}

	private void getData() {
		mService.getOnlineTwoInfo(qianyue_id + "",
				new HttpCallback<GenEntity<OnlineXuzuTwo>>() {

					@Override
					public void success(GenEntity<OnlineXuzuTwo> t) {
						if (t.getRetsuces() == 1) {
							mOnline = t.getReqdata();
							fillData();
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

	private void fillData() {
		nameEdt.setText(mOnline.getQyr_name());
		idEdt.setText(mOnline.getQyr_ID());
		imgUrl1 = mOnline.getQyr_pic().getZhengmian();
		imgUrl2 = mOnline.getQyr_pic().getFanmian();
		imgUrl3 = mOnline.getQyr_pic().getShouchi();
		// Thumbnails are shown only when all three URLs are non-empty; if any is missing, none are
		// shown and the slots keep their placeholders.
		if (!ZUtil.isNullOrEmpty(imgUrl1) && !ZUtil.isNullOrEmpty(imgUrl2)
				&& !ZUtil.isNullOrEmpty(imgUrl3)) {
			// Loads the URL that StringHelper.getReplaceString derives from the stored one, using
			// 200x130 for the two card images and 100x100 for the third.
			Picasso.with(this)
					.load(StringHelper.getReplaceString(imgUrl1, "upload",
							"thumb/dress_200x130")).into(img1);
			Picasso.with(this)
					.load(StringHelper.getReplaceString(imgUrl2, "upload",
							"thumb/dress_200x130")).into(img2);
			Picasso.with(this)
					.load(StringHelper.getReplaceString(imgUrl3, "upload",
							"thumb/dress_100x100")).into(img3);
			hasPhoto1 = true;
			hasPhoto2 = true;
			hasPhoto3 = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			this.goback();
			break;
		case R.id.btn_next:
			nextBtn.setEnabled(false);
			doSubmit();
			break;
		case R.id.txt_shili:
			Intent intent = new Intent(OnlineXuzuTwoActivity.this, WapActivity.class);
			intent.putExtra("title", "上传证件示例");
			intent.putExtra("isShare", false);
			intent.putExtra("url", "http://m.rentapp.example/shili.php");
			startActivity(intent);
			break;
		case R.id.img_add1:
			imgNum = 1;
			doAddPhoto(1);// 判断哪个图片用来添加
			break;
		case R.id.img_add2:
			imgNum = 2;
			doAddPhoto(2);// 判断哪个图片用来添加
			break;
		case R.id.img_add3:
			imgNum = 3;
			doAddPhoto(3);// 判断哪个图片用来添加
			break;
		default:
			break;
		}
	}

	private void doSubmit() {
		String qyr_name = nameEdt.getText().toString().trim();
		String qyr_ID = idEdt.getText().toString().trim();
		// Submission needs mOnline because it supplies fangjian_bianhao and qianyue_id; tapping
		// before the load finishes only shows a toast.
		if (mOnline == null) {
			showToast("签约信息尚未加载，请稍后再试");
			nextBtn.setEnabled(true);
			return;
		}
		// After trimming, the name must have at least two characters and contain none of four
		// listed title words; a one-character entry fails the length test. The ID number and
		// photos are not checked here.
		if ((qyr_name.length() > 1) && !qyr_name.contains("先生")
				&& !qyr_name.contains("小姐") && !qyr_name.contains("某")
				&& !qyr_name.contains("女士")) {
			showProgressDialog(this, "正在上传个人信息...");
			// Every callback branch closes the progress dialog and re-enables the button.
			mService.addOnlineTwoInfo(mOnline.getFangjian_bianhao(),
					mOnline.getQianyue_id(), qyr_name, qyr_ID, imgUrl1,
					imgUrl2, imgUrl3, new HttpCallback<GenEntity<EntityString>>() {

						@Override
						public void success(GenEntity<EntityString> t) {
							if (t.getRetsuces() == 1) {
								closeProgressDialog();
								Intent intent = new Intent(
										OnlineXuzuTwoActivity.this,
										OnlineXuzuThreeActivity.class);
								intent.putExtra("qianyue_id", t
										.getReqdata().getQianyue_id());
								// Reuses code 402, which onActivityResult turns into this screen's
								// own OK result.
								startActivityForResult(intent, 402);
								nextBtn.setEnabled(true);
							} else {
								showToast(t.getRetmsg());
								closeProgressDialog();
								nextBtn.setEnabled(true);
							}
						}

						@Override
						public void error(String message) {
							closeProgressDialog();
							showToast(message);
							nextBtn.setEnabled(true);
						}
					});

		} else {
			Toast.makeText(getApplicationContext(), "请正确输入您的姓名全称！",
					Toast.LENGTH_SHORT).show();
			nextBtn.setEnabled(true);
		}
	}

	private void doAddPhoto(final int num) {
		// 临时的文件夹
		File photoDir = new File(Environment.getExternalStorageDirectory()
				+ "/RentApp/photo/");
		// Returns false when the folder already exists, which is harmless here.
		photoDir.mkdirs();
		// 临时的文件名
		tempOutFile = new File(photoDir, "picture.jpg");

		// 弹出对话框
		listData = new ArrayList<HashMap<String, String>>();
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "从相册中选取");

		listData.add(hashItem);
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "使用拍照拍照");
		listData.add(hashItem);
		final ListViewDialog photoDialog = new ListViewDialog(this,
				R.style.dialog_center, false, null);
		photoDialog.setTitle("选择照片");
		photoDialog.setData(listData);
		photoDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				photoDialog.dismiss();
				switch (position) {
				case 0:// 从相册中选取
					Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
					getImage.addCategory(Intent.CATEGORY_OPENABLE);
					// Limits the picker to JPEG images.
					getImage.setType("image/jpeg");
					startActivityForResult(getImage, REQUEST_PICK);
					break;
				case 1:// 使用拍照拍照
					// Only slot 3 uses the system camera with a result. Slots 1 and 2 open
					// CameraIDCardActivity without one; their upload starts from onEvent instead
					// and sends whatever tempOutFile names.
					if (num == 3) {
						Intent getImageByCamera = new Intent(
								"android.media.action.IMAGE_CAPTURE");
						getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(tempOutFile));
						startActivityForResult(getImageByCamera, REQUEST_CAMERA);
					} else {
						// 使用拍照识别身份证照片
						Intent intent = new Intent(OnlineXuzuTwoActivity.this,
								CameraIDCardActivity.class);
						startActivity(intent);
					}

					break;
				default:
					break;
				}
			}
		});
		photoDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getContentResolver();
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
			// 选取照片的返回
			try {
				Uri originalUri = data.getData(); // 获得图片的uri

				// A file: URI gives the path directly. A content: URI is resolved to a path
				// through the MediaStore DATA column. Any other scheme, or any exception (such as
				// null data or a missing column), shows an error toast.
				if (originalUri.getScheme().equals("file")) {
					// 选取文件浏览器里面的图片的返回
					tempOutFile = new File(originalUri.getPath());

					buildAndSavePic(tempOutFile);
				} else if (originalUri.getScheme().equals("content")) {
					// 选取照片库
					String[] proj = { MediaStore.Images.Media.DATA };
					// Any failure here, such as a missing column or null data, is caught below and
					// shown as an error toast.
					Cursor actualimagecursor = managedQuery(originalUri, proj,
							null, null, null);
					int actual_image_column_index = actualimagecursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					actualimagecursor.moveToFirst();
					String img_path = actualimagecursor
							.getString(actual_image_column_index);
					tempOutFile = new File(img_path);

					buildAndSavePic(tempOutFile);
				} else {
					Toast.makeText(getApplicationContext(), "图片出错",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "图片出错",
						Toast.LENGTH_SHORT).show();
			}

		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			// The camera wrote its image to tempOutFile through EXTRA_OUTPUT, so that path is read
			// directly.
			buildAndSavePic(tempOutFile);
		} else if (requestCode == 402 && resultCode == RESULT_OK) {
			gobackWithResult(RESULT_OK, fromIntent);
		}
	}

	private void buildAndSavePic(File file) {
		// Decodes a scaled bitmap with 1024, 1024 passed to PicUtil.getimage to keep the uploaded
		// file small.
		Bitmap bm = PicUtil.getimage(tempOutFile.getAbsolutePath(), 1024, 1024);
		// 保存照片
		File photoDir = new File(Environment.getExternalStorageDirectory()
				+ "/RentApp/photo/");
		photoDir.mkdirs();
		String fString = photoDir.getAbsolutePath();
		// A date-based name gives each saved copy its own file; if saving fails, it is only logged
		// and the upload proceeds with the previous tempOutFile.
		String dateName = ZUtil.getPicDateName();
		try {
			PicUtil.saveFile(bm, fString + "/" + dateName);
			tempOutFile = new File(fString + "/" + dateName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setNetImgView();
	}

	private void setNetImgView() {
		showProgressDialog(this, "图片上传中...");
		PassportService mPassportService = new PassportService(this);
		// The upload is tied to the user id held in Constant.userInfo.
		mPassportService.uploadPhotos(Constant.userInfo.getUid() + "", tempOutFile,
				new HttpCallback<GenEntity<PhotoURL>>() {

					@Override
					public void success(GenEntity<PhotoURL> t) {
						closeProgressDialog();
						// A return code other than 1, missing data, or an empty picture URL counts
						// as failure and leaves every slot unchanged.
						if (t.getRetsuces() != 1 || t.getReqdata() == null
								|| ZUtil.isNullOrEmpty(t.getReqdata().getPicture())) {
							showToast("上传失败：" + t.getRetmsg() + ",请重新上传!");
							return;
						}
						// The preview is decoded from the local file at 200x130 rather than
						// downloaded again.
						Bitmap myBitmap = PicUtil.getimage(
								tempOutFile.getAbsolutePath(), 200, 130);
						// With imgNum still 0, for example when an event arrives before any tap,
						// no slot changes but the success toast still shows.
						if (imgNum == 1) {
							imgUrl1 = t.getReqdata().getPicture();
							img1.setImageBitmap(myBitmap);
							hasPhoto1 = true;
						} else if (imgNum == 2) {
							imgUrl2 = t.getReqdata().getPicture();
							img2.setImageBitmap(myBitmap);
							hasPhoto2 = true;
						} else if (imgNum == 3) {
							imgUrl3 = t.getReqdata().getPicture();
							img3.setImageBitmap(myBitmap);
							hasPhoto3 = true;
						}
						showToast("上传成功！");
					}

					@Override
					public void error(String message) {
						closeProgressDialog();
						showToast("上传失败：" + message + ",请重新上传!");
					}
				});
	}

	public void onEvent(BaseEvent event) {
		if (event.what == EventType.EVENTBUS_UPLOADIDCARD) {
			setNetImgView();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Unregistering and stopping the queue here stops later events or Volley responses from
		// reaching this finished activity.
		EventBus.getDefault().unregister(this);
		mRequestQueue.stop();
		super.onDestroy();
	}
}
