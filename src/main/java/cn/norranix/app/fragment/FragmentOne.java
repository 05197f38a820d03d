/*
 * Builds the home tab. On view creation it inflates the layout, sets up a stretchable header
 * picture and a search bar that fades in as the page scrolls, and, when the network is up,
 * requests the home data. From the response it fills a top picture, an ad pager with matching
 * dots, and one featured apartment. The search-memory object in Constant.mSearchMemory is state
 * shared with other screens: initView replaces it, the click handlers clear or preset it before
 * handing it to the apartment list, and an EventBus event re-reads it to refresh the "continue
 * searching" label.
 */
package cn.norranix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.ApartmentDetailActivity;
import cn.norranix.app.ApartmentListActivity;
import cn.norranix.app.HuodongListActivity;
import cn.norranix.app.R;
import cn.norranix.app.SearchTxtActivity;
import cn.norranix.app.WapActivity;
import cn.norranix.app.adapter.GGViewPagerAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MainPageAll;
import cn.norranix.app.entity.MainPageData;
import cn.norranix.app.entity.SearchParamShow;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.listener.ScrollViewListener;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.NetworkUtil;
import cn.norranix.app.util.ScrollViewPicBiger;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.StickyScrollView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class FragmentOne extends Fragment implements View.OnClickListener{
	
	private View fragmentView;
	private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;
    /**
     * The whole home response, kept after a successful load; entries 0, 1 and 2 feed the top
     * picture, the ads and the featured apartment.
     */
    private ArrayList<MainPageAll> allData;
    
    //自定义广告栏
    private GGViewPagerAdapter mAdapter;
    
    private StickyScrollView scrollview;
    
    /**
     * The header picture: the network image is drawn into it, and its height is the scroll range
     * over which the search bar fades in.
     */
    private ImageView layout_biger;
    
    private RelativeLayout layout_search;
    
    private TextView searchMemory;
    
    /**
     * Reused by each click branch; each branch assigns them again before use, so they carry
     * nothing from one click to the next.
     */
    Intent intent;
	Bundle bundle;
	SearchParamShow memory;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_one, container, false);
        
        // A new queue is made for each view creation and stopped in onDestroyView, so requests
        // from fillTopPicData belong to this view's lifetime.
        mRequestQueue = Volley.newRequestQueue(getActivity());
        //图片缓存使用BitmapCache
        mImageLoader = new ImageLoader(mRequestQueue,new BitmapCache());
        
        initView(fragmentView);
        // Registration is paired with the unregister in onDestroyView, so onEvent only runs while
        // this layout exists.
        EventBus.getDefault().register(this);
        
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mRequestQueue.stop();
        super.onDestroyView();
    }
    
    //---------------------------- 自定义方法------------------------------
    
    private void initView(View v){
    	
    	scrollview = (StickyScrollView)v.findViewById(R.id.scrollview);
    	layout_biger = (ImageView)v.findViewById(R.id.view_change);
    	layout_search = (RelativeLayout)v.findViewById(R.id.layout_search);
    	ScrollViewPicBiger s =new ScrollViewPicBiger(getActivity(),scrollview,layout_biger);
    	s.start();//图片可以拉伸的开关
    	
    	searchMemory = (TextView)v.findViewById(R.id.txt_find_history);
    	// A fresh, cleared instance is published globally before setSearchMemory reads it back, so
    	// each new view starts with the default label.
    	memory = new SearchParamShow();
    	memory.clearAllParams();
		Constant.mSearchMemory = memory;
		//设置搜索记忆参数
		setSearchMemory();
		//设置监听
    	setListener(v); 
    	
    }
    
    private void setSearchMemory(){
    	memory = Constant.mSearchMemory;
		// An empty or null show text falls back to the "all apartments" wording, so the label
		// never reads "continue searching:" with nothing after it.
		String s = ZUtil.isNullOrEmpty(memory.getshowText()) ? "所有公寓" : memory.getshowText();
		ZUtil.setTextOfTextView(searchMemory,"继续搜索：" + s);
		System.out.println(memory.getshowText() + memory.getIntLeixing());
    }
    
    private void setListener(final View v){
    	v.findViewById(R.id.txt_find_bynow).setOnClickListener(this);
    	v.findViewById(R.id.txt_find_bymap).setOnClickListener(this);
    	v.findViewById(R.id.txt_find_yhhd).setOnClickListener(this);
    	v.findViewById(R.id.txt_find_zqxz).setOnClickListener(this);
    	v.findViewById(R.id.layout_find_history).setOnClickListener(this);
    	v.findViewById(R.id.layout_more).setOnClickListener(this);
    	v.findViewById(R.id.img_shiguang).setOnClickListener(this);
    	v.findViewById(R.id.img_maklong).setOnClickListener(this);
    	v.findViewById(R.id.img_qinglang).setOnClickListener(this);
    	v.findViewById(R.id.txt_btn_search).setOnClickListener(this);
    	
    	scrollview.setScrollViewListener(new ScrollViewListener() {
			
			@Override
			public void onScrollChanged(ScrollView scrollView,
					int x, int y, int oldx, int oldy) {
				
				// Example: header 600 px, search bar 100 px, so tt = 500; at y = 250 the alpha is
				// 250 * 255 / 600 = 106, and from y = 500 on the else branch makes everything
				// opaque.
				int hh = layout_biger.getHeight();
				int tt = layout_biger.getHeight() - layout_search.getHeight();
				
				// Because y stays below hh minus the bar height, per stays below 255. When the
				// header has no height yet, tt is zero or negative, so a non-negative y skips the
				// division.
				if(y < tt){
					int per = y * 255/hh; 
					v.findViewById(R.id.view_change2).setVisibility(View.VISIBLE);
					v.findViewById(R.id.view_change2).getBackground().setAlpha(per);
					layout_search.getBackground().setAlpha(per);
					v.findViewById(R.id.img_white).setVisibility(View.GONE);
				}else{
					layout_search.getBackground().setAlpha(255);
					v.findViewById(R.id.view_change2).setVisibility(View.GONE);
					v.findViewById(R.id.view_change2).getBackground().setAlpha(255);
					v.findViewById(R.id.img_white).setVisibility(View.VISIBLE);
				}
				
			}
		});
    	
    	// Data is requested only after the listeners are in place, so the views the callbacks fill
    	// are already wired.
    	getMainData(v);
    }
    
    /**
     * 获取首页主数据
     */
    private void getMainData(final View v){
    	// When offline, isNetworkConnected has already shown a toast; nothing is requested and the
    	// views keep their layout defaults.
    	if(isNetworkConnected(getActivity())){
    	// A logged-in user's uid is sent as a string; guests send an empty string.
    	new PublicService(getActivity()).getHomeMainData(
				Constant.isLogin ? (Constant.userInfo.getUid() + ""):"", 
				new HttpCallback<GenEntity<ArrayList<MainPageAll>>>() {
					
					@Override
					public void success(
							GenEntity<ArrayList<MainPageAll>> t) {
						
						// A retsuces of 1 marks success; any other value shows the server's
						// message and leaves the page unfilled.
						if(t.getRetsuces() == 1){
							allData = t.getReqdata();//整个接口的所有数据
							
							// The sections are read by fixed position, so the response must hold
							// at least three entries, in this order.
							fillTopPicData(v,allData.get(0).getData());//填充顶部大图
							fillGGData(v,allData.get(1).getData());//填充广告
							fillGGPoint(v,allData.get(1).getData());//填充广告所对应的下方小点
							fillApmtData(v,allData.get(2).getData());
							
						}else{
							Toast.makeText(getActivity(), t.getRetmsg(), Toast.LENGTH_SHORT).show();
						}
						
					}
					
					// Failures are ignored, leaving the page as inflated.
					@Override
					public void error(String message) {
						
					}
				});
    	}
    }
    
    /**
     * 填充首页顶部大图
     */
    private void fillTopPicData(final View v,final List<MainPageData> list){
    	
    	// Only the first entry is used. Like the ad list, an empty list leaves the picture as it is.
    	if(list != null && list.size() != 0){
    		mRequestQueue.add(setNetImage("http://img.example/upload"+ list.get(0).getPicture(), layout_biger));
    	}
    	
    }

    /**
     * 广告自定义
     */
    private void fillGGData(final View v,final List<MainPageData> list){
    	
    	// An empty or null ad list leaves the pager without an adapter and installs no page
    	// listener.
    	if(list != null && list.size() != 0){
    		
    		mAdapter = new GGViewPagerAdapter(getActivity(),list);
    		
    		((ViewPager)v.findViewById(R.id.viewpager)).setAdapter(mAdapter);
    		
    		((ViewPager)v.findViewById(R.id.viewpager)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
    			
    			@Override
    			public void onPageSelected(int position) {
    				LinearLayout ll = (LinearLayout)v.findViewById(R.id.layout_point);
    				for(int i = 0;i<ll.getChildCount();i++){
    					ll.getChildAt(i).setSelected(false);
    				}
    				// The selected index is used directly as a child index, so it relies on
    				// fillGGPoint having built one dot per ad from the same list.
    				ll.getChildAt(position).setSelected(true);
    			}
    			
    			@Override
    			public void onPageScrolled(int arg0, float arg1, int arg2) {
    				
    			}
    			
    			@Override
    			public void onPageScrollStateChanged(int arg0) {
    				
    			}
    		});
    	}
    }
    
    /**
     * 广告所对应的下方小点
     */
    private void fillGGPoint(final View v,final List<MainPageData> list){
    	
    	if(list == null || list.size() == 0){
    		return;
    	}
    	
    	LinearLayout apmtLayout = (LinearLayout)v.findViewById(R.id.layout_point);
    	
    	// Old dots are cleared first, so a repeated fill does not add a second row.
    	apmtLayout.removeAllViews();
    	
    	int j = list.size();
    	
    	for(int i=0;i<j;i++){
    		
    		LinearLayout layout = (LinearLayout)getActivity().getLayoutInflater()
    									.inflate(R.layout.item_main_point, null);
    		
    		// Only the first dot starts selected, to match the pager's initial page 0; later
    		// changes come from onPageSelected.
    		if(i==0){
    			layout.setSelected(true);
    		}
    		apmtLayout.addView(layout);
    		
    	}
    	
    }
    
    /**
     * 填充首页热推公寓
     */
    private void fillApmtData(final View v,final List<MainPageData> list){
    	
    	// With no featured apartment, the "more" entry is hidden and the card keeps its layout
    	// defaults.
    	if(list == null || list.size() == 0){
    		v.findViewById(R.id.layout_more).setVisibility(View.GONE);
    		return;
    	}
    	
    	// Only the first apartment is shown, even if the list holds more.
    	final MainPageData apmtData = list.get(0);
    	
    	LinearLayout layout_apmt = (LinearLayout)v.findViewById(R.id.layout_apartment);
    	
    	ImageView picture = (ImageView)v.findViewById(R.id.img_pic);
    	TextView title = (TextView)v.findViewById(R.id.txt_apmt_title);
    	TextView price = (TextView)v.findViewById(R.id.txt_apmt_price);
    	TextView xiaoqu = (TextView)v.findViewById(R.id.txt_apmt_xiaoqu);
    	
    	ZUtil.setTextOfTextView(title, apmtData.getTitle());
    	ZUtil.setTextOfTextView(xiaoqu, apmtData.getXiaoqu());
    	String priceString = apmtData.getZujin();
    	if(!ZUtil.isNullOrEmpty(priceString)){
    		SpannableString newSpanString = new  SpannableString(priceString);  
			// The last two characters of the rent are drawn at 14 dp; for a six-character string,
			// that is indices 4 to 6.
			newSpanString.setSpan(new AbsoluteSizeSpan(14,true), priceString.length()-2, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			price.setText(newSpanString);
    	}
    	
    	// The default large image is shown until the picture loads.
    	ImageUtil.setImage640_420(getActivity(), "http://img.example/upload"+ apmtData.getPicture(), picture,R.drawable.img_default_big);
    	
    	layout_apmt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),ApartmentDetailActivity.class);
				// The id is passed as a string extra under the key "id".
				intent.putExtra("id", apmtData.getId() + "");
				startActivity(intent);
			}
		});
    	
    }
    
    public void notifyPage(){
    	
    	
    }
    
    @Override
    public void onClick(View v) {
    	
    	// Every list-opening branch sends the shared memory object under "MemoryParams" and a
    	// "type" of list, map or memory.
    	switch (v.getId()) {
		case R.id.txt_btn_search:
			startActivity(new Intent(getActivity(), SearchTxtActivity.class));
			break;
		case R.id.txt_find_bynow:
			// Clearing mutates the global object itself, so the remembered search is reset too;
			// the label on this page only changes when a search-memory event arrives.
			memory = Constant.mSearchMemory;
			memory.clearAllParams();
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", memory);
			intent.putExtra("type", "list");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.txt_find_bymap:
			memory = Constant.mSearchMemory;
			memory.clearAllParams();
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", memory);
			intent.putExtra("type", "map");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.txt_find_yhhd:
			intent = new Intent(getActivity(), HuodongListActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_find_zqxz://租前须知
			intent = new Intent(getActivity(), WapActivity.class);
			intent.putExtra("title", "租前须知");
			intent.putExtra("isShare", false);
			intent.putExtra("url", "http://m.example/notice.html?app=1");
			startActivity(intent);
			break;
		// Unlike the other list entries, this branch passes the stored memory unchanged, so the
		// list opens with the last remembered search.
		case R.id.layout_find_history:
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", Constant.mSearchMemory);
			intent.putExtra("type", "memory");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.layout_more:
			memory = Constant.mSearchMemory;
			memory.clearAllParams();
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", memory);
			intent.putExtra("type", "list");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.img_shiguang:
			memory = Constant.mSearchMemory;
			// Presets are written onto the shared object, replacing whatever search was remembered
			// before.
			memory.setShiGuangParams();
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", memory);
			intent.putExtra("type", "memory");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.img_maklong:
			memory = Constant.mSearchMemory;
			memory.setMaKaLongParams();
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", memory);
			intent.putExtra("type", "memory");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.img_qinglang:
			memory = Constant.mSearchMemory;
			memory.setQingLangParams();
			intent = new Intent(getActivity(), ApartmentListActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("MemoryParams", memory);
			intent.putExtra("type", "memory");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
    	
    }
    
    
    //-----------------以下是网络资源的获取-----------------
    
    /**
     * 设置网络图片源
     * @param url 图片地址
     * @param view 显示图片的控件
     */
	private ImageRequest setNetImage(String url,final ImageView view){
		
		// Zero width and height mean Volley applies no size limit. RGB_565 uses two bytes per
		// pixel and drops alpha.
		ImageRequest imageRequest = new ImageRequest(url,
				new Response.Listener<Bitmap>() {
					@Override
					public void onResponse(Bitmap response) {
						view.setImageBitmap(response);
						}
					}, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// On a load error the fallback drawable is shown instead of leaving
							// the view blank.
							view.setImageResource(R.drawable.bg_addphotos);
							}
						});
		
		return imageRequest;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The page start here and the page end in onPause bracket the time this tab is visible,
		// for the analytics report.
		MobclickAgent.onPageStart("FragmenyTwo"); //统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("FragmenyTwo");
	}
	
	//网络检测
	public boolean isNetworkConnected(Context context) {
		boolean flag = false;
		// The toast uses the application context and is shown on every failed check, including the
		// one in getMainData.
		if (!NetworkUtil.isConnected(context)) {
			//禁止执行http请求
			Toast.makeText(getActivity().getApplicationContext(), "当前无网络连接，请检查一下吧！", Toast.LENGTH_SHORT).show();
		}else{
    		flag = true;
    	}
		return flag;
	}
	
	//事件处理
	public void onEvent(BaseEvent event) {
		// The event bus calls this method by its name; only the search-memory event is handled,
		// and it re-reads the shared memory into the label.
		if (event.what == EventType.EVENTBUS_SEARCHMEMORY) {
			setSearchMemory();
		}
	}
    
}
