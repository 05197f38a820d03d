/*
 * Shows apartment picture entries in a grid, each cell holding a 200x200 thumbnail and a name.
 * getView reuses the recycled cell and builds the image URL by prefixing the entry's path with a
 * fixed image host, so getUrl is expected to return a relative path. setData swaps the list, with
 * null becoming empty, but does not notify, so callers refresh the grid themselves.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.ApartmentInfoPictures;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridViewQJKFAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ApartmentInfoPictures> list;

    public GridViewQJKFAdapter(Context context, List<ApartmentInfoPictures> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setData(List<ApartmentInfoPictures> lists) {
        if (lists == null) {
            list = new ArrayList<ApartmentInfoPictures>();
        } else {
            list = lists;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApartmentInfoPictures item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_qjkf, null);
        }

        ImageView picture = (ImageView) ViewHolder.get(convertView,
                R.id.img_pic);

        TextView title = (TextView) ViewHolder.get(convertView,
                R.id.txt_title);

        // The small default drawable is handed to ImageUtil as the cell's placeholder.
        ImageUtil.setImage200_200(mContext, "http://images.example/upload" + item.getUrl(), picture, R.drawable.img_default_small);
        title.setText(item.getName());

        return convertView;
    }
}
