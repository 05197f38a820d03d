/*
 * Renders coupons as coloured cards showing amount, description, expiry date and a status label.
 * getView picks the card colour and label from the item's status and price: expired coupons get
 * one fixed colour and an overlay icon, while the others are coloured by their price. The coupons
 * come from the constructor or setData, and recycled rows are reused when given.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.YouhuiquanItem;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YouhuiquanAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<YouhuiquanItem> list;
    private LayoutInflater inflater;

    public YouhuiquanAdapter(Context context, List<YouhuiquanItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Null becomes an empty list, so the coupon list shows no rows instead of failing.
     */
    public void setData(List<YouhuiquanItem> lists) {
        if (lists == null) {
            list = new ArrayList<YouhuiquanItem>();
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
        final YouhuiquanItem item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_youhuiquan, null);
        }
        RelativeLayout layout_color = ViewHolder.get(convertView, R.id.layout_color);
        TextView txt_price = ViewHolder.get(convertView, R.id.txt_price);
        TextView txt_introduce = ViewHolder.get(convertView, R.id.txt_introduce);
        TextView txt_end_time = ViewHolder.get(convertView, R.id.txt_end_time);
        TextView txt_status = ViewHolder.get(convertView, R.id.txt_status);
        ImageView img_guoqi = ViewHolder.get(convertView, R.id.img_guoqi);
        //优惠劵金额
        txt_price.setText(item.getPrice());
        //优惠劵介绍
        txt_introduce.setText(item.getContent());
        //有效期
        txt_end_time.setText("有效期至"+item.getActivetime());
        //状态
        if(item.getStatus()==2){
            // Status 2 means expired here: the card takes the djq_00 colour whatever the price,
            // and the price-based colours below are skipped.
            layout_color.setBackgroundColor(mContext.getResources().getColor(R.color.djq_00));
            txt_status.setText("已过期");

        }else{
            // Status 0 reads as unused, and every other value except 2 reads as used.
            txt_status.setText(item.getStatus()==0?"未使用":"已使用");
            // Price is matched as an exact string, so "50" picks its colour but "50.0" or " 50"
            // does not and falls to the last branch.
            if (item.getPrice().equals("50")) {
                layout_color.setBackgroundColor(mContext.getResources().getColor(R.color.djq_50));
            } else if (item.getPrice().equals("100")) {
                layout_color.setBackgroundColor(mContext.getResources().getColor(R.color.djq_100));
            } else if (item.getPrice().equals("200")) {
                layout_color.setBackgroundColor(mContext.getResources().getColor(R.color.djq_200));
            } else if (item.getPrice().equals("300")) {
                layout_color.setBackgroundColor(mContext.getResources().getColor(R.color.djq_300));
            } else {
                // Clearing the background matters for recycled rows, which would otherwise keep
                // the colour of the coupon they last showed.
                layout_color.setBackgroundDrawable(null);
            }
        }

        //图标
        img_guoqi.setVisibility(item.getStatus()==2?View.VISIBLE:View.GONE);
        return convertView;
    }

}
