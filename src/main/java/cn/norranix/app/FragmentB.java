/*
 * Account and services fragment. It shows a promotion banner from the shared AppData.promotion.
 * For a logged-in user on an available network it also requests user data, plus promotions when
 * none are cached. Taps open order records, payment pages, repair, the move-out request or the
 * promotion web page, or dial a fixed number. Response callbacks are built with this fragment.
 * updateBannerImage reads AppData.promotion each time it runs, so rerunning it picks up a newly
 * cached promotion.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.common.lib.util.NetworkUtil;
import cn.common.lib.util.StringUtil;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.api.ApiClient;
import cn.norranix.app.util.AppData;
import cn.norranix.app.util.Dialer;
import cn.norranix.app.imagecache.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

public class FragmentB extends Fragment implements OnClickListener {

    private Intent pageIntent = null;
    private View rootView = null;
    private RequestQueue requestQueue = null;
    private NetworkImageView imageView = null;
    TextView titleView = null;
    private ImageLoader imageLoader = null;

    NorranixFindItem findItem = null;

    /**
     * The URL is set only when a promotion is cached; the error and default images are assigned
     * either way.
     */
    final void updateBannerImage() {
        if (AppData.promotion != null) {
            imageView.setImageUrl("http://images.example/thumb/dress_640x420" + AppData.promotion.getDaiBiaoTu(), imageLoader);
        }
        imageView.setErrorImageResId(R.drawable.img_default_style1);
        imageView.setDefaultImageResId(R.drawable.img_default_style1);
    }

    /**
     * The views are looked up before loadData, so imageView and titleView are set before any
     * request is started.
     */
    private void initViews(View rootView2) {
        imageView = (NetworkImageView) rootView2.findViewById(R.id.niv_banner);
        titleView = (TextView) rootView2.findViewById(R.id.tv_banner_title);
        loadData();
        // Uses whatever promotion is cached when this line runs.
        updateBannerImage();
    }

    private void loadData() {
        // Nothing is requested when the network is unavailable or no user is logged in.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (AppData.isLogin && !StringUtil.isEmpty(AppData.user.getUid() + "")) {
                new ApiClient(getActivity()).getUserData(AppData.user.getUid() + "", new UserItemsCallback(this));

                // Promotions are fetched only when none are cached in AppData, so a promotion
                // loaded earlier is reused across view creations.
                if (AppData.promotion == null) {
                    ApiClient apiClient = new ApiClient(getActivity());
                    apiClient.getPromotions(1, 2, new HotItemsCallback(this));
                }
            }
        }
    }

    private void setClickListeners(View rootView) {
        rootView.findViewById(R.id.rl_header).setOnClickListener(this);
        rootView.findViewById(R.id.tv_apartment_order_record).setOnClickListener(this);
        rootView.findViewById(R.id.btn_tel).setOnClickListener(this);
        rootView.findViewById(R.id.ll_pay_service).setOnClickListener(this);
        rootView.findViewById(R.id.ll_pay_history).setOnClickListener(this);
        rootView.findViewById(R.id.ll_leave).setOnClickListener(this);
        rootView.findViewById(R.id.ll_repair).setOnClickListener(this);
        rootView.findViewById(R.id.niv_banner).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_header:
                ((MainActivity) getActivity()).onHeaderClick();
                break;
            case R.id.tv_apartment_order_record:
                startActivity(new Intent(getActivity(), FindActivity.class));
                break;
            case R.id.btn_tel:
                Dialer.call(getActivity(), "400-555-0100");
                break;
            case R.id.niv_banner:
                // A banner tap does nothing until a promotion is cached. Otherwise it opens the
                // web page with its share title, picture name and URL.
                if (AppData.promotion != null) {
                    Intent intent = new Intent(getActivity(), WapActivity.class);
                    intent.putExtra("title", "精选活动");
                    intent.putExtra("isShare", true);
                    intent.putExtra("shareTitle", AppData.promotion.getTitle());
                    intent.putExtra("sharePic", AppData.promotion.getDaiBiaoTu());
                    intent.putExtra("url", AppData.promotion.getUrl());

                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_pay_history:
                // pageIntent is overwritten on each click that uses it; only the title extra
                // differs between these pages.
                pageIntent = new Intent(getActivity(), ProgrammingActivity.class);
                pageIntent.putExtra("title", "缴费历史");
                startActivity(pageIntent);
                break;
            case R.id.ll_pay_service:
                pageIntent = new Intent(getActivity(), ProgrammingActivity.class);
                pageIntent.putExtra("title", "缴费服务");
                startActivity(pageIntent);
                break;
            case R.id.ll_repair:
                startActivity(new Intent(getActivity(), BaoxiuActivity.class));
                break;
            case R.id.ll_leave:
                // Only a logged-in user whose getIs_zuke() equals 1 gets the move-out form; other
                // taps are ignored.
                if (AppData.isLogin && (AppData.user.getIs_zuke() == (1))) {
                    pageIntent = new Intent(getActivity(), CallPleaseActivity.class);
                    pageIntent.putExtra("title", "退租申请");
                    startActivity(pageIntent);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_b, container, false);
        // A new queue and image loader are built per view, before initViews, which loads the
        // banner through imageLoader.
        requestQueue = Volley.newRequestQueue(getActivity());
        imageLoader = new ImageLoader(requestQueue, new BitmapCache());
        initViews(rootView);
        setClickListeners(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The queue is stopped before the base class tears the view down.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroyView();
    }

}
