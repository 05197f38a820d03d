/*
 * Renders event listings as rows showing a picture, title, address, end time, sign-up count and a
 * category badge that carries the fee. getView reuses the recycled row and highlights the count in
 * red inside a fixed sentence. It picks the badge background by category id, and shrinks the fee's
 * last character unless the fee equals the free marker. setData replaces the list, with null
 * becoming empty, and does not notify.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.HaiwanItem;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HaiwanAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<HaiwanItem> list;
    /**
     * One badge icon per category. getView indexes this array with catid minus 1, so category ids
     * run from 1 to 7, and catid 1 maps to the first icon.
     */
    private int[] Type = new int[]{
            R.drawable.icon_haiwan_1,
            R.drawable.icon_haiwan_2,
            R.drawable.icon_haiwan_3,
            R.drawable.icon_haiwan_4,
            R.drawable.icon_haiwan_5,
            R.drawable.icon_haiwan_6,
            R.drawable.icon_haiwan_7
    };

    public HaiwanAdapter(Context context, List<HaiwanItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setData(List<HaiwanItem> lists) {
        if (lists == null) {
            list = new ArrayList<HaiwanItem>();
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
        HaiwanItem item = list.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_haiwan, null);
        }

        TextView title = (TextView) ViewHolder.get(convertView,
                R.id.txt_title);

        TextView num = (TextView) ViewHolder.get(convertView,
                R.id.txt_num);

        TextView time = (TextView) ViewHolder.get(convertView,
                R.id.txt_end_time);

        TextView type = (TextView) ViewHolder.get(convertView,
                R.id.txt_type);

        TextView address = (TextView) ViewHolder.get(convertView,
                R.id.txt_address);

        ImageView pic = (ImageView) ViewHolder.get(convertView,
                R.id.img_pic);

        // The picture path is prefixed with a fixed image host and loaded at the 640x300 variant.
        ImageUtil.setImage640_300(mContext, "http://images.example/upload" + item.getDaiBiaoTu(), pic, R.drawable.img_default_big);
        title.setText(item.getTitle());
        address.setText(item.getAddress());
        time.setText(item.getEndTime());


        // The count sits after a two-character prefix, so the red span runs from index 2 to 2 plus
        // the count's length: a count of "15" colors indices 2 to 4.
        String dateString = "已有" + item.getBaomingNum() + "人报名";
        SpannableString dateSpannable = new SpannableString(dateString);
        dateSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 2, item.getBaomingNum().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        num.setText(dateSpannable);

        type.setBackgroundDrawable(mContext.getResources().getDrawable(Type[item.getCatid() - 1]));
        // A fee equal to the free marker is shown unchanged. Any other fee has its last character,
        // the unit, drawn at 10dp: a four-character fee sizes indices 3 to 4.
        if (item.getFeiyong().equals("免费"))
            type.setText(item.getFeiyong());
        else {
            dateString = item.getFeiyong();
            SpannableString Spannable = new SpannableString(dateString);
            Spannable.setSpan(new AbsoluteSizeSpan(10, true), dateString.length() - 1, dateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            type.setText(Spannable);
        }

        return convertView;
    }
}
