/*
 * Renders saved apartment listings as list rows. Each row shows a community name, a title, a tag
 * strip, a picture, a rent or rented label, a presale status and a promotion badge. getView reuses
 * the recycled row, empties and rebuilds the tag strip from item.getBiaoqian(), then formats the
 * title and price with spans. setData replaces the list, with null becoming empty, and does not
 * notify the adapter. The context must be an Activity, because tag views are inflated through its
 * layout inflater.
 */
package cn.norranix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.CollectItem;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CollectItem> list;

    public CollectAdapter(Context context, List<CollectItem> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setData(List<CollectItem> lists) {
        if (lists == null) {
            list = new ArrayList<CollectItem>();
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
        CollectItem item = list.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_apartment, null);
        }

        TextView xiaoquName = (TextView) ViewHolder.get(convertView,
                R.id.txt_xiaoquname);

        TextView title = (TextView) ViewHolder.get(convertView,
                R.id.txt_title);

        TextView introduce = (TextView) ViewHolder.get(convertView,
                R.id.txt_introduce);

        TextView price = (TextView) ViewHolder.get(convertView,
                R.id.txt_price);

        TextView status = (TextView) ViewHolder.get(convertView,
                R.id.txt_status);

        ImageView cuxiao = (ImageView) ViewHolder.get(convertView,
                R.id.img_cuxiao);

        ImageView pic = (ImageView) ViewHolder.get(convertView,
                R.id.img_pic);

        LinearLayout biaoqian = (LinearLayout) ViewHolder.get(convertView,
                R.id.layout_biaoqian);

        // Five tag backgrounds, picked in rotation by tag index so neighbouring tags differ in
        // color.
        Drawable[] drawable = new Drawable[]{
                mContext.getResources().getDrawable(R.drawable.background_biaoshi_green),
                mContext.getResources().getDrawable(R.drawable.background_biaoshi_orange),
                mContext.getResources().getDrawable(R.drawable.background_biaoshi_blue),
                mContext.getResources().getDrawable(R.drawable.background_biaoshi_lanlv),
                mContext.getResources().getDrawable(R.drawable.background_biaoshi_zi)
        };

        // A recycled row still holds the previous item's tags, so the strip is emptied before the
        // new ones are added.
        biaoqian.removeAllViews();
        String[] biaoqianString = item.getBiaoqian();

        for (int i = 0; i < biaoqianString.length; i++) {
            // each tag needs its own view; a view can only have one parent
            LinearLayout biaoqianItem = (LinearLayout) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_biaoqian, null);
            TextView title_biaoqian = (TextView) biaoqianItem.findViewById(R.id.txt_biaoqian_title);
            // Index modulo 5 cycles the backgrounds: tags 0 to 4 each take one color once, and tag
            // 5 starts again at the first, green.
            title_biaoqian.setBackgroundDrawable(drawable[i % 5]);
            title_biaoqian.setText(biaoqianString[i]);
            biaoqian.addView(biaoqianItem);
        }

        ImageUtil.setImage640_420(mContext, item.getDaiBiaoTu(),
                pic, R.drawable.img_default_big);

        String dateString = item.getTitle();
        // When the title contains the presale marker, its first five characters are drawn in red;
        // this matches the marker's length when the marker leads the title.
        if (dateString.contains("【预售中】")) {
            SpannableString dateSpannable = new SpannableString(dateString);
            dateSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(dateSpannable);
        } else {
            title.setText(dateString);
        }

        String priceString = item.getZuJin();
        // An empty rent hides the whole price block. The else branch must set it visible again,
        // because a recycled row may have had it hidden.
        if (ZUtil.isNullOrEmpty(priceString)) {
            ViewHolder.get(convertView, R.id.layout_price).setVisibility(View.GONE);
        } else {
            SpannableString string = new SpannableString(priceString);
            // The last two characters of the rent are sized to 15dp; for a rent string of length 6
            // the span covers indices 4 to 6.
            string.setSpan(new AbsoluteSizeSpan(15, true), priceString.length() - 2, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(string);
            // Status 0 shows the formatted rent. Any other status replaces it with a fixed rented
            // label, and the currency sign view is shown only for status 0.
            if (item.getStatus() == 0) {
                price.setText(string);
            } else {
                price.setText("已出租");
            }
            ViewHolder.get(convertView, R.id.txt_renminbi).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
            ViewHolder.get(convertView, R.id.layout_price).setVisibility(View.VISIBLE);
        }
        status.setText(item.getYushou());

        // The presale label is hidden when empty, so a blank view takes no space in the row.
        status.setVisibility(ZUtil.isNullOrEmpty(item.getYushou()) ? View.GONE : View.VISIBLE);

        xiaoquName.setText(item.getXiaoQu());
        // Builds the summary from a fixed prefix, the orientation, the area and a square-metre
        // unit.
        introduce.setText("朝" + item.getChaoXiang() + "  " + item.getMianJi() + "m²");
        cuxiao.setVisibility(item.getCuxiao() == 1 ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
