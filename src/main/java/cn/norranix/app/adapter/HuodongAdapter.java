/*
 * Supplies a list view with one banner image per activity item held in an in-memory list. The list
 * comes from the constructor or setData, getCount and getItem read it by position, and getView
 * inflates a row or reuses a recycled one, then loads the item's picture into it.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.norranix.app.R;
import cn.norranix.app.entity.NorranixHuodongItem;
import cn.norranix.app.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HuodongAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<NorranixHuodongItem> list;
    private LayoutInflater inflater;

    public HuodongAdapter(Context context, List<NorranixHuodongItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Replaces the backing list by reference and substitutes an empty list for null, so getCount
     * returns 0 instead of failing; the list view redraws only after notifyDataSetChanged is
     * called.
     */
    public void setData(List<NorranixHuodongItem> lists) {
        if (lists == null) {
            list = new ArrayList<NorranixHuodongItem>();
        } else {
            list = lists;
        }
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final NorranixHuodongItem item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_huodong, null);
        }
        ImageView pic = (ImageView) convertView.findViewById(R.id.img);
        // The picture address is a fixed base address with the item's picture path appended, and
        // the default drawable is passed as the placeholder.
        ImageUtil.setImage640_300(mContext, "http://img.example/upload"+item.getDaiBiaoTu(), pic, R.drawable.img_default_xichang);
        return convertView;
    }

}
