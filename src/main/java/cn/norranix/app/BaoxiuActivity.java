/*
 * A form for submitting a repair request with a title, content and an optional photo. A photo
 * flows from the chooser dialog in doAddPhoto, through gallery or camera, into onActivityResult.
 * buildAndSavePic then compresses it and saves a copy, and setNetImgView uploads that copy. The
 * returned URL is kept in photoUrl, and submitContent sends it with the request. tempOutFile is
 * shared state that carries the current image file between these steps. A successful submit stores
 * the server's list in Constant.baoxiuItemsList, where BaoxiuListActivity reads it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.entity.BaoxiuItem;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.PicUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BaoxiuActivity extends BaseActivity implements View.OnClickListener {
	private EditText titleEdit, contentEdit;
	private ImageView imgPhoto;

	/**
	 * hashItem and listData hold the dialog's rows and are rebuilt each time the chooser opens.
	 */
	HashMap<String, String> hashItem;
	private ArrayList<HashMap<String, String>> listData;
	/**
	 * photoUrl starts empty, so a request without a photo sends an empty string; only a successful
	 * upload sets it.
	 */
	private String content, title, photoUrl = "";
	private boolean hasPhoto = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoxiu);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.txt_submit).setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.edt_context);
		titleEdit = (EditText) findViewById(R.id.edt_title);
		imgPhoto = (ImageView) findViewById(R.id.img_photo);
		imgPhoto.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_submit:
			submitContent();
			break;
		case R.id.img_photo:
			doAddPhoto();
			break;
		}
	}

	private void submitContent() {
		if (isNetworkConnected(BaoxiuActivity.this)) {
			// If the user is not logged in or the uid is 0, the method returns without showing
			// anything.
			if (Constant.isLogin && Constant.userInfo.getUid() != 0) {
				content = contentEdit.getText().toString();
				title = titleEdit.getText().toString();
				// Both title and content must be non-empty before any request is made.
				if (StringHelper.isNullOrEmpty(content)
						|| StringHelper.isNullOrEmpty(title)) {
					Toast.makeText(getApplicationContext(), "先看看您是不是漏填了什么？",
							Toast.LENGTH_SHORT).show();
				} else {
					showProgressDialog(BaoxiuActivity.this, "正在提交报修单...");
					PassportService mService = new PassportService(
							BaoxiuActivity.this);
					mService.addBaoxiu(Constant.userInfo.getUid(), title,
							content, photoUrl, 10,
							new HttpCallback<GenEntity<ArrayList<BaoxiuItem>>>() {

								@Override
								public void success(
										GenEntity<ArrayList<BaoxiuItem>> t) {
									closeProgressDialog();
									// The returned list replaces the shared cache, so
									// BaoxiuListActivity shows it without fetching. The dialog
									// then displays the server's message.
									Constant.baoxiuItemsList = t.getReqdata();
									showMessageGobackDailog("温馨提示",
											t.getRetmsg());
								}

								@Override
								public void error(String message) {
									closeProgressDialog();
									showToast("提交失败：" + message);
								}
							});
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.no_network,
					Toast.LENGTH_SHORT).show();
		}
	}

	private void doAddPhoto() {
		// The photo directory under external storage is created if missing. The camera always
		// writes to picture.jpg there, overwriting the previous capture.
		File photoDir = new File(Environment.getExternalStorageDirectory()
				+ "/Norranix/photo/");
		photoDir.mkdirs();
		// The path is set before the dialog opens so the camera branch has a target; a gallery
		// result later replaces it.
		tempOutFile = new File(photoDir, "picture.jpg");
		System.out.println(tempOutFile.getAbsolutePath());

		listData = new ArrayList<HashMap<String, String>>();
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "从相册中选取");
		listData.add(hashItem);
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "使用拍照拍照");
		listData.add(hashItem);
		final ListViewDialog photoDialog = new ListViewDialog(this,
				R.style.dialog_center, false, null);
		photoDialog.setTitle("选择图片");
		photoDialog.setData(listData);
		photoDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				photoDialog.dismiss();
				// Positions match the order the rows were added: 0 is the gallery and 1 is the
				// camera.
				switch (position) {
				case 0:
					// 从相册中选
					Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
					getImage.addCategory(Intent.CATEGORY_OPENABLE);
					getImage.setType("image/jpeg");
					startActivityForResult(getImage, REQUEST_PICK);
					break;
				case 1:
					// 使用拍照
					Intent getImageByCamera = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// With EXTRA_OUTPUT the camera writes the image to tempOutFile, so the camera
					// result branch reads that file rather than the returned intent.
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri
							.fromFile(tempOutFile));
					startActivityForResult(getImageByCamera, REQUEST_CAMERA);
					break;
				}

			}
		});
		photoDialog.show();
	}

	private File tempOutFile;
	private static final int REQUEST_PICK = 10;
	private static final int REQUEST_CAMERA = 11;
	private static final int REQUEST_CROP_PICTURE = 12;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getContentResolver();

		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
			try {
				Uri originalUri = data.getData();
				// A file URI gives the path directly. A content URI is resolved by querying its
				// MediaStore DATA column, and moveToFirst is required before reading the row.
				if (originalUri.getScheme().equals("file")) {
					tempOutFile = new File(originalUri.getPath());
					buildAndSavePic(tempOutFile);
				} else if (originalUri.getScheme().equals("content")) {
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor actualimagecursor = managedQuery(originalUri, proj,
							null, null, null);
					// 获得图片路径所在列的索引
					int actual_image_column_index = actualimagecursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// 将光标移至开头 这个很重要 不小心很容易引起越界
					actualimagecursor.moveToFirst();
					// 最后根据索引值获取图片路径
					String img_path = actualimagecursor
							.getString(actual_image_column_index);
					tempOutFile = new File(img_path);
					buildAndSavePic(tempOutFile);

				} else {
					Toast.makeText(getApplicationContext(), "图片出错",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// Any failure here, such as null data or a missing column, is logged and shown in a
				// toast, and no upload starts.
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "图片出错",
						Toast.LENGTH_SHORT).show();
			}

		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			// tempOutFile is null when doAddPhoto did not run on this instance, for example after
			// the activity was recreated. The fallback rebuilds the same path the camera wrote to.
			if (tempOutFile == null) {
				tempOutFile = new File(Environment.getExternalStorageDirectory()
						+ "/Norranix/photo/", "picture.jpg");
			}
			buildAndSavePic(tempOutFile);
		}
	}

	/**
	 * 压缩保存照片后上传
	 */
	private void buildAndSavePic(File pic) {
		// Callers always pass tempOutFile itself, so reading the field gives the same image,
		// scaled by PicUtil.getimage with 1024 by 1024 as the bounds.
		Bitmap bm = PicUtil.getimage(tempOutFile.getAbsolutePath(), 1024F,
				1024F);
		File photoDir = new File(Environment.getExternalStorageDirectory()
				+ "/Norranix/photo/");
		photoDir.mkdirs();
		String fString = photoDir.getAbsolutePath();
		// A date-based name gives each saved copy its own file. Pointing tempOutFile at the copy
		// makes the upload send the compressed image and leaves the source file untouched.
		String dateName = ZUtil.getPicDateName();
		try {
			PicUtil.saveFile(bm, fString + "/" + dateName);
			tempOutFile = new File(fString + "/" + dateName);
		} catch (Exception e) {
			// If saving fails, tempOutFile still points to the source image, and that image is
			// uploaded instead.
			e.printStackTrace();
		}
		// The upload starts right after the save, whether or not the save succeeded.
		setNetImgView();
	}

	// 上传图片
	private void setNetImgView() {
		showProgressDialog(BaoxiuActivity.this, "图片上传中...");
		PassportService mService = new PassportService(BaoxiuActivity.this);
		mService.uploadPhotos(Constant.userInfo.getUid() + "", tempOutFile,
				new HttpCallback<GenEntity<PhotoURL>>() {

					@Override
					public void success(GenEntity<PhotoURL> t) {
						closeProgressDialog();
						// Each upload replaces photoUrl, so only the latest photo is sent with the
						// request. It is shown at 200 by 200, with bg_addphotos as the
						// placeholder.
						photoUrl = t.getReqdata().getPicture();
						ImageUtil.setImage200_200(BaoxiuActivity.this,
								photoUrl, imgPhoto, R.drawable.bg_addphotos);
						hasPhoto = true;
						showToast("上传成功！");
					}

					@Override
					public void error(String message) {
						closeProgressDialog();
						showToast("上传失败：" + message);
					}
				});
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
