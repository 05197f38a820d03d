/*
 * Lists name/value maps as selectable dialog rows, showing each map's "name" entry. The row whose
 * map equals the current selection is marked selected. setSelect stores the selection and
 * refreshes the list; null becomes an empty map, which matches no row. setSelect has to run before
 * the first getView, because selectedItem has no value until then. A null list passed to the
 * constructor is replaced by an empty one.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<HashMap<String, String>> list;
    private LayoutInflater inflater;

    private boolean isSingleSelect = true;
    private HashMap<String, String> selectedItem;
    private boolean isCancelEnabled = true;

    public DialogListAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.list = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        if (null == list)
            this.list = new ArrayList<HashMap<String, String>>();
    }

    public void setSelect(HashMap<String, String> items) {
        if (null == items)
            selectedItem = new HashMap<String, String>();
        else
            selectedItem = items;
        notifyDataSetChanged();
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
        HashMap<String, String> item = list.get(position);
        if (null == convertView) {
            convertView = inflater
                    .inflate(R.layout.item_dialoglist, null);
        }

        TextView name = (TextView) ViewHolder.get(convertView,
                R.id.txt_title);

        name.setText(item.get("name"));

        // Map equality compares all entries, so a separate but equal map still selects the row;
        // setSelected drives the title's selected state for styling.
        if (selectedItem.equals(item)) {
            name.setSelected(true);
        } else {
            name.setSelected(false);
        }

        return convertView;
    }
}
