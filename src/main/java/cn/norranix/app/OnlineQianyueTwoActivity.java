/*
 * Collects the signer's name, ID number and three ID photos (front, back and handheld) for one
 * signing record, then submits them as the step before OnlineQianyueThreeActivity. On start, the
 * saved record is fetched by qianyue_id and prefills the fields. Tapping a photo slot stores its
 * number in imgNum and opens a gallery-or-camera dialog. Each source ends in setNetImgView, which
 * uploads tempOutFile and writes the returned URL into the slot that imgNum names. imgNum and
 * tempOutFile are therefore shared state that must be set before each upload, and submit sends the
 * three URLs with the fetched record's ids.
 */
package cn.norranix.app;

import android.content.ContentResolver;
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
import cn.norranix.app.entity.OnlineQianyueTwo;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.PicUtil;
import cn.norranix.app.util.ZUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OnlineQianyueTwoActivity extends BaseActivity implements View.OnClickListener{
	
	private OnlineQianyueTwo mOnline;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	private EditText nameEdt,idEdt;
	private ImageView img1,img2,img3;
	private Button nextBtn;
	private String qianyue_id="";
	/**
	 * Remote URLs of the front, back and handheld photos; they start empty, are filled by fillData
	 * or by a successful upload, and are sent as they are on submit.
	 */
	private String imgUrl1="",imgUrl2="",imgUrl3="";
	private static final int REQUEST_PICK = 10;
	private static final int REQUEST_CAMERA = 11; 
	private static final int REQUEST_CROP_PICTURE = 12;

	/**
	 * Each flag is set true once the matching slot shows a prefilled or uploaded image.
	 */
	private boolean hasPhoto1=false,hasPhoto2=false,hasPhoto3=false;
	/**
	 * The slot (1 to 3) that the next upload result belongs to; it is 0 until a slot is tapped,
	 * and with any other value setNetImgView stores nothing.
	 */
	private int imgNum=0;
	
	private ArrayList<HashMap<String, String>> listData;
	private File tempOutFile;
	private OnlineQianyueService mService;
	HashMap<String, String> hashItem;
	
	//定义一个静态的变量，用于传递参数
	public static final String PARAM_ID= "qianyue_id";	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_qianyue2);
		
		// Without a signing id nothing can be fetched, so the screen closes and the return skips
		// all setup below, including the EventBus registration.
		if(getIntent().getStringExtra(PARAM_ID)!=null){
			qianyue_id = getIntent().getStringExtra(PARAM_ID);
		}else{
			goback();
			return;
		}
		
		
		mRequestQueue = Volley.newRequestQueue(this);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
		mService = new OnlineQianyueService(this);
		// Registration lets onEvent receive the ID-card camera's notification; onDestroy
		// unregisters it.
		EventBus.getDefault().register(this);  //注册eventBus通知
		
		initView();
		
	}

	
	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		nameEdt = (EditText) findViewById(R.id.edt_name);
		idEdt = (EditText) findViewById(R.id.edt_idcard); 
		img1 = (ImageView) findViewById(R.id.img_add1);   //正面
		img2 = (ImageView) findViewById(R.id.img_add2);   //反面
		img3 = (ImageView) findViewById(R.id.img_add3);   //手持
		
		findViewById(R.id.txt_shili).setOnClickListener(this);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		
		nextBtn = (Button) findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(this);
		nextBtn.setEnabled(true);
		getData();
	}
	
	
	//获取网络数据
	private void getData() {

		mService.getOnlineTwoInfo(qianyue_id+"", new HttpCallback<GenEntity<OnlineQianyueTwo>>() {
					@Override
					public void success(GenEntity<OnlineQianyueTwo> t) {
						// A retsuces of 1 marks success; any other value shows the server's
						// message and leaves mOnline null, which doSubmit later detects.
						if (t.getRetsuces() == 1) {
							mOnline = t.getReqdata();
							/* 填充数据 */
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
	
	/**
	 * 填充数据
	 */
	private void fillData() {
		nameEdt.setText(mOnline.getQyr_name());
		idEdt.setText(mOnline.getQyr_ID());
		imgUrl1=mOnline.getQyr_pic().getZhengmian();
		imgUrl2=mOnline.getQyr_pic().getFanmian();
		imgUrl3=mOnline.getQyr_pic().getShouchi();
		// Images are shown and the flags set only when all three URLs are present; with one or two
		// present, the URLs are still kept for submit but the views keep their placeholder.
		if(!ZUtil.isNullOrEmpty(imgUrl1)&&!ZUtil.isNullOrEmpty(imgUrl2)&&!ZUtil.isNullOrEmpty(imgUrl3)){
			ImageUtil.setImage200_130(this, imgUrl1, img1);
			ImageUtil.setImage200_130(this, imgUrl2, img2);
			ImageUtil.setImage200_130(this, imgUrl3, img3);
			hasPhoto1=true;
			hasPhoto2=true;
			hasPhoto3=true;
		}

	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_next:
			// Disabling first blocks a second tap while a request is in flight; every branch of
			// doSubmit re-enables the button.
			nextBtn.setEnabled(false);
			doSubmit();  //提交
			break;
		case R.id.txt_shili:
			//证件示例
			Intent intent = new Intent(this, WapActivity.class);
			intent.putExtra("title", "上传证件示例");
			intent.putExtra("isShare", false);
			intent.putExtra("url", "http://m.rental.example/shili.php");
			startActivity(intent);  
			
			break;
		case R.id.img_add1:  //正面照片
			imgNum=1;
			doAddPhoto(1);
			break;
		case R.id.img_add2:  //反面照片
			imgNum=2;
			doAddPhoto(2);
			break;
		case R.id.img_add3:  //手持照片
			imgNum=3;
			doAddPhoto(3);
			break;
		default:
			break;
		}
	}
	
	//下一步提交信息
	private void doSubmit() {
		String qyr_name = nameEdt.getText().toString().trim();
		String qyr_ID = idEdt.getText().toString().trim();
		// The name must have at least two characters and contain none of the listed honorifics or
		// the placeholder character, so an entry such as a surname plus a title is rejected.
		if(qyr_name.length()>1&&!qyr_name.contains("先生")&&
			!qyr_name.contains("小姐")&&!qyr_name.contains("某")&&!qyr_name.contains("女士")
			){
			// If the prefetch has not arrived or has failed, submitting is refused and the fetch
			// is retried, because the ids sent below come from mOnline.
			if(mOnline==null){
				showToast("数据加载中，请稍后再试");
				nextBtn.setEnabled(true);
				getData();
				return;
			}
			showProgressDialog(this,"正在上传个人信息...");
			mService.addOnlineTwoInfo(mOnline.getFangjian_bianhao(), mOnline.getYuyue_id(), mOnline.getQianyue_id()
					, qyr_name, qyr_ID, imgUrl1,imgUrl2,imgUrl3,
						new HttpCallback<GenEntity<EntityString>>() {
							@Override
							public void success(GenEntity<EntityString> t) {
								if (t.getRetsuces() == 1) {
									closeProgressDialog();
									Intent intent = new Intent(OnlineQianyueTwoActivity.this, OnlineQianyueThreeActivity.class);
									intent.putExtra("qianyue_id",t.getReqdata().getQianyue_id());
									// Request code 401 is matched in onActivityResult, so this
									// step closes with RESULT_OK when the next step does.
									startActivityForResult(intent, 401);
									nextBtn.setEnabled(true);
								} else {
									closeProgressDialog();
									showToast(t.getRetmsg());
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
		}else{
			Toast.makeText(getApplicationContext(), "请正确输入您的姓名全称！", 0).show();
			nextBtn.setEnabled(true);
		}
	}
	
	/**
	 * 上传照片
	 * 
	 */
	private void doAddPhoto(int num){
		// 照片
		final int addNum=num;
		File photoDir = new File(Environment.getExternalStorageDirectory()+ "/Norranix/photo/");
		photoDir.mkdirs();
		// The same fixed file is reused on every tap; it is where the system camera writes for
		// slot 3.
		tempOutFile= new File(photoDir, "picture.jpg");

		listData = new ArrayList<HashMap<String, String>>();

		hashItem = new HashMap<String, String>();
		hashItem.put("name", "从相册中选取");
		listData.add(hashItem);
		hashItem = new HashMap<String, String>();
		hashItem.put("name", "使用拍照拍照");
		listData.add(hashItem);

		
		final ListViewDialog photoDialog = new ListViewDialog(this,R.style.dialog_center, false, null);
		photoDialog.setTitle("选择照片");
		photoDialog.setData(listData);
		photoDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				photoDialog.dismiss();
				// Positions follow the order of listData above: 0 is the gallery and 1 is the
				// camera.
				switch (position) {
				case 0:// 相册
						Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);  
				        getImage.addCategory(Intent.CATEGORY_OPENABLE);  
				        getImage.setType("image/jpeg");  
				        startActivityForResult(getImage,REQUEST_PICK);
					break;
				case 1:// 拍照
					// Only the handheld photo uses the system camera; the front and back go to
					// CameraIDCardActivity, whose result arrives later through onEvent rather than
					// onActivityResult.
					if(addNum==3){
						Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
					    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,  
					            Uri.fromFile(tempOutFile));  
					    startActivityForResult(getImageByCamera, REQUEST_CAMERA); 	
					}else{
						Intent intent = new Intent(OnlineQianyueTwoActivity.this,CameraIDCardActivity.class);
						startActivity(intent);	
					}
					break;
					
				}
			}
		});

		photoDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver resolver = this.getContentResolver();  
		
		/**上传图片返回**/
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
			try { 
	        Uri originalUri = data.getData();        //获得图片的uri  
	        // A file URI already holds a path, while a content URI is resolved to a path through
	        // the MediaStore DATA column. Any exception here, such as null data or a missing row,
	        // lands in the catch and shows the same error toast.
	        if(originalUri.getScheme().equals("file")){
	        	tempOutFile = new File(originalUri.getPath());
	        	buildAndSavePic(tempOutFile);
	        }else if(originalUri.getScheme().equals("content")){
	        	String[] proj = {MediaStore.Images.Media.DATA};
				//好像是android多媒体数据库的封装接口，具体的看Android文档
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				//按我个人理解 这个是获得用户选择的图片的索引值
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				//将光标移至开头 ，这个很重要，不小心很容易引起越界
				cursor.moveToFirst();
				//最后根据索引值获取图片路径
				String img_path = cursor.getString(column_index);
				tempOutFile = new File(img_path);
				buildAndSavePic(tempOutFile);
	        }else{
	        	Toast.makeText(getApplicationContext(), "图片出错", 0).show();
	        }
}
			 catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "图片出错", 0).show();
			}
		}// 相机
		else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			 // The camera wrote straight into tempOutFile as set in doAddPhoto, so no data intent
			 // is read.
			 buildAndSavePic(tempOutFile);
		}else if (requestCode == 401 && resultCode == RESULT_OK) {
			 gobackWithResult(RESULT_OK, fromIntent);
		}
	}
	
	
	/***
	 * 上传图片构建和保存并设置展示
	 * @param file
	 */
	private void buildAndSavePic(File file){
		// The source is read from tempOutFile, not from the parameter; both callers pass that same
		// file. The bitmap is scaled with 1024 bounds and saved under a date-based name in
		// app-private storage, and tempOutFile is repointed to the copy. If saving throws,
		// tempOutFile still names the source, and that file is uploaded instead.
		Bitmap bm = PicUtil.getimage(tempOutFile.getAbsolutePath(),1024f,1024f);
		File photoDir = new File(getFilesDir(), "photo");
		photoDir.mkdirs();
		String fString =photoDir.getAbsolutePath();
		String dateName = ZUtil.getPicDateName();
		try {
			PicUtil.saveFile(bm, fString+"/"+dateName);
			tempOutFile =  new File(fString+"/"+dateName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setNetImgView();
	}
	
		/***
		 * 上传证件照片并获得网络路径
		 */
	private void setNetImgView() {
			showProgressDialog(this,"图片上传中...");
			PassportService mService = new PassportService(this);
			// The upload is filed under the current user's uid. The result counts as failed unless
			// the status is 1 and a non-empty picture URL comes back.
			mService.uploadPhotos(Constant.userInfo.getUid()+"", tempOutFile,
				new HttpCallback<GenEntity<PhotoURL>>() {
				@Override
				public void success(GenEntity<PhotoURL> t) {
					closeProgressDialog();
					if(t.getRetsuces()!=1||t.getReqdata()==null||ZUtil.isNullOrEmpty(t.getReqdata().getPicture())){
						showToast("上传失败："+t.getRetmsg()+",请重新上传!");
						return;
					}
					// imgNum picks the slot: for example, after a tap on the back photo imgNum is
					// 2, so the URL goes into imgUrl2 and img2.
					if(imgNum==1){
						imgUrl1 = t.getReqdata().getPicture();
						ImageUtil.setImage200_200(OnlineQianyueTwoActivity.this, imgUrl1, img1,R.drawable.bg_addphotos);
						hasPhoto1 = true;
					}else if(imgNum==2){
						imgUrl2 = t.getReqdata().getPicture();
						ImageUtil.setImage200_200(OnlineQianyueTwoActivity.this, imgUrl2, img2,R.drawable.bg_addphotos);
						hasPhoto2 = true;
					}else if(imgNum==3){
						imgUrl3 = t.getReqdata().getPicture();
						ImageUtil.setImage200_200(OnlineQianyueTwoActivity.this, imgUrl3, img3,R.drawable.bg_addphotos);
						hasPhoto3 = true;
					}
					showToast("上传成功！");
				}
				@Override
				public void error(String message) {
					closeProgressDialog();
					showToast("上传失败："+message+",请重新上传!");
				}
			});
		}

	/***
	 * 拍摄证件照后回调刷新
	 * onEvent
	 */
	public void onEvent(BaseEvent event) {
		switch (event.what) {
		case EventType.EVENTBUS_UPLOADIDCARD:
				// For this event, the uploaded file is whatever tempOutFile points at right now.
				setNetImgView();
			break;
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering pairs with the registration in onCreate, and stopping the queue ends its
		// pending requests once the screen is gone.
		EventBus.getDefault().unregister(this);
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
	}
	
}
