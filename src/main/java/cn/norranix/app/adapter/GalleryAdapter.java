/*
 * Supplies image views for a Gallery, one per URL string given through setData, which also
 * refreshes the widget. getView builds a fresh ImageViewX on every call without reusing
 * convertView. It shows a default image, then asks Volley's shared ImageLoader to fetch the URL.
 * getCount returns 0 until data has been set.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import cn.norranix.app.R;
import cn.norranix.app.util.VolleyHelper;
import cn.norranix.app.widget.ImageViewX;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {

    private List<String> mItems;
    private ArrayList<ImageViewX> imageViews = new ArrayList<>();
    private Context mContext;
    private ImageLoader mImageLoader;
    public GalleryAdapter(Context context) {
        mContext = context;
        mImageLoader = VolleyHelper.getInstance(mContext).getImageLoader();
    }

    public void setData(List<String> data) {
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewX view = new ImageViewX(mContext);
        view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String item = mItems.get(position);
        view.setTag(item);
        view.setImageResource(R.drawable.img_default_big);
        view.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.img_default_big));
        // Zero for both the default and the error resource id means the listener sets no image of
        // its own. The placeholder therefore stays until a loaded bitmap arrives, and it also
        // stays on failure.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(view, 0, 0);
        mImageLoader.get(item, listener);
        return view;
    }
}
