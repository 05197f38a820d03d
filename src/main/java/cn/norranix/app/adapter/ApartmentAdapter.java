/*
 * Binds apartment listings to rows showing image, title, distance or neighbourhood, orientation
 * and area, price, a pre-sale label and a promotion badge. Rows are recycled, so getView resets
 * every view it touches on each bind, including clearing and rebuilding the tag strip. The context
 * must be an Activity, because tag views are inflated through its layout inflater. setData swaps
 * the backing list without notifying, so callers must call notifyDataSetChanged afterwards.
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
import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在租 AdapterView
 */
public class ApartmentAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<ApartmentItem> list;
	private Context mContext;

	public ApartmentAdapter(Context context,List<ApartmentItem> list) {
		this.mContext=context;
		inflater=LayoutInflater.from(mContext);
		// A null list becomes an empty one, so getCount is 0 instead of throwing.
		if (list==null) {
			this.list=new ArrayList<ApartmentItem>();
		} else {
			this.list=list;
		}
	}
	public void setData(List<ApartmentItem> list) {
		if (list==null) {
			this.list=new ArrayList<ApartmentItem>();
		} else {
			this.list=list;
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
		final ApartmentItem item=list.get(position);
		// A recycled row is reused as is, and each field below is overwritten for the new item.
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_list_apartment, null);
		}
		TextView xiaoquName = ViewHolder.get(convertView,R.id.txt_xiaoquname);
		TextView title = ViewHolder.get(convertView,R.id.txt_title);
		TextView introduce = ViewHolder.get(convertView,R.id.txt_introduce);
		TextView price = ViewHolder.get(convertView,R.id.txt_price);
		TextView status = ViewHolder.get(convertView,R.id.txt_status);
		ImageView cuxiao = ViewHolder.get(convertView,R.id.img_cuxiao);
		ImageView pic = ViewHolder.get(convertView,R.id.img_pic);
		LinearLayout biaoqian=(LinearLayout)ViewHolder.get(convertView,R.id.layout_biaoqian);
		// Five tag backgrounds used in turn: tag index 5 uses the same green as index 0 (5 % 5 =
		// 0).
		Drawable[] drawable = {mContext.getResources().getDrawable(R.drawable.background_biaoshi_green),
				mContext.getResources().getDrawable(R.drawable.background_biaoshi_orange),
				mContext.getResources().getDrawable(R.drawable.background_biaoshi_blue),
				mContext.getResources().getDrawable(R.drawable.background_biaoshi_lanlv),
				mContext.getResources().getDrawable(R.drawable.background_biaoshi_zi) };
		// A recycled row still holds the previous item's tags, so they are removed before the new
		// ones are added.
		biaoqian.removeAllViews();
		String[] biaoqianString = item.getBiaoqian();
		for (int i = 0; i < biaoqianString.length; i++) {
			// Casts the context to Activity, so building this adapter with another kind of Context
			// fails here.
			LinearLayout biaoqianItem = (LinearLayout) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_biaoqian,null);
			TextView title_biaoqian = (TextView)biaoqianItem.findViewById(R.id.txt_biaoqian_title);
			title_biaoqian.setBackgroundDrawable(drawable[i % 5]);
			title_biaoqian.setText(biaoqianString[i]);
			biaoqian.addView(biaoqianItem);
		}
		ImageUtil.setImage640_420(mContext, item.getDaibiaotu(), pic, R.drawable.img_default_big);
		String dateString=item.getBiaoti();
		// The red span covers characters 0 to 4, exactly the five-character 【预租中】 marker when the
		// title starts with it.
		if (dateString.contains("【预租中】")) {
			SpannableString dateSpannable = new SpannableString(dateString);
			dateSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)),0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			title.setText(dateSpannable);
		}else {
			title.setText(dateString);
		}
		
		// A known distance replaces the neighbourhood name, e.g. "相距1.2km".
		if (StringHelper.isNullOrEmpty(item.getJuli())) {
			xiaoquName.setText(item.getXiaoqu_name());
		}else{
			xiaoquName.setText("相距"+item.getJuli()+"km");
		}
		introduce.setText("朝"+ item.getChaoxiang()+"  "+item.getMianji()+"m²");
		String priceString=item.getZujin();
		// With no rent value the whole price block is hidden.
		if (ZUtil.isNullOrEmpty(priceString)) {
			ViewHolder.get(convertView, R.id.layout_price).setVisibility(View.GONE);
		}else {
			ViewHolder.get(convertView, R.id.layout_price).setVisibility(View.VISIBLE);
			SpannableString string = new SpannableString(priceString);
			// Shrinks the last two characters to 15dp, e.g. indices 4 and 5 of a six-character
			// price, so the price needs at least two characters.
			string.setSpan(new AbsoluteSizeSpan(15, true), priceString.length()-2, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			price.setText(string);
			// Overwrites the text just set: only status 0 keeps the styled price, and any other
			// status shows "已出租".
			price.setText(item.getStatus()==0?string:"已出租");
			// The currency symbol shows only beside a real price, not beside the "已出租" text.
			ViewHolder.get(convertView, R.id.txt_renminbi).setVisibility(item.getStatus()==0?View.VISIBLE:View.GONE);
		}
		status.setText(item.getYushou());
		// An empty pre-sale text hides the label, so a recycled row does not keep a blank space.
		if (ZUtil.isNullOrEmpty(item.getYushou())) {
			status.setVisibility(View.GONE);
		} else {
			status.setVisibility(View.VISIBLE);
		}
		// The promotion badge shows only when cuxiao is 1.
		cuxiao.setVisibility(item.getCuxiao()==1?View.VISIBLE:View.GONE);
		return convertView;
	}

}
