/*
 * Renders a bill history as a list grouped by month. Each row shows week, date, amount,
 * description and an icon chosen by bill type, and a month header with a divider appears above the
 * first row of each month. Grouping depends on the list already being ordered so that bills of the
 * same month sit next to each other, since getView only compares a row with the one before it.
 * setData swaps the backing list, and null becomes an empty list.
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
import cn.norranix.app.entity.PayHistoryItem;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<PayHistoryItem> list;
    private LayoutInflater inflater;

    public PayHistoryAdapter(Context context, List<PayHistoryItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setData(List<PayHistoryItem> lists) {
        if (lists == null) {
            list = new ArrayList<PayHistoryItem>();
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
        final PayHistoryItem item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_zhangdan, null);
        }
        TextView txt_month = ViewHolder.get(convertView, R.id.txt_month);
        View line = ViewHolder.get(convertView, R.id.line);
        TextView txt_week = ViewHolder.get(convertView, R.id.txt_week);
        TextView txt_date = ViewHolder.get(convertView, R.id.txt_date);
        TextView txt_money = ViewHolder.get(convertView, R.id.txt_money);
        TextView txt_info = ViewHolder.get(convertView, R.id.txt_info);
        ImageView img_pic = ViewHolder.get(convertView, R.id.img_pic);
        //设置月份标题
        if(position==0){
            // The first row always opens a month group because there is no earlier item to compare
            // with.
            txt_month.setText(item.getMonth() + "月");
            txt_month.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            // Later rows show the header only when their month string differs from the previous
            // item's; for months 5, 5, 4 the header appears on rows 0 and 2. Both visibility
            // states are set because a recycled row may still show an earlier header.
            if (item.getMonth().equals(list.get(position - 1).getMonth())) {
                txt_month.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {

                txt_month.setText(item.getMonth() + "月");
                txt_month.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }


        txt_week.setText(item.getWeek());
        txt_date.setText(item.getDate());
        txt_money.setText(item.getMoney());
        txt_info.setText(item.getAbout());
        //设置图标
        if(item.getType().equals("4")){
            // Type codes map to drawables by exact string match: 4, 7, 8 and 9 each have their own
            // icon, 1 to 3 share one, and any other code, including an empty string, gets the
            // default icon.
            img_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_cainuan));
        }else if(item.getType().equals("7")){
            img_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_yajin));
        }else if(item.getType().equals("8")){
            img_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_fuwu));
        }else if(item.getType().equals("9")){
            img_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_chongzhi));
        }else if(item.getType().equals("1")||item.getType().equals("2")||item.getType().equals("3")){
            img_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_shuidian));
        }else{
            img_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_default));
        }

        return convertView;
    }

}
