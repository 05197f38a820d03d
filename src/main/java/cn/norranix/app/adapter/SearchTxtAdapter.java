/*
 * Shows search suggestions as two-line rows, with the suggestion label as the title and its type
 * name beneath it. The suggestions are held in an ArrayList set through the constructor or
 * setData, and getView reuses a recycled row when one is given.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.SearchSuggestionItem;
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;

public class SearchTxtAdapter extends BaseAdapter {

	private Context mContext;//上下文

    private LayoutInflater inflater;
    private ArrayList<SearchSuggestionItem> list;
    public SearchTxtAdapter(Context context,ArrayList<SearchSuggestionItem> list) {
    	mContext=context;
        inflater = LayoutInflater.from(mContext);
        this.list=list;
    }

    /**
     * Null becomes an empty list, so the suggestion list shows no rows rather than failing in
     * getCount.
     */
    public void setData(ArrayList<SearchSuggestionItem> lists) {
        if (lists == null) {
            list = new ArrayList<SearchSuggestionItem>();
        } else {
            list = lists;
        }
    }
    
    public int getCount()
    {
        return list.size();
    }

    public Object getItem(int position)
    {
        return list.get(position);
    }

    public long getItemId(int position)
    {
        // Position doubles as the id, so ids change whenever the suggestions are replaced.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
    	final SearchSuggestionItem item = (SearchSuggestionItem) list.get(position);
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_list_search, null);
        }
        // Child views are looked up through ViewHolder.get on every call, whether the row is new
        // or recycled.
        TextView txt_title=ViewHolder.get(convertView, R.id.txt_title);
        TextView txt_area=ViewHolder.get(convertView, R.id.txt_area);
        txt_title.setText(item.getLabel());
        txt_area.setText(item.getTypename());
        return convertView;
    }


}
