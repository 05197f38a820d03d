/*
 * Binds a list of message entries to rows that show title, content, time and an unread marker. The
 * list is set at construction or through setData. getView reuses a recycled row when one is given,
 * fetches its child views through ViewHolder.get and fills them from the item at that position.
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
import cn.norranix.app.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息适配器
 *
 */
public class MessageAdapter extends BaseAdapter {

    private Context mContext;// 上下文
    private List<cn.norranix.app.mine.entity.MessageList> list;
    private LayoutInflater inflater;

    public MessageAdapter(Context context, List<cn.norranix.app.mine.entity.MessageList> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * A null argument becomes an empty list, so getCount returns 0 instead of failing; the caller
     * still has to notify the list view to redraw.
     */
    public void setData(List<cn.norranix.app.mine.entity.MessageList> lists) {
        if (lists == null) {
            list = new ArrayList<cn.norranix.app.mine.entity.MessageList>();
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

    /**
     * The id is simply the position, so it does not follow an item if the list is reordered or
     * replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final cn.norranix.app.mine.entity.MessageList item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_message, null);
        }
        TextView txt_message_title = ViewHolder.get(convertView,
                R.id.txt_message_title);
        TextView txt_message_content = ViewHolder.get(convertView,
                R.id.txt_message_content);
        TextView txt_message_time = ViewHolder.get(convertView,
                R.id.txt_message_time);
        ImageView img_message_point = ViewHolder.get(convertView,
                R.id.img_message_point);
        txt_message_title.setText(item.getTitle());
        txt_message_content.setText(item.getContent());
        txt_message_time.setText(item.getAddtime());
        // The dot shows only when is_read() returns 0, and any other value hides it; both states
        // are set because a recycled row may still carry the previous message's state.
        img_message_point.setVisibility(item.is_read() == 0 ? View.VISIBLE
                : View.GONE);
        return convertView;
    }
}
