/*
 * Captures a handwritten signature and attaches it to an online signing record. The qianyue_id,
 * yuyue_id and fangjian_bianhao extras are read in onCreate. The pad enables the save and clear
 * buttons once something is drawn and disables them when it is cleared. Saving flattens the
 * drawing onto white and writes it as a JPEG under the external storage directory. The file is
 * then uploaded through PassportService.uploadPhotos, and the returned picture value is passed
 * with the three ids to OnlineQianyueService.addOnlineNameImage. The screen closes with RESULT_OK
 * only when that last call succeeds; every failure stays on the screen and shows a toast.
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
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OnlineQianyueDrawNameActivity extends BaseActivity {
    private SignaturePad mSignaturePad;
    private Button mClearButton;
    private Button mSaveButton;
    private Button mBackButton;
    private OnlineQianyueService mService;
    /**
     * The three ids start out empty. They are replaced only when all three extras are non-null.
     */
    private String qianyue_id = "";
    private String yuyue_id = "";
    private String fangjian_bianhao = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_qianming);

        if (getIntent().getStringExtra("qianyue_id") == null
                || getIntent().getStringExtra("yuyue_id") == null
                || getIntent().getStringExtra("fangjian_bianhao") == null) {
            goback();
        } else {
            qianyue_id = getIntent().getStringExtra("qianyue_id");
            fangjian_bianhao = getIntent().getStringExtra("fangjian_bianhao");
            yuyue_id = getIntent().getStringExtra("yuyue_id");
        }
        mService = new OnlineQianyueService(this);
        initView();
    }

    private void initView() {
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        mSignaturePad
                .setOnSignedListener(new SignaturePad.OnSignedListener() {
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

        /*
         * 清除签名
         */
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });
        /*
         * 返回
         */
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goback();
            }
        });
        /*
         * 保存签名并上传
         */
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                File photo = new File(Environment.getExternalStorageDirectory()
                        + "/Norranix/photo/");
                // mkdirs also returns false when the directory already exists, so its result is
                // not checked. A real failure shows up as the IOException from opening the output
                // file.
                photo.mkdirs();
                // The file name comes from ZUtil.getPicDateName inside that directory.
                File tempOutFile = new File(photo, ZUtil.getPicDateName());
                // On IOException the trace is printed and a message is shown. Nothing is
                // uploaded.
                try {
                    getPhotoUrl(saveBitmapToJPG(bitmap, tempOutFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("保存签名失败：" + e.getMessage());
                }
            }
        });
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * 保存签名到jpg（白色背景）
     */
    public File saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the signature is drawn over an opaque white canvas of the
        // same size. This way its transparent background comes out white in the saved file.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 on the 0 to 100 scale. The stream is closed before the file is returned for
        // upload.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
        return photo;
    }

    /**
     * 上传签名
     */
    private void getPhotoUrl(File file) {
        // The progress dialog is closed first in both the success and the error callback.
        showProgressDialog(this, "正在上传签名...");
        PassportService passport = new PassportService(this);
        passport.uploadPhotos(Constant.userInfo.getUid() + "", file,
                new HttpCallback<GenEntity<PhotoURL>>() {

                    @Override
                    public void success(GenEntity<PhotoURL> t) {
                        closeProgressDialog();
                        // Only a success flag of 1 moves on to the second request, passing the
                        // uploaded picture value from getPicture.
                        if (t.getRetsuces() == 1) {
                            updataNameImg(t.getReqdata().getPicture());
                        } else {
                            showToast(t.getRetmsg());
                        }
                    }

                    @Override
                    public void error(String message) {
                        closeProgressDialog();
                        showToast("上传失败：" + message);
                    }
                });
    }

    /**
     * 添加签名图片到线上签约
     */
    private void updataNameImg(String file) {
        // No progress dialog is shown for this second request. Success closes the screen with
        // RESULT_OK and fromIntent, while any other flag or error leaves the user on the pad with
        // a toast.
        mService.addOnlineNameImage(fangjian_bianhao, yuyue_id, qianyue_id,
                file, new HttpCallback<GenEntity<EntityString>>() {

                    @Override
                    public void success(GenEntity<EntityString> t) {
                        if (t.getRetsuces() == 1) {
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
