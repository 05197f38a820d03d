/*
 * Fills grid cells with recommended nearby apartments, each showing a picture, a title, the rent
 * and a distance. getView reuses the recycled cell and loads the picture at the 320x210 variant
 * with a small placeholder. The rent is formatted through ZUtil.getCurrentNum2. setData replaces
 * the list, with null becoming empty, but does not notify the adapter, so the caller must refresh.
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
import cn.norranix.app.entity.ApartmentInfoTuiJians;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ApartmentInfoTuiJians> list;

    public GridViewAdapter(Context context, List<ApartmentInfoTuiJians> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setData(List<ApartmentInfoTuiJians> lists) {
        if (lists == null) {
            list = new ArrayList<ApartmentInfoTuiJians>();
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
        ApartmentInfoTuiJians item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_near_apartment, null);
        }

        ImageView picture = (ImageView) ViewHolder.get(convertView,
                R.id.img_picture);

        TextView title = (TextView) ViewHolder.get(convertView,
                R.id.txt_room_titile);

        TextView price = (TextView) ViewHolder.get(convertView,
                R.id.txt_room_price);

        TextView juli = (TextView) ViewHolder.get(convertView,
                R.id.txt_room_juli);

        // The image URL is used as the item provides it. No host prefix is added here, unlike the
        // picture adapters that prepend a fixed image host.
        ImageUtil.setImage320_210(mContext, item.getDaibiaotu(), picture, R.drawable.img_default_small);
        title.setText(item.getBiaoti());
        // Concatenating with an empty string turns the rent into text, whatever its declared type,
        // before it is formatted.
        price.setText(ZUtil.getCurrentNum2(item.getZujin() + "", 0));
        // Distance is shown between a fixed prefix and a km unit.
        juli.setText("相距" + item.getJuli() + "km");

        return convertView;
    }
}
