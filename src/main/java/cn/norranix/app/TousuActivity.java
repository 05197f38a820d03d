/*
 * A complaint form: the user picks one category, enters text, can attach an uploaded photo, and
 * submits it. On start, a category request builds one checkbox per category in checkboxList, at
 * the same index as its entry in list, so getFenleiId can map the checked box to a category id. A
 * photo moves through doAddPhoto, onActivityResult, buildAndSavePic and setNetImgView, which share
 * tempOutFile and end by setting photoUrl for submitContent. A successful submit stores the
 * returned items in Constant.tousuItemsList and opens TousuListActivity, which shows that list
 * instead of fetching it.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.entity.TousuItem;
import cn.norranix.app.entity.TousuType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.PicUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @content 投诉建议
 */
public class TousuActivity extends BaseActivity implements View.OnClickListener{

	private static final int REQUEST_PICK = 10;
	private static final int REQUEST_CAMERA = 11;
	private static final int REQUEST_CROP_PICTURE = 12;
	/**
	 * Filled from the edit box only at submit time, just before the empty check.
	 */
	private String content;
	private EditText contentEdit;
	/**
	 * Categories from the server; its indexes match checkboxList, which is filled in the same
	 * loop.
	 */
	private List<TousuType> list;
	/**
	 * Stays empty until an upload succeeds, so a submit without a photo sends an empty string.
	 */
	private String photoUrl = "";
	private boolean hasPhoto = false;
	/**
	 * Holds the camera's output target, then the picked or compressed image that is uploaded next.
	 */
	private File tempOutFile;
	/**
	 * Both are rebuilt each time the photo dialog opens; position 0 is the gallery option and
	 * position 1 the camera option.
	 */
	HashMap<String, String> hashItem;
	private ArrayList<HashMap<String, String>> listData;
	private ImageView imgPhoto;
	private List<CheckBox> checkboxList=new ArrayList<CheckBox>();;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tousu);
		
	
		initView();
	}
	
	private void initView(){
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.txt_submit).setOnClickListener(this);
		findViewById(R.id.btn_history).setOnClickListener(this);
		contentEdit=(EditText) findViewById(R.id.edt_context);
		imgPhoto=(ImageView) findViewById(R.id.img_photo);
		imgPhoto.setOnClickListener(this);
		
		fillData();
	}
	
	private void fillData(){
		new PublicService(this).getTousuType(new HttpCallback<ArrayList<TousuType>>() {

			@Override
			public void success(ArrayList<TousuType> t) {
				list = t;
				FlowLayout flowlayout = (FlowLayout) findViewById(R.id.flowlayout);
				flowlayout.removeAllViews();
				for (int i=0;i<list.size();i++) {
					TousuType mItem = list.get(i);
					LinearLayout layout_roomItem = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_tousu_type, null);
					final CheckBox checkBox=(CheckBox) layout_roomItem.findViewById(R.id.checkbox_tousu_type);
					ZUtil.setTextOfTextView(checkBox, mItem.getName());
					// The first category is checked by default, so getFenleiId has a selection
					// even if the user never taps one.
					if(i==0){
						clearCheckBox();
						checkBox.setChecked(true);
					}
					// Clearing every box and then checking this one makes the boxes act as a
					// single choice; tapping the checked box keeps it checked rather than
					// unchecking it.
					checkBox.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							clearCheckBox();
							checkBox.setChecked(true);
						}
					});
					checkboxList.add(checkBox);
					flowlayout.addView(layout_roomItem);
				}
			}

			@Override
			public void error(String message) {
				showToast(message);
			}
		});
		
	}

	private void clearCheckBox(){
		for(int i=0;i<checkboxList.size();i++){
			checkboxList.get(i).setChecked(false);
		}
	}
	/**
	 * Returns the id of the first checked category, or -1 when none is checked, for example when
	 * the category request failed and checkboxList is empty.
	 */
	private int getFenleiId(){
		for(int i=0;i<checkboxList.size();i++){
			if(checkboxList.get(i).isChecked()){
				return list.get(i).getId();
			}
		}
		return -1;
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
		case R.id.btn_history:
			startActivityForResult(new Intent(TousuActivity.this, TousuListActivity.class), 151);
			break;
		default:
			break;
		}
	}
	
	private void submitContent(){
		if(isNetworkConnected(this)){
			// When the user is not logged in or the uid is 0, the method returns without a message
			// or request.
			if(Constant.isLogin&&Constant.userInfo.getUid()!=0){
				content=contentEdit.getText().toString();
				if(StringHelper.isNullOrEmpty(content)){
					Toast.makeText(getApplicationContext(), "投诉内容不能为空", Toast.LENGTH_SHORT).show();
				}else{
					showProgressDialog(TousuActivity.this, "正在提交投诉...");
					// Sends the uid, the category id (-1 if none), the text, the uploaded photo
					// URL (empty if none) and the fixed 10.
					new PassportService(this).addTousu(Constant.userInfo.getUid(), getFenleiId(), content, photoUrl, 10, new HttpCallback<GenEntity<ArrayList<TousuItem>>>() {
						
						@Override
						public void success(GenEntity<ArrayList<TousuItem>> t) {
							closeProgressDialog();
							// Caching the returned items lets TousuListActivity show them at once,
							// because it fetches only when this field is null.
							Constant.tousuItemsList=t.getReqdata();
							Toast.makeText(getApplicationContext(), t.getRetmsg(), Toast.LENGTH_SHORT).show();
							startActivityForResult(new Intent(TousuActivity.this, TousuListActivity.class), 151);
						}
						
						@Override
						public void error(String message) {
							// On failure only the progress dialog closes, the form keeps its
							// contents, and no message is shown.
							closeProgressDialog();
						}
					});
				}
			}
		}else{
			Toast.makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void doAddPhoto() {
		// The camera writes to picture.jpg in this folder through EXTRA_OUTPUT, and
		// onActivityResult then reads the same tempOutFile.
		File photoDir = new File(Environment.getExternalStorageDirectory() + "/Norranix/photo/");
		photoDir.mkdirs();
		tempOutFile = new File(photoDir, "picture.jpg");
		System.out.println(tempOutFile.getAbsolutePath());
		listData = new ArrayList<HashMap<String, String>>();
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "从相册中选取");
		listData.add(hashItem);
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "使用拍照拍照");
		listData.add(hashItem);
		final ListViewDialog photoDialog = new ListViewDialog(this, R.style.dialog_center, false, null);
		photoDialog.setTitle("选择图片");
		photoDialog.setData(listData);
		photoDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				photoDialog.dismiss();
				switch (position) {
				case 0:
					// 从系统相册里面拿数据
					Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
					getImage.addCategory(Intent.CATEGORY_OPENABLE);
					getImage.setType("image/jpeg");
					startActivityForResult(getImage, REQUEST_PICK);
					break;
				case 1:
					// 打开相机
					Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempOutFile));
					startActivityForResult(getImageByCamera, REQUEST_CAMERA);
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
		
		// Cancelled results and other request codes are ignored, so the photo and photoUrl stay as
		// they were.
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
			try {
				// 获得图片的uri
				Uri originalUri = data.getData();
				// A file URI already gives the path; a content URI is resolved by querying the
				// media DATA column for the file path.
				if (originalUri.getScheme().equals("file")) {
					tempOutFile = new File(originalUri.getPath());
					buildAndSavePic(tempOutFile);
				} else if (originalUri.getScheme().equals("content")) {
					// 通过媒体库查询图片的实际路径
					String[] proj = { MediaStore.Images.Media.DATA };

					Cursor actualimagecursor = managedQuery(originalUri, proj, null, null, null);

					int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

					actualimagecursor.moveToFirst();

					String img_path = actualimagecursor.getString(actual_image_column_index);

					tempOutFile = new File(img_path);
					buildAndSavePic(tempOutFile);
				} else {
					Toast.makeText(getApplicationContext(), "图片出错", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "图片出错", Toast.LENGTH_SHORT).show();
			}

		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			buildAndSavePic(tempOutFile);
		}

	}
	
	/**
	 * Reads tempOutFile, not the parameter, so callers set tempOutFile first; 1024 by 1024 goes to
	 * PicUtil.getimage as the size limits. The bitmap is saved under a fresh name from
	 * ZUtil.getPicDateName and tempOutFile is moved to that copy. If saving throws, tempOutFile
	 * still points at the source file and that file is uploaded instead.
	 */
	private void buildAndSavePic(File file) {
		//压缩保存图片后上传
		Bitmap bm = PicUtil.getimage(tempOutFile.getAbsolutePath(), 1024f, 1024f);

		File photoDir = new File(Environment.getExternalStorageDirectory() + "/Norranix/photo/");
		photoDir.mkdirs();

		String fString = photoDir.getAbsolutePath();
		String dateName = ZUtil.getPicDateName();
		try {
			PicUtil.saveFile(bm, fString + "/" + dateName);
			tempOutFile = new File(fString + "/" + dateName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setNetImgView(tempOutFile);
	}

	/**
	 * On success the returned picture URL replaces photoUrl and is shown in imgPhoto with
	 * bg_addphotos as the placeholder. On failure photoUrl keeps its earlier value, empty or a
	 * previous upload.
	 */
	private void setNetImgView(File file) {
		showProgressDialog(this, "图片上传中...");
		new PassportService(this).uploadPhotos(Constant.userInfo.getUid() + "", file, new HttpCallback<GenEntity<PhotoURL>>() {

			@Override
			public void success(GenEntity<PhotoURL> t) {
				closeProgressDialog();
				photoUrl = t.getReqdata().getPicture();
				ImageUtil.setImage200_200(TousuActivity.this, photoUrl, imgPhoto, R.drawable.bg_addphotos);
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
