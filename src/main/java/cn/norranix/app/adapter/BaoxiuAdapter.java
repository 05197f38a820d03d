/*
 * Binds a list of BaoxiuItem records to list rows, reusing recycled rows through ViewHolder
 * lookups. setData swaps the backing list, putting an empty list in place of null. It sends no
 * change notification, so callers refresh the view themselves. getView fills a title, a content
 * line that gains a fixed text prefix when the item has a picture, and a status label colored by
 * the numeric status.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.BaoxiuItem;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaoxiuAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<BaoxiuItem> list;

    public BaoxiuAdapter(Context context, List<BaoxiuItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Null becomes an empty list so getCount never dereferences null after this call.
     */
    public void setData(List<BaoxiuItem> lists) {
        if (lists == null) {
            list = new ArrayList<BaoxiuItem>();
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
        BaoxiuItem item = list.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_baoxiu, null);
        }

        TextView title = (TextView) ViewHolder.get(convertView,
                R.id.txt_title);

        TextView content = (TextView) ViewHolder.get(convertView,
                R.id.txt_content);

        TextView status = (TextView) ViewHolder.get(convertView,
                R.id.txt_state);

        title.setText(item.getBiaoti());
        // A non-empty picture field marks the row with a fixed prefix before the content text.
        if (StringHelper.isNullOrEmpty(item.getTupian())) {
            content.setText(item.getNeirong());
        } else {
            content.setText("[图片]" + item.getNeirong());
        }

        // Statuses 0, 1 and 2 each pick their own color resource, while the label text itself
        // always comes from getStatus_zh.
        if (item.getStatus() == 0) {
            status.setTextColor(mContext.getResources().getColor(R.color.baojie_0));
        } else if (item.getStatus() == 1) {
            status.setTextColor(mContext.getResources().getColor(R.color.baojie_1));
        } else if (item.getStatus() == 2) {
            status.setTextColor(mContext.getResources().getColor(R.color.baojie_2));
        }

        status.setText(item.getStatus_zh());
        return convertView;
    }
}
