/*
 * Runs an image gallery picker for a caller and hands the picked LocalMedia back through a
 * callback. launch stores the callback and options in a static table under a new request code,
 * then starts this activity with that code as an extra. startSelector reads the options back,
 * configures the gallery and starts it for a result under the same code. onActivityResult looks
 * the code up again, calls one callback method, drops the entry and finishes. An entry stays in
 * the table until its result arrives or the launching instance is destroyed.
 */
package cn.norranix.coresdk.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import cn.norranix.coresdk.R;
import core.app.CoreApplication;
import cn.norranix.coresdk.image.engine.PickerImageEngine;

public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Options set by the caller for one pick. maxSelectNum is used only when singleMode is false,
     * and a non-empty selectedList is shown as already selected.
     */
    public static class PickerOptions {
        public File cameraFile;
        public int maxSelectNum = 9;
        public boolean enableCrop;
        public boolean singleMode;
        public List<LocalMedia> selectedList;

        /**
         * Each instance gets its own randomly named .jpg path under the app cache directory. The
         * missing parent folder is created so that a later write into it finds the directory.
         */
        public PickerOptions() {
            cameraFile = new File(CoreApplication.instance.getCacheDir().getAbsolutePath() + "/Exampleco/photo/", UUID.randomUUID().toString() + ".jpg");
            if (!cameraFile.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                cameraFile.getParentFile().mkdirs();
            }
        }
    }

    /**
     * Static registry shared by launch, startSelector, onActivityResult and onDestroy; each entry
     * keeps the caller's callback alive until one of them removes it.
     */
    public static class PendingRequest {
        public static SparseArray<PendingRequest> pending = new SparseArray<>();
        public static int nextRequestCode = 100;
        public int requestCode;
        public ResultCallback callback;
        public PickerOptions options;
    }

    public static void launch(Activity activity, ResultCallback callback, PickerOptions options) {
        PendingRequest request = new PendingRequest();
        // Codes 100 to 2000 are handed out in turn. The call that draws 2001 gets 100 instead, and
        // the counter is also left at 100.
        request.requestCode = PendingRequest.nextRequestCode++;
        if (request.requestCode > 2000) {
            request.requestCode = PendingRequest.nextRequestCode = 100;
        }
        request.callback = callback;
        request.options = options;
        PendingRequest.pending.put(request.requestCode, request);
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // If an existing instance is reused for this intent, the code arrives through onNewIntent
        // instead of onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("request_code_key", request.requestCode);
        activity.startActivity(intent);
    }

    /**
     * 返回最终图片
     * 压缩图片 > 裁剪图片 > 原图
     */
    public static String getFinalPath(LocalMedia media) {
        // Compression wins over cropping, and cropping wins over the source path. For example, a
        // media that is both cropped and compressed returns its compress path, and one that is
        // only cropped returns its cut path.
        return media.isCompressed() ?
                media.getCompressPath() : media.isCut() ?
                media.getCutPath() : media.getPath();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start opens the selector; after a recreation the gallery already open still
        // reports to this activity.
        if (savedInstanceState == null)
            startSelector(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startSelector(intent);
    }

    /**
     * Expects launch to have registered the intent's code in PendingRequest.pending, because the
     * options are read from that entry. The same code goes to forResult, so the result maps back
     * to it.
     */
    public final void startSelector(Intent intent){
        Context context = this;
        int requestCode = intent.getIntExtra("request_code_key", DEFAULT_REQUEST_CODE);
        PickerOptions options = PendingRequest.pending.get(requestCode).options;
        // 图片加载引擎单例
        if (PickerImageEngine.instance == null) {
            synchronized (PickerImageEngine.class) {
                if (PickerImageEngine.instance == null) {
                    PickerImageEngine.instance = new PickerImageEngine();
                }
            }
        }
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PickerImageEngine.instance)
                .imageSpanCount(3)
                .isCamera(true)
                .isEnableCrop(options.enableCrop)
                .hideBottomControls(true)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .isGif(false);

        // The singleMode branch passes only 1. The other branch passes 2 with the caller's
        // maximum, a minimum of one, and preview turned on.
        if (options.singleMode){
            selectionModel.selectionMode(1);
        }else {
            selectionModel.selectionMode(2)
                    .maxSelectNum(options.maxSelectNum)
                    .minSelectNum(1)
                    .isPreviewImage(true);
        }
        // 设置已选中
        if(options.selectedList != null && !options.selectedList.isEmpty())
            selectionModel.selectionData(options.selectedList);
        // picture_top_titleTextColor is assigned twice, and the later value, text_gray, is the one
        // applied.
        PictureSelectorUIStyle picStyle = new PictureSelectorUIStyle();
        picStyle.picture_statusBarBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
        picStyle.isNewSelectStyle = true;
        picStyle.picture_statusBarChangeTextColor = true;
        picStyle.isCompleteReplaceNum = true;
        picStyle.picture_switchSelectNumberStyle = true;
        picStyle.picture_top_leftBack = R.drawable.ic_arrow_back;
        picStyle.picture_top_titleRightTextNormalBackground = picStyle.picture_top_titleRightTextDefaultBackground = R.drawable.shape_roundcorner_3dp_accent;
        picStyle.picture_top_titleBarBackgroundColor = picStyle.picture_statusBarBackgroundColor;
        picStyle.picture_check_style = R.drawable.selector_radio_selected_style;
        picStyle.picture_container_backgroundColor = Color.parseColor("#EFEFEF");
        picStyle.picture_top_titleTextColor = ContextCompat.getColor(context, R.color.text_dark_gray);
        picStyle.picture_top_titleArrowUpDrawable = R.mipmap.icon_up;
        picStyle.picture_top_titleArrowDownDrawable = R.mipmap.icon_down;
        picStyle.picture_bottom_selectedTextColor = ContextCompat.getColor(context, R.color.text_gray);
        picStyle.picture_bottom_selectedTextSize = 14;
        picStyle.picture_bottom_barBackgroundColor = picStyle.picture_statusBarBackgroundColor;
        picStyle.picture_top_titleAlbumBackground = R.drawable.shape_roundcorner_30dp_light_grey;
        picStyle.picture_top_titleTextColor = ContextCompat.getColor(context, R.color.text_gray);
        picStyle.picture_top_titleTextSize = 14;
        picStyle.picture_top_titleArrowLeftPadding = ScreenUtils.dip2px(context, 5);
        picStyle.picture_top_titleRightTextColor = new int[]{ContextCompat.getColor(context, R.color.colorPrimary)};
        picStyle.picture_bottom_completeTextColor = picStyle.picture_bottom_previewTextColor =
                new int[]{ContextCompat.getColor(context, R.color.colorAccent)};
        selectionModel.setPictureUIStyle(picStyle);
        selectionModel.forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PendingRequest request = PendingRequest.pending.get(requestCode);
        // A code with no entry finishes the activity without calling any callback.
        if (request == null) {
            PendingRequest.pending.remove(requestCode);
            finish();
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            request.callback.onCancel();
        } else if (resultCode == RESULT_OK) {
            List<LocalMedia> files = PictureSelector.obtainMultipleResult(data);
            // In single mode only the first picked item is delivered through onResult; otherwise
            // the whole list goes to onResultList.
            if (request.options.singleMode) request.callback.onResult(files.get(0));
            else request.callback.onResultList(files);
        } else {
            request.callback.onError();
        }
        // Removed only after the callback has run, which releases the callback once its result is
        // delivered.
        PendingRequest.pending.remove(requestCode);
        finish();
    }

    @Override
    public void onDestroy() {
        // getIntent still returns the launching intent here, because onNewIntent does not replace
        // it. Only that first code is cleared, and its callback is never called if no result came.
        // A recreation keeps it for the result that the new instance receives.
        int code = getIntent().getIntExtra("request_code_key", DEFAULT_REQUEST_CODE);
        if(code != DEFAULT_REQUEST_CODE && !isChangingConfigurations())
            PendingRequest.pending.remove(code);
        super.onDestroy();
    }

    /**
     * One method is called per result: onResult or onResultList on success depending on
     * singleMode, onCancel on cancel, and onError for any other result code.
     */
    public interface ResultCallback {
        void onResult(LocalMedia file);

        void onResultList(List<LocalMedia> list);

        void onError();

        void onCancel();
    }

    /**
     * Empty implementations, so callers override only the callbacks they need.
     */
    public static abstract class ResultCallbackAdapter implements ResultCallback {

        @Override
        public void onResult(LocalMedia file) {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onResultList(List<LocalMedia> list) {

        }
    }

    /**
     * Fallback when the code extra is absent; 0 lies outside the 100 to 2000 range that launch
     * hands out, so it never matches a real request.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
}
