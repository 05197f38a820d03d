/*
 * Lists billing records as rows with a date line and an amount line. Each line is built as a
 * SpannableString so that a trailing suffix appears in a smaller font than the main text. The
 * records come from the constructor or setData, and getView reuses a recycled row when one is
 * given.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.DianfeiItem;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShuiQiAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<DianfeiItem> list;
    private LayoutInflater inflater;

    public ShuiQiAdapter(Context context, List<DianfeiItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setData(List<DianfeiItem> lists) {
        if (lists == null) {
            list = new ArrayList<DianfeiItem>();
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
        final DianfeiItem item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_shuiqi, null);
        }

        TextView txt_date = ViewHolder.get(convertView, R.id.txt_date);
        TextView txt_money = ViewHolder.get(convertView, R.id.txt_money);

        // The week is appended directly after the date, and the span runs from the end of the date
        // to the end of the string. For date "05-12" and week "周一", the 12 dip size applies to
        // characters 5 to 7, which is the week only.
        String ss=item.getDate()+item.getWeek();
        SpannableString Spannable = new SpannableString(ss);
        Spannable.setSpan(new AbsoluteSizeSpan(12, true), item.getDate().length(), ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_date.setText(Spannable);

        String ss2=item.getMoney()+"元";
        SpannableString Spannable2 = new SpannableString(ss2);
        // The amount uses the same split: "30.5元" gets the small size on characters 4 to 5, so
        // only the unit character shrinks.
        Spannable2.setSpan(new AbsoluteSizeSpan(12, true), item.getMoney().length(), ss2.length(),Spannable2.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_money.setText(Spannable2);

        return convertView;
    }

}
