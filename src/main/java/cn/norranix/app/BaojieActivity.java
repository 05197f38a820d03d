/*
 * Lets the user rate either a weekly cleaning or a repair with one to five stars, a text note and
 * up to three photos, then submits the rating through PingFenService. Intent extras pick the mode
 * in onCreate and set isWhat. Each photo slot records its number in nowNum and offers gallery or
 * camera. The result then passes through onActivityResult, buildAndSavePic and setNetImgView,
 * which scale, save and upload the picture and store the returned URL in that slot. doSubmit joins
 * the uploaded URLs with commas and sends them with the id, star score and note; success returns
 * RESULT_OK to the caller.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.service.PingFenService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.PicUtil;
import cn.norranix.app.util.ZUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BaojieActivity extends BaseActivity implements View.OnClickListener {
	private TextView fenshu, word;
	private EditText edt_content;
	private LinearLayout layout_star;
	private ImageView netImgView1, netImgView2, netImgView3;
	/**
	 * Labels indexed by star count minus one, so one star shows words[0] and five stars words[4].
	 */
	private String[] words = new String[] { "差评", "一般", "好", "很好", "非常好" };
	/**
	 * fen holds the chosen star count as text and starts at 5, matching the five stars selected in
	 * initStarLayout.
	 */
	private String id="",fen = "5";
	private String photoUrl1="",photoUrl2="",photoUrl3="";
	/**
	 * Each hasPhotoN becomes true only after that slot's upload succeeds; doSubmit includes a URL
	 * only when its flag is set.
	 */
	private boolean hasPhoto1=false,hasPhoto2=false,hasPhoto3=false;
	private static final int REQUEST_PICK = 10;
	private static final int REQUEST_CAMERA = 11;
	/**
	 * Slot number, 1 to 3, whose photo is being added; set by onClick before doAddPhoto and read
	 * when the upload answers.
	 */
	private int nowNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingfen_baoje);
		// Both id and week mean a cleaning rating titled with the week number (isWhat 0); id alone
		// means a repair rating (isWhat 1); without id the screen is left.
		if (!ZUtil.isNullOrEmpty(getIntent().getStringExtra("id"))
				&& !ZUtil.isNullOrEmpty(getIntent().getStringExtra("week"))) {
			id = getIntent().getStringExtra("id");
			ZUtil.setTextOfTextView(findViewById(R.id.txt_tittle), "第"
					+ getIntent().getStringExtra("week") + "周保洁");
			isWhat = 0;
		} else if(!ZUtil.isNullOrEmpty(getIntent().getStringExtra("id"))) {
			id = getIntent().getStringExtra("id");
			ZUtil.setTextOfTextView(findViewById(R.id.txt_tittle), "维修评价");
			isWhat = 1;
		}else {
			goback();
		}
		mService = new PingFenService(this);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.txt_submit).setOnClickListener(this);

		fenshu = (TextView) findViewById(R.id.txt_fenshu);
		word = (TextView) findViewById(R.id.txt_word);
		edt_content = (EditText) findViewById(R.id.edt_content);

		layout_star = (LinearLayout) findViewById(R.id.layout_star);

		netImgView1 = (ImageView) findViewById(R.id.img_add1);
		netImgView2 = (ImageView) findViewById(R.id.img_add2);
		netImgView3 = (ImageView) findViewById(R.id.img_add3);
		netImgView1.setOnClickListener(this);
		netImgView2.setOnClickListener(this);
		netImgView3.setOnClickListener(this);

		initStarLayout();
	}

	private void initStarLayout() {
		layout_star.removeAllViews();
		for (int i = 0; i < 5; i++) {
			// A per-iteration copy lets each star's listener keep its own position, so tapping the
			// third star calls reSetStarNum(3).
			int j = i;
			RelativeLayout starLayout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.item_star, null);
			ImageView img_star = (ImageView) starLayout
					.findViewById(R.id.img_star);
			img_star.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					reSetStarNum(j + 1);

				}
			});

			layout_star.addView(starLayout);
		}

		// Starts with all five stars selected; this must run after the five children are added,
		// because reSetStarNum reads them by index.
		reSetStarNum(5);
	}

	private void reSetStarNum(int num) {
		// Every star is cleared first so that lowering the rating deselects the upper ones; num
		// must be 1 to 5, e.g. 3 selects the first three stars, sets fen to 3 and shows the third
		// label.
		for (int i = 0; i < 5; i++) {
			layout_star.getChildAt(i).findViewById(R.id.img_star)
					.setSelected(false);
		}
		for (int i = 0; i < num; i++) {
			layout_star.getChildAt(i).findViewById(R.id.img_star)
					.setSelected(true);
		}
		fen = num + "";
		ZUtil.setTextOfTextView(fenshu, fen + "分");
		ZUtil.setTextOfTextView(word, words[num - 1]);
	}

	private void doSubmit() {
		String content = edt_content.getText().toString().trim();
		String tupian = "";
		// URLs are joined with commas in slot order; with photos 1 and 3 uploaded the result is
		// photoUrl1,photoUrl3, and with none it stays empty.
		if(hasPhoto1){
			tupian = photoUrl1;
		}
		if(hasPhoto2){
			tupian = tupian+","+photoUrl2;
		}
		if(hasPhoto3){
			tupian = tupian+","+photoUrl3;
		}
		// isWhat chooses the submit path; any value other than 0 or 1 sends nothing.
		if(isWhat==0){
		submitBaoJie(id, fen, content, tupian);
		}else if(isWhat ==1){
			submitBaoXiu(id, fen, content, tupian);
		}
	}

	private PingFenService mService;

	private void submitBaoJie(String id, String fen, String content,
			String tupian) {
		mService.addBaoJiePingFen(id, fen, content, tupian,
				new HttpCallback<GenEntity<EntityString>>() {

					@Override
					public void success(GenEntity<EntityString> t) {
						// The launching intent is handed back with RESULT_OK so the caller can
						// react to a completed rating.
						gobackWithResult(RESULT_OK, fromIntent);
					}

					@Override
					public void error(String message) {
						showMessageDailog(message);
					}
				});
	}
	private void submitBaoXiu(String id, String fen, String content,
			String tupian) {
		mService.addBaoJiePingFen(id, fen, content, tupian,
				new HttpCallback<GenEntity<EntityString>>() {

					@Override
					public void success(GenEntity<EntityString> t) {
						gobackWithResult(RESULT_OK, fromIntent);
					}

					@Override
					public void error(String message) {
						showMessageDailog(message);
					}
				});
	}

	private int isWhat=0;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_submit:
			doSubmit();
			break;
		case R.id.img_add1:
			nowNum = 1;
			doAddPhoto();
			break;
		case R.id.img_add2:
			nowNum = 2;
			doAddPhoto();
			break;
		case R.id.img_add3:
			nowNum = 3;
			doAddPhoto();
			break;

		default:
			break;
		}
	}

	private File tempOutFile;
	private ArrayList<HashMap<String, String>> listData;
	HashMap<String, String> hashItem;
	/**
	 * 添加图片
	 */
	private void doAddPhoto() {
		// 图片保存文件
		File tempFile = new File(Environment.getExternalStorageDirectory()
				+ "/Norranix/photo/");
		// The photo folder is created if absent so the camera has somewhere to write picture.jpg;
		// every call points tempOutFile at that same fixed file.
		tempFile.mkdirs();
		tempOutFile = new File(tempFile, "picture.jpg");
		System.out.println(tempOutFile.getAbsolutePath());

		// Dialog rows are built in order, so position 0 is the gallery choice and position 1 the
		// camera choice handled below.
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
				switch (position) {
				case 0:
					Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
					getImage.addCategory(Intent.CATEGORY_OPENABLE);
					getImage.setType("image/jpeg");
					startActivityForResult(getImage, REQUEST_PICK);
					break;
				case 1:
					Intent getImageByCamera = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes its image to tempOutFile, which is why the REQUEST_CAMERA
					// result reads that file instead of the returned intent.
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(tempOutFile));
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
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
			try {
				// 获得图片的uri
				Uri originalUri = data.getData();
				// A file URI already carries the path; a content URI is resolved to a path by
				// querying the media store's DATA column; any other scheme is reported as an image
				// error.
				if (originalUri.getScheme().equals("file")) {
					tempOutFile = new File(originalUri.getPath());
					buildAndSavePic(tempOutFile);
				} else if (originalUri.getScheme().equals("content")) {
					String[] proj = { MediaStore.Images.Media.DATA };
					// 好像是android多媒体数据库的封装接口，具体的看Android文档
					@SuppressWarnings("deprecation")
					Cursor actualimagecursor = managedQuery(originalUri, proj,
							null, null, null);
					// 按我个人理解 这个是获得用户选择的图片的索引值
					int actual_image_column_index = actualimagecursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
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
				// Any failure while resolving or processing the pick, such as a null intent or a
				// missing column, ends in the same error toast.
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "图片出错",
						Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			buildAndSavePic(tempOutFile);
		}
	}

	private void buildAndSavePic(File file) {

		// The file argument is not read; the picture comes from tempOutFile, which each caller has
		// just set to the same file, and is scaled with 1024 limits.
		Bitmap bm = PicUtil.getimage(tempOutFile.getAbsolutePath(), 1024f,
				1024f);

		// 图片保存文件
		File tempFile = new File(Environment.getExternalStorageDirectory()
				+ "/Norranix/photo/");
		tempFile.mkdirs();
		String fString = tempFile.getAbsolutePath();
		String dateName = ZUtil.getPicDateName();
		try {
			// The scaled copy is saved under a date-based name and tempOutFile is moved to it, so
			// the upload sends that copy; if saving throws, tempOutFile still points at the source
			// and that file is uploaded.
			PicUtil.saveFile(bm, fString+"/"+dateName);
			 tempOutFile = new File(fString+"/"+dateName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setNetImgView();
	}

	private void setNetImgView() {
		// A progress dialog covers the screen until the upload answers, and both callbacks close
		// it.
		showProgressDialog(BaojieActivity.this, "图片上传中...");
	
		PassportService passportService = new PassportService(BaojieActivity.this);
		passportService.uploadPhotos(Constant.userInfo.getUid()+"", tempOutFile, new HttpCallback<GenEntity<PhotoURL>>() {

			@Override
			public void success(GenEntity<PhotoURL> t) {
				closeProgressDialog();
				// nowNum is read when the response arrives and picks the slot that receives the
				// URL, thumbnail and flag; a successful upload in slot 1 or 2 also reveals the
				// next slot's view, so photos are added in order.
				if(nowNum == 1){
					photoUrl1 = t.getReqdata().getPicture();
					ImageUtil.setImage200_200(BaojieActivity.this, photoUrl1, netImgView1, R.drawable.bg_addphotos);
					hasPhoto1 = true;
					netImgView2.setVisibility(View.VISIBLE);
				}else if(nowNum ==2){
					photoUrl2 = t.getReqdata().getPicture();
					ImageUtil.setImage200_200(BaojieActivity.this, photoUrl2, netImgView2, R.drawable.bg_addphotos);
					hasPhoto2 = true;
					netImgView3.setVisibility(View.VISIBLE);
				}else if(nowNum==3){
					photoUrl3 = t.getReqdata().getPicture();
					ImageUtil.setImage200_200(BaojieActivity.this, photoUrl3, netImgView3, R.drawable.bg_addphotos);
					hasPhoto3 = true;
				}
				showToast("上传成功！");
			}

			@Override
			public void error(String message) {
				closeProgressDialog();
				showToast("上传失败："+message);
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
