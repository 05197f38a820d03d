/*
 * Shows electricity fee records as list rows with a date line, an amount and a meter reading.
 * getView reuses the recycled row, then builds two SpannableStrings whose trailing part is drawn
 * at a smaller 12dp size: the weekday after the date, and the unit after the amount. setData swaps
 * in a new list, with null becoming empty, and leaves notification to the caller.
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
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

public class DianfeiAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<DianfeiItem> list;

    public DianfeiAdapter(Context context, List<DianfeiItem> list) {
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
        DianfeiItem item = list.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_dianbiao, null);
        }

        TextView date = (TextView) ViewHolder.get(convertView,
                R.id.txt_date);

        TextView money = (TextView) ViewHolder.get(convertView,
                R.id.txt_money);

        TextView dushu = (TextView) ViewHolder.get(convertView,
                R.id.txt_dushu);


        // Date and week are joined with no separator, and the span starts at the date's length: a
        // 10-character date plus a 3-character week sizes indices 10 to 13.
        String dateString = item.getDate() + item.getWeek();
        SpannableString Spannable = new SpannableString(dateString);
        Spannable.setSpan(new AbsoluteSizeSpan(12, true), item.getDate().length(), dateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        date.setText(Spannable);

        // The amount gains a one-character unit, and only that unit is shrunk: an amount of
        // "12.50" puts the span at 5 to 6.
        dateString = item.getMoney() + "元";
        Spannable = new SpannableString(dateString);
        Spannable.setSpan(new AbsoluteSizeSpan(12, true), item.getMoney().length(), dateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        money.setText(Spannable);


        ZUtil.setTextOfTextView(dushu, item.getDushu());


        return convertView;
    }
}
