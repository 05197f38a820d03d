/*
 * Binds a list of viewing-appointment records to list rows, one YueKanInfo per row. getView reuses
 * a recycled row when one is given, finds its child views through ViewHolder, fills them from the
 * item and wires three actions: calling the item's phone number, starting online signing for the
 * appointment, and opening the apartment detail page. The hosting Context is expected to be an
 * Activity, and the call button needs it to be a YuekanListActivity.
 */
package cn.norranix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.ApartmentDetailActivity;
import cn.norranix.app.OnlineQianyueOneActivity;
import cn.norranix.app.R;
import cn.norranix.app.YuekanListActivity;
import cn.norranix.app.entity.YueKanInfo;
import cn.norranix.app.util.CallUtil;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

public class YuekanAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Backing list read by getCount, getItem and getView; the constructor stores whatever it is
     * given, so a null list there makes getCount throw, while setData swaps null for an empty
     * list.
     */
    private List<YueKanInfo> list;

    public YuekanAdapter(Context context, List<YueKanInfo> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        this.list = list;
    }


    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the caller must do that
     * before the rows change.
     */
    public void setData(List<YueKanInfo> list){
        if(list == null){
            this.list = new ArrayList<YueKanInfo>();
        }else{
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        return list.size() ;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final YueKanInfo item = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_yuekan, null);
        }

        final TextView time = ViewHolder.get(convertView, R.id.txt_time);
        ImageView  status = ViewHolder.get(convertView, R.id.img_status);
        ImageView  pic = ViewHolder.get(convertView, R.id.img_picture);
        RelativeLayout apartment = ViewHolder.get(convertView,R.id.layout_apartment);
        TextView  title =  ViewHolder.get(convertView, R.id.txt_apartment_title);
        TextView  info =  ViewHolder.get(convertView, R.id.txt_apartment_info);
        TextView apartmentAddress=ViewHolder.get(convertView, R.id.txt_apartment_address);
        final Button online = ViewHolder.get(convertView, R.id.txt_online);
        Button guanjia = ViewHolder.get(convertView, R.id.txt_guanjia);

        // A null or empty appointment time shows a fixed placeholder text instead.
        time.setText(ZUtil.isNullOrEmpty(item.getYueKanTime())?"管家正在为您安排":item.getYueKanTime());
        // Status 0, 1 and 2 each pick their own icon; any other value, such as 3 or -1, falls
        // through to the signing icon.
        status.setImageResource(
                item.getStatus()==0  ? R.drawable.icon_yuyue_confirm:
                item.getStatus()==1  ? R.drawable.icon_yuyue_waiting:
                item.getStatus()==2  ? R.drawable.icon_yuyue_end:
                R.drawable.icon_yuyue_qianyue);
        title.setText(item.getTitle());
        // Floor 3, height 18, area 90 and orientation 南 give a line like "3/18层   90m²   朝南".
        info.setText(item.getLouCeng()+"/"+item.getLouGao()+"层   "+item.getMianJi()+"m²   朝"+item.getChaoXiang());
        apartmentAddress.setText(item.getAddress());
        ImageUtil.setImage320_210(mContext,item.getDaiBiaoTu(), pic, R.drawable.img_default_small);

        guanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts mContext to YuekanListActivity, so the tap throws ClassCastException if
                // the adapter was built with another context.
                CallUtil.callWithEdit((YuekanListActivity) mContext,item.getTel());
            }
        });
        // A recycled row keeps its earlier click listener, so disabling the button in the else
        // branch is what stops a stale listener from acting for a row that cannot be signed.
        if (item.getIs_qianyue() == 1){
            online.setTextColor(mContext.getResources().getColor(R.color.red));
            online.setEnabled(true);
            online.setOnClickListener(new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OnlineQianyueOneActivity.class);
                    // The result comes back to the hosting Activity's onActivityResult under
                    // request code 402.
                    intent.putExtra("yuyue_id",item.getId());
                    ((Activity)mContext).startActivityForResult(intent,402);
                }
            });
        }else{
            online.setTextColor(mContext.getResources().getColor(R.color.txt_gray_dark3));
            online.setEnabled(false);
        }

        apartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ApartmentDetailActivity.class);
                // Concatenation turns the room id into a String extra.
                intent.putExtra("id",item.getFangJianId()+"");
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }
    
}
