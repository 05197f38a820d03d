/*
 * Lists balance entries as rows with a type label, time and amount, with the amount coloured by
 * the entry's money type. The entries come from the constructor or setData, and getView reuses a
 * recycled row when one is given.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.YueItem;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细适配器
 */
public class YueMingxiAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<YueItem> list;
    private LayoutInflater inflater;

    public YueMingxiAdapter(Context context, List<YueItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Null becomes an empty list, so getCount returns 0 instead of failing; the caller must still
     * notify the list view to redraw.
     */
    public void setData(List<YueItem> lists) {
        if (lists == null) {
            list = new ArrayList<YueItem>();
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
        final YueItem item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_yuemingxi, null);
        }
        TextView txt_title = ViewHolder.get(convertView, R.id.txt_title);
        TextView txt_time = ViewHolder.get(convertView, R.id.txt_time);
        TextView txt_money = ViewHolder.get(convertView, R.id.txt_money);

        txt_title.setText(item.getType());
        txt_time.setText(item.getDotime());
        txt_money.setText(item.getMoney());
        // A money type of 1 paints the amount red and any other value paints it black. Both
        // branches set the colour because a recycled row keeps the colour from its previous item.
        if(item.getMoneyType()==1){
            txt_money.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            txt_money.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        return convertView;
    }

}
