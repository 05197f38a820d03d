/*
 * Captures a handwritten signature for a renewal signing and attaches it to that record. Save
 * flattens the pad drawing onto white, writes it as a JPEG in app-private storage and uploads it
 * through PassportService. It then sends the returned URL with the room number and signing id via
 * addOnlineNameImage, and only when that succeeds does the screen close with RESULT_OK.
 */
package cn.norranix.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PhotoURL;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.OnlineXuzuService;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OnlineXuzuDrawNameActivity extends BaseActivity{

	
	private Button mClearButton,mBackButton,mSaveButton;
	private SignaturePad mSignaturePad;

	private OnlineXuzuService mService;
	private String qianyue_id="",fangjian_bianhao="";
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_qianming);
		
		// Both extras are needed for the final call; if either is missing, goback is called,
		// though onCreate carries on with setup.
		if(getIntent().getStringExtra("qianyue_id")!=null&&getIntent().getStringExtra("fangjian_bianhao")!=null){
			qianyue_id = getIntent().getStringExtra("qianyue_id");
			fangjian_bianhao = getIntent().getStringExtra("fangjian_bianhao");
		}else{
			goback();
		}
		
		mService = new OnlineXuzuService(this);
		
		initView();
		
	}
	
	private void initView() {
		mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
		mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
			// Signing enables save and clear and clearing disables them, so both buttons track
			// whether the pad has content.
			@Override
			public void onSigned() {
				mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
			}
			@Override
			public void onClear() {
				mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
			}
		});

        mClearButton = (Button) findViewById(R.id.clear_button);
        mBackButton = (Button) findViewById(R.id.back_button);
        mSaveButton = (Button) findViewById(R.id.save_button);
        
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	mSignaturePad.clear();
            }
        });
        
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	goback();
            }
        });
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                File photo = new File(getFilesDir(), "photo");
				photo.mkdirs();
				File tempOutFile = new File(photo, ZUtil.getPicDateName());
                try {
					// The upload runs only if the JPEG was written; an IOException is logged and shown to the user.
					getPhotoUrl(saveBitmapToJPG(signatureBitmap, tempOutFile));
				} catch (IOException e) {
					e.printStackTrace();
					showToast("签名保存失败："+e.getMessage());
				}
            }
        });
	}
	
	
	public File getAlbumStorageDir(String albumName) {
	    
	    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
	    // mkdirs also returns false when the directory already exists, so the log line alone does
	    // not mean it is missing; the File is returned either way.
	    if (!file.mkdirs()) {
	        Log.e("SignaturePad", "Directory not created");
	    }
	    return file;
	}
	
	public File saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
		// JPEG has no alpha channel, so the signature is drawn over a white canvas of the same
		// size and the untouched transparent areas come out white.
		Bitmap newBitmap = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( newBitmap );
		canvas.drawColor( Color.WHITE );
		canvas.drawBitmap( bitmap, 0, 0, null );
		OutputStream stream = new FileOutputStream( photo );
		newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		
		stream.close();
	   return photo;
	}

	
	/**
	 * 获取网络图片地址
	 * @param file
	 */
	private void getPhotoUrl(File file) {
		showProgressDialog(this,"正在上传签名...");
		PassportService mService = new PassportService(this);
		mService.uploadPhotos(Constant.userInfo.getUid()+"", file, new HttpCallback<GenEntity<PhotoURL>>() {
			@Override
			public void success(GenEntity<PhotoURL> t) {
				closeProgressDialog();
				// Only status 1 continues to the record update; other statuses show the server
				// message and leave the screen open for another try.
				if(t.getRetsuces() == 1){
					updataNameImg(t.getReqdata().getPicture());	
				}else{
					showToast(t.getRetmsg());
				}
			}
			
			@Override
			public void error(String message) {
				closeProgressDialog();
				showToast("上传失败："+message); 
			}
		});
	}
	
	//网络更新上传电子签名
	private void updataNameImg(String file) {
		mService.addOnlineNameImage(fangjian_bianhao, qianyue_id, file,
				new HttpCallback<GenEntity<EntityString>>() {
					@Override
					public void success(GenEntity<EntityString> t) {
						if (t.getRetsuces() == 1) {
							// Closing with RESULT_OK passes fromIntent back, so the caller learns
							// that the signature is stored.
							gobackWithResult(RESULT_OK, fromIntent);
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
	

	
	
}
