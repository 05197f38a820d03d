/*
 * Lets a logged-in user view and edit their profile. On create it fetches the user record through
 * PassportService, stores it in Constant.userInfo and fills the form. Tapping rows opens list
 * dialogs for sex, star and education, a wheel date picker for the birthday, and a choice of album
 * or camera for the header image. Picked or captured images go through a crop activity that writes
 * to tempOutFile, and a finished crop sets isPhotoChanged. On submit, a changed image is uploaded
 * first and the returned original URL replaces headerImgurl before updateUserInfo sends every
 * field; otherwise updateUserInfo runs directly.
 */
package cn.norranix.app;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.adapter.JudgeDate;
import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.dialog.MyAlertDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.ScreenInfo;
import cn.norranix.app.entity.UserHeader;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.entity.WheelMain;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.BaseService;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.DateSerializer;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.CircleNetworkImage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class PersonalActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Loads the header image over mRequestQueue with a BitmapCache; it is built in onCreate before
	 * initView so fillData can use it.
	 */
	private ImageLoader mImageLoader;
	private CircleNetworkImage newImg_touxiang;
	private EditText editText_NickName, editText_Job;
	private TextView textView_Phone, textView_Sex, textView_Birthday,
			textView_Star, textView_Education; 
	private String nickName, job;
	/**
	 * Birthday value sent on save; "0" is the value fillData treats as no birthday, and it stays
	 * "0" until the server record or the date picker sets it.
	 */
	private String birthdayUnix = "0";
	private RequestQueue mRequestQueue;
	/**
	 * URL sent as the header image on save; it starts as the server URL from fillData and is
	 * replaced only after a successful upload.
	 */
	private String headerImgurl = "";
	/**
	 * Shared file for the camera capture, the crop output and the upload; only doChangeHeader sets
	 * it, so the camera and crop results rely on that method having run first.
	 */
	private File tempOutFile;
	/**
	 * Reused by every list dialog, and each item click handler reads it by index, so it must still
	 * hold the list its dialog was opened with; opening another dialog replaces it.
	 */
	private ArrayList<HashMap<String, String>> listData;
	HashMap<String, String> hashItem;
	/**
	 * Indexes into BaseService's sex, star and education lists; these are the numbers fillData
	 * reads from the record and updateUserInfo sends back.
	 */
	private int sexNum = 0;
	private int educationNum = 0;
	private int starNum = 0;
	private String sex, star, education; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		// The queue must exist before the ImageLoader, and both before initView starts the fetch
		// whose result fillData shows with mImageLoader.
		mRequestQueue = Volley.newRequestQueue(this);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		initView();
	}

	private void initView() {
		newImg_touxiang = (CircleNetworkImage) findViewById(R.id.netimg_touxiang);
		editText_NickName = (EditText) findViewById(R.id.edt_nickname);
		textView_Phone = (TextView) findViewById(R.id.txt_bangphone);
		textView_Sex = (TextView) findViewById(R.id.txt_sex);
		textView_Birthday = (TextView) findViewById(R.id.txt_birthday);
		textView_Star = (TextView) findViewById(R.id.txt_star);
		textView_Education = (TextView) findViewById(R.id.txt_education);
		editText_Job = (EditText) findViewById(R.id.edt_job);

		findViewById(R.id.btn_reback).setOnClickListener(this); 
		findViewById(R.id.layout_birthday).setOnClickListener(this);
		findViewById(R.id.layout_education).setOnClickListener(this);
		findViewById(R.id.layout_bangphone).setOnClickListener(this);
		findViewById(R.id.layout_job).setOnClickListener(this);
		findViewById(R.id.layout_sex).setOnClickListener(this);
		findViewById(R.id.layout_star).setOnClickListener(this);
		findViewById(R.id.layout_touxiang).setOnClickListener(this);
		findViewById(R.id.txt_submit).setOnClickListener(this); 
		
		// Shows today's date as a placeholder until the record arrives; Calendar months are
		// zero-based, hence the +1, and the parts are not zero-padded.
		Calendar calendar = Calendar.getInstance();
        textView_Birthday.setText(calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH));

		// Fetching last means every view found above exists when fillData runs in the callback.
		getUserData();
	}

	private void getUserData() {
		// Without a login, on an error, or when retsuces is not 1, the screen closes via goback;
		// only retsuces 1 replaces Constant.userInfo and fills the form.
		if (Constant.isLogin) { 
			new PassportService(this).getUserInfo(Constant.userInfo.getUid() + "",
					new HttpCallback<GenEntity<UserInfo>>() {
						@Override
						public void success(GenEntity<UserInfo> t) {
							if (t.getRetsuces() == 1) { 
								Constant.userInfo = t.getReqdata(); 
								fillData();
							} else {
								showToast(t.getRetmsg());
								goback();
							}
						}
						@Override
						public void error(String message) {
							showToast(message);
							goback();
						}
					});
		} else {
			goback();
		}
	}

	/**
	 * Precondition: the record's xingbie, xingzuo and edu values must be valid indexes into
	 * BaseService's sex, star and education lists, since each is passed straight to get.
	 */
	private void fillData() {
		//头像数据
		newImg_touxiang.setImageUrl(StringHelper.getReplaceString(Constant.userInfo.getTouxiang(), "yuantu", "b"), mImageLoader);
		newImg_touxiang.setErrorImageResId(R.drawable.icon_head_default);
		newImg_touxiang.setDefaultImageResId(R.drawable.icon_head_default);
		headerImgurl = Constant.userInfo.getTouxiang();
		
		//其他数据显示
		birthdayUnix =Constant.userInfo.getShengri(); 
		editText_NickName.setText(Constant.userInfo.getNicheng());  
		// The mobile number is shown masked through ZUtil.getSecretPhone and is display only;
		// updateUserInfo does not send it.
		textView_Phone.setText(ZUtil.getSecretPhone(Constant.userInfo.getMobile()));
		textView_Sex.setText( BaseService.getSexList().get(Constant.userInfo.getXingbie()).get("name"));
		textView_Star.setText( BaseService.getStarList().get(Constant.userInfo.getXingzuo()).get("name"));
		// "0" shows as an empty birthday; any other value must be numeric for Long.parseLong and
		// is then formatted by DateSerializer.
		if(!Constant.userInfo.getShengri().equals("0")){
			textView_Birthday.setText(new DateSerializer().getJavaTime(Long.parseLong(Constant.userInfo.getShengri())));
		}else{
			textView_Birthday.setText("");
		}
		editText_Job.setText(Constant.userInfo.getZhiye()); 
		textView_Education.setText( BaseService.getEducationList().get(Constant.userInfo.getEdu()).get("name"));
		
		// Copying the indexes here means a save sends the unchanged values when the user opens no
		// dialog.
		sexNum = Constant.userInfo.getXingbie();
		starNum = Constant.userInfo.getXingzuo();
		educationNum = Constant.userInfo.getEdu();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// Returns RESULT_OK with fromIntent whether or not anything was saved.
			gobackWithResult(RESULT_OK, fromIntent);
			break;
		case R.id.layout_touxiang:
			doChangeHeader();
			break;
			
		case R.id.txt_submit:  
			doSave();
			break;
		case R.id.layout_sex://性别选择
		    // The current index is found by matching the shown text against each name; with no
		    // match sexNum keeps its previous value, and that entry is passed to the dialog.
		    listData = BaseService.getSexList();
			sex = textView_Sex.getText().toString(); 
			for (int i = 0; i < listData.size(); i++) { 
				if (listData.get(i).get("name").equals(sex)) {
				    sexNum = i;
					break;
				}
			}
			final ListViewDialog listViewDialog = new ListViewDialog(this, R.style.dialog_center, false, listData.get(sexNum));
			listViewDialog.setTitle("请选择性别");
			listViewDialog.setData(listData);
			listViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int index, long id) {
					HashMap<String, String> map = listData.get(index);
					// index refers to listData, which was set to the sex list when this dialog
					// opened; the chosen index is kept for save.
					sexNum = index;
					textView_Sex.setText(map.get("name").toString()); 
					listViewDialog.dismiss();
				}
			});
			listViewDialog.show();
			break;
			
		case R.id.layout_birthday://出生日期选择
			LayoutInflater inflater = LayoutInflater.from(this);
			final View timepickerview = inflater.inflate(R.layout.dialog_timepicker, null);
			ScreenInfo screenInfo = new ScreenInfo(this);
			wheelMain = new WheelMain(timepickerview); 
			wheelMain.screenheight = screenInfo.getHeight();
			// The wheel starts from the shown text when it parses as yyyy-MM-dd, else from today,
			// so an empty birthday starts at the current date.
			String time = textView_Birthday.getText().toString();
			Calendar calendar = Calendar.getInstance();
			if (JudgeDate.isDate(time, "yyyy-MM-dd")) {  
				try {
					calendar.setTime(dateFormat.parse(time));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based and is passed to initDateTimePicker unchanged.
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);
			wheelMain.initDateTimePicker(year, month, day);
			
			MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("选择出生日期").setView(timepickerview)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			dialog.setPositiveButton("保存", new View.OnClickListener() {
				@Override
				public void onClick(View v) { 
					// The shown text and birthdayUnix both come from the same wheel time, keeping
					// display and saved value in step; nothing is sent until submit.
					textView_Birthday.setText(wheelMain.getTime());
					birthdayUnix = new DateSerializer().getUnixTime(wheelMain.getTime().toString());  
				}
			});
			dialog.show();
			break;
		case R.id.layout_bangphone://解绑手机号码
			// The bound phone cannot be changed on this screen; only a message dialog is shown.
			showMessageDailog("解除或更换绑定手机，请联系客服，谢谢！");
			break;
			
		case R.id.layout_star:
		    // Same matching as for sex: the shown star name picks starNum, which falls back to its
		    // previous value when no name matches.
		    listData = BaseService.getStarList();
			star = textView_Star.getText().toString(); 
			for (int i = 0; i < listData.size(); i++) { 
				if (listData.get(i).get("name").equals(star)) {
				    starNum = i;
					break;
				}
			}
			final ListViewDialog listViewDialog_star = new ListViewDialog(this, R.style.dialog_center, true, listData.get(starNum));
			listViewDialog_star.setTitle("请选择星座");
			listViewDialog_star.setData(listData);
			listViewDialog_star.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int index, long id) {
					HashMap<String, String> map = listData.get(index);
					starNum = index;
					textView_Star.setText(map.get("name").toString()); 
					listViewDialog_star.dismiss();
				}
			});
			listViewDialog_star.show();
			break;
		case R.id.layout_education://教育程度选择
			// Same matching again for education; the dialog variable name does not reflect its
			// content.
			listData = BaseService.getEducationList();
			education = textView_Education.getText().toString(); 
			for (int i = 0; i < listData.size(); i++) { 
				if (listData.get(i).get("name").equals(education)) {
					educationNum = i;
					break;
				}
			}
			final ListViewDialog listViewDialog_dirveAge = new ListViewDialog(this, R.style.dialog_center, true, listData.get(educationNum));
			listViewDialog_dirveAge.setTitle("请选择教育程度");
			listViewDialog_dirveAge.setData(listData);
			listViewDialog_dirveAge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int index, long id) {
					HashMap<String, String> map = listData.get(index);
					educationNum = index;
					textView_Education.setText(map.get("name").toString()); 
					listViewDialog_dirveAge.dismiss();
				}
			});
			listViewDialog_dirveAge.show();
			break;

		default:
			break;
		}
	}
	/**
	 * Set only after a crop completes; doSave reads it to decide whether the upload runs before
	 * the profile update.
	 */
	private boolean isPhotoChanged = false;
	private void doChangeHeader() {
 		File photoDir = new File(Environment.getExternalStorageDirectory()+"/Norranix/photo/");
		// mkdirs has no effect when the directory already exists.
		photoDir.mkdirs();
		// The file name is fixed, so each capture or crop overwrites the previous picture.
		tempOutFile = new File(photoDir,"picture.jpg"); 
		
		System.out.println(tempOutFile.getAbsolutePath());
		// Option 0 is the album and option 1 the camera, matching the index switch in the click
		// handler.
		listData = new ArrayList<>();
		hashItem = new HashMap<>();
		hashItem.put("name", "从相册中选取");
		listData.add(hashItem);
		hashItem = new HashMap<>();
		hashItem.put("name", "使用拍照拍照");
		listData.add(hashItem);

		final ListViewDialog photoDialog = new ListViewDialog(this, R.style.dialog_center, false, null);
		photoDialog.setTitle("选择头像");
		photoDialog.setData(listData); 
		photoDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int index, long id) {
				photoDialog.dismiss(); 
				switch(index){
				case 0://相册
					// The album result returns under code 10 with a content Uri that
					// onActivityResult passes to the crop.
					Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
					getImage.addCategory(Intent.CATEGORY_OPENABLE);
					getImage.setType("image/jpeg");
					startActivityForResult(getImage, 10);
					break;
				case 1://拍照
					Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
					// The camera writes the full image into tempOutFile; code 11 then crops that
					// same file and the crop output overwrites it.
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempOutFile));
					startActivityForResult(getImageByCamera, 11);
					break;
				}
			}
		});
		photoDialog.show(); 
	}
	
	private void doSave() {
		// Upload and update run in sequence: updateUserInfo is called only from the upload success
		// path, so a failed upload saves no profile changes either.
		if (isPhotoChanged) {
			showProgressDialog(this, "正在上传头像...");
			new PassportService(this).uploadHead(Constant.userInfo.getUid()+"",
					tempOutFile, new HttpCallback<GenEntity<UserHeader>>() {
						@Override
						public void success(GenEntity<UserHeader> t) {
							// A non-1 retsuces or a missing reqdata both count as failure, and
							// only then is the progress dialog closed here.
							if (t.getRetsuces() != 1 || t.getReqdata() == null) {
								closeProgressDialog();
								showToast("上传失败："+t.getRetmsg());
								return;
							}
							Constant.userHeader = t.getReqdata();
							// headerImgurl must be replaced before updateUserInfo reads it for the
							// request.
							headerImgurl = t.getReqdata().getOriginal();
							updateUserInfo();
							showToast(t.getRetmsg()); 
						}
						
						@Override
						public void error(String message) {
							closeProgressDialog();
							showToast("上传失败："+message);
						}
			});
		}else{
			updateUserInfo();
		}
	}

	
	/**
	 * Same pattern that JudgeDate checks before the birthday text is parsed for the wheel.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
	/**
	 * Replaced each time the birthday dialog opens; the Save handler reads whichever instance is
	 * current when it runs.
	 */
	WheelMain wheelMain;  
	
	
	/**
	 * Sends all form fields in one request. With no network it shows a toast; when not logged in
	 * or uid is 0 it only closes the progress dialog, with no message.
	 */
	private void updateUserInfo() { 
		showProgressDialog(this,"正在修改个人信息...");
		if(isNetworkConnected(this)){ 
			if(Constant.isLogin && Constant.userInfo.getUid()!=0){  
					// Nick name and job are read at send time, so they include edits made while an
					// upload was running.
					nickName = editText_NickName.getText().toString();
					job = editText_Job.getText().toString();
					 
					new PassportService(this).updateUserInfo(
							Constant.userInfo.getUid(), headerImgurl, nickName,
							sexNum, birthdayUnix, starNum, job, educationNum,
							new HttpCallback<GenEntity<UserInfo>>() {
								@Override
								public void success(GenEntity<UserInfo> t) {
									closeProgressDialog();
									if (t.getRetsuces() == 1) {   
										// On success the returned record replaces
										// Constant.userInfo and an EVENTBUS_UPLOADHEADER event is
										// posted on the default EventBus for its subscribers.
										Constant.isLogin =  true;
										Constant.userInfo = t.getReqdata();
										BaseEvent refreshEvent = new BaseEvent();
										refreshEvent.what =EventType.EVENTBUS_UPLOADHEADER; 
										EventBus.getDefault().post(refreshEvent); //刷新个人中心增加头像Header
										
										Toast.makeText(getApplicationContext(),  t.getRetmsg(), Toast.LENGTH_SHORT).show(); 
									} else {
										Toast.makeText(getApplicationContext(),  t.getRetmsg(), Toast.LENGTH_SHORT).show(); 
									}
								}

								@Override
								public void error(String message) {
									closeProgressDialog();
									Toast.makeText(getApplicationContext(),  message, Toast.LENGTH_SHORT).show(); 
								} 
							}); 
			}else{
				closeProgressDialog();
			}
		}else{
			closeProgressDialog();
			Toast.makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results chain: codes 10 and 11 both start the crop under REQUEST_CROP_PICTURE, and only
		// a successful crop updates the image and sets isPhotoChanged; cancelled results do
		// nothing.
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver resolver = getContentResolver();
		if (requestCode ==10 && resultCode == RESULT_OK) { 
			try {
				// Any exception here, including a missing data Intent, is caught and printed,
				// leaving the header image unchanged.
				Uri originalUri = data.getData();
				cropImageUri(originalUri,500,500,REQUEST_CROP_PICTURE); 
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		else if(requestCode==11 && resultCode == RESULT_OK){
			try {
				cropImageUri(Uri.fromFile(tempOutFile),500,500,REQUEST_CROP_PICTURE); 
			} catch (Exception e) {
				e.printStackTrace();
			} 
		} else if (requestCode == REQUEST_CROP_PICTURE && resultCode == RESULT_OK) { 
			// The crop wrote to tempOutFile with return-data false, so the bitmap is decoded from
			// that file rather than from data.
			Bitmap myBitmap = BitmapFactory.decodeFile(tempOutFile.getAbsolutePath()); 
			newImg_touxiang.setImageBitmap(myBitmap);
			isPhotoChanged = true;
		}
	}
	
	/**
	 * Requests a 1:1 crop scaled to outputX by outputY, 500 by 500 from both callers, written as
	 * JPEG into tempOutFile; the result returns under requestCode.
	 */
	private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode){
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		
		
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(tempOutFile)); // 传递路径
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * These values equal the literals 10 and 11 used in doChangeHeader and onActivityResult.
	 */
	private static final int REQUEST_PICK = 10;// 相册选图标记
	private static final int REQUEST_CAMERA = 11;// 相机拍照标记
	private static final int REQUEST_CROP_PICTURE = 12;// 裁剪完成标记 

	@Override
	protected void onRestart() { 
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue ends Volley's dispatching of pending requests when the screen is
		// destroyed.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroy();
	} 
}
