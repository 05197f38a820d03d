/*
 * Lists complaint records with category, content, submission time and a status label coloured by
 * its value. The records come from the constructor or setData. getView reuses a recycled row when
 * one is given, converts the stored timestamp to text and picks green or red for the status.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.TousuItem;
import cn.norranix.app.util.DateSerializer;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TousuAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<TousuItem> list;
    private LayoutInflater inflater;

    public TousuAdapter(Context context, List<TousuItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Null becomes an empty list, so getCount returns 0 instead of failing.
     */
    public void setData(List<TousuItem> lists) {
        if (lists == null) {
            list = new ArrayList<TousuItem>();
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
        final TousuItem item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_tousu, null);
        }
        TextView txt_title = ViewHolder.get(convertView, R.id.txt_title);
        TextView txt_content = ViewHolder.get(convertView, R.id.txt_content);
        TextView txt_time = ViewHolder.get(convertView, R.id.txt_time);
        TextView txt_state = ViewHolder.get(convertView, R.id.txt_state);
        txt_title.setText(item.getFenlei_zh());
        txt_content.setText(item.getNeirong());
        DateSerializer ds=new DateSerializer();
        // Appending an empty string turns the add time into text, whatever its type, before
        // Long.parseLong reads it. A value that is not a whole number throws NumberFormatException
        // and the row is not drawn. The number is then formatted by DateSerializer.getJavaTime.
        String date=ds.getJavaTime(Long.parseLong(item.getAddtime() + ""));
        txt_time.setText(date);
        // Calling equals on the constant keeps a null status from throwing, and null falls to the
        // red branch. Only "已提交" and "已解决" turn green.
        if("已提交".equals(item.getStatus_zh())||"已解决".equals(item.getStatus_zh())){
            txt_state.setTextColor(mContext.getResources().getColor(R.color.txt_green));
        }else{
            txt_state.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        txt_state.setText(item.getStatus_zh());


        return convertView;
    }

}
