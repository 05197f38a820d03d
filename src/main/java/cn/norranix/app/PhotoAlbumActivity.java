/*
 * Shows the pictures in Constant.currentPhotos as a full-screen swipeable gallery, starting at the
 * index passed in the photo_index extra. Each picture's URL is built by prefixing its relative
 * path with a fixed base address, and the adapter loads those strings. A counter and a title
 * follow the selected item, and a double tap toggles the selected image between its minimum and
 * maximum zoom. A missing or empty list closes the screen at once.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.app.adapter.GalleryAdapter;
import cn.norranix.app.entity.ApartmentInfoPictures;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.ImageViewX;
import cn.norranix.app.widget.PicGallery;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Set in initView from the default display size.
	 */
	public static int screenWidth;
	public static int screenHeight;
	private GalleryAdapter mAdapter;
	private List<ApartmentInfoPictures> list = null;
	private List<String> photos = null;
	private PicGallery gallery;
	/**
	 * Zero-based index of the shown picture; it stays 0 when no photo_index extra is given.
	 */
	private int currentPage; 
	private TextView tv_hotel_pic_num;
	private ImageView mClose;
	private TextView tv_hotel_pic_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_photoalbum); 
		// The extra is cast to Integer, so callers must pass an Integer.
		if (getIntent().getSerializableExtra("photo_index")!= null) {
			currentPage = (Integer) getIntent().getSerializableExtra("photo_index");
		} 
		initView();
	} 

	@Override
	public void onClick(View v) { 
		switch (v.getId()) { 
		case R.id.close_btn:
			// The adapter and both lists are dropped before goback.
			mAdapter = null;
			photos = null;
			list = null; 
			System.gc(); //发出垃圾回收，释放系统缓存
			goback();
			break; 
		}
	}
	 
	public void initView() { 
		list = Constant.currentPhotos; 
		// Leaving before any view is bound means changeCurrentPicNum never indexes an empty list.
		if(list ==null || list.size()==0){ 
			goback();
			return;
		}
		screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();

		findViewById(R.id.close_btn).setOnClickListener(this);
		tv_hotel_pic_num = (TextView) findViewById(R.id.hotel_pic_num);
		tv_hotel_pic_title = (TextView) findViewById(R.id.hotel_pic_title);

		photos = new ArrayList<String>();
		for (ApartmentInfoPictures item:list) { 
			// URLs keep the order of list, so each gallery position maps to the same list index.
			photos.add("http://images.example/thumb/dress_640x420"+item.getUrl());
		}
		gallery = (PicGallery) findViewById(R.id.pic_gallery);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false); 
		gallery.setDetector(new GestureDetector(this, new MySimpleGesture()));
		mAdapter = new GalleryAdapter(this);
		mAdapter.setData(photos);
		gallery.setAdapter(mAdapter);
		// The counter is set once here; after that, the selection listener updates it on every
		// change.
		changeCurrentPicNum();
		gallery.setSelection(currentPage); 
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				currentPage = position;
				changeCurrentPicNum();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { 
				
			}
		});
	}

	private void changeCurrentPicNum() {
		// Shows a 1-based counter, e.g. currentPage 2 with 5 items gives "3/5", with that entry's
		// name; currentPage must be a valid index into list.
		String num = (currentPage + 1) + "/" + list.size();
		String title = list.get(currentPage).getName();
		tv_hotel_pic_num.setText(num);
		tv_hotel_pic_title.setText(title);
		
	}

	private class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {
		// 按两下的第二下Touch down时触发
		@Override
		public boolean onDoubleTap(final MotionEvent e) {
			// Only an ImageViewX can zoom; any other selected view ignores the gesture, and the
			// tap is still consumed.
			final View view = gallery.getSelectedView();
			if (view instanceof ImageViewX) {
				final ImageViewX zoomImage = (ImageViewX) view;
				if (zoomImage.getScale() > zoomImage.getMiniZoom()) {
					zoomImage.zoomTo(zoomImage.getMiniZoom());
				} else {
					zoomImage.zoomTo(zoomImage.getMaxZoom());
				}
			}
			return true;
		} 
		// 单击确认，即很快的按下并抬起，但并不连续点击
		@Override
		public boolean onSingleTapConfirmed(final MotionEvent e) { 
			// Single taps are consumed without any action.
			return true;
		}

	}
 
}
