/*
 * Shows a full-screen, swipeable preview of a list of images with a "current/total" counter. start
 * packs the list and starting position into an intent. onCreate reads them back, builds the pager
 * adapter, jumps to the position and attaches listeners that are given this activity.
 */
package cn.norranix.coresdk.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.norranix.coresdk.R;
import core.app.CoreApplication;
import cn.norranix.coresdk.image.adapter.ImagePreviewAdapter;

public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK. The list is cast to
     * Serializable, so it must be a serializable List implementation.
     */
    public static void start(List<?> images , int position){
        Intent intent = new Intent(CoreApplication.instance, ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IMAGES_KEY, (Serializable) images);
        intent.putExtra(POSITION_KEY, position);
        CoreApplication.instance.startActivity(intent);
    }

    private static final String IMAGES_KEY = "IMAGES_KEY";
    private static final String POSITION_KEY = "POSITION_KEY";
    public static final int DEFAULT_POSITION = 0;

    public TextView countText;
    public ViewPager viewPager;
    public ImagePreviewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_preview);
        viewPager = findViewById(R.id.vp_image);
        countText = findViewById(R.id.tv_count);
        Intent intent = getIntent();
        List<?> images = (List<?>) intent.getSerializableExtra(IMAGES_KEY);

        // Falls back to a parcelable list under the same key, then to an empty list, so the
        // adapter never receives null.
        if (images == null)
            images = intent.getParcelableArrayListExtra(IMAGES_KEY);
        if (images == null) images = new ArrayList<>();
        int position = intent.getIntExtra(POSITION_KEY, DEFAULT_POSITION);
        // 初始化 viewpager
        adapter = new ImagePreviewAdapter(images);
        adapter.itemListener = new PreviewItemListener(this);
        viewPager.setAdapter(adapter);

        // An out-of-range position leaves the pager on its first page and skips the counter
        // update.
        if(position >= 0 && position < images.size()){
            viewPager.setCurrentItem(position);
            updateCounter(position);
        }
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }

    /**
     * Turns the 0-based position into a 1-based count; for example, position 2 in a five-image
     * adapter shows "3/5".
     */
    public final void updateCounter(int position){
        countText.setText((position + 1) + "/" + adapter.getCount());
    }
}
