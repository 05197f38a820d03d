/*
 * Shows the details of one apartment listing and its actions. onCreate reads the "id" extra and
 * getRoomInfo fetches the listing; on success the ApartmentInfo goes into mInfo, a
 * browsing-history entry is recorded, and setListener attaches the click handlers and runs the
 * fill methods that fill each section of the layout. mInfo is the shared state that every fill
 * method and click branch reads, so click handlers are attached only after the first successful
 * fetch. Tapping another room of the same property changes id and calls getRoomInfo again, which
 * reruns the same fill path over the same views. A missing id or a failed fetch finishes the
 * activity.
 */
package cn.norranix.app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.norranix.app.adapter.GridViewAdapter;
import cn.norranix.app.adapter.GridViewQJKFAdapter;
import cn.norranix.app.db.ViewFavoriteManage;
import cn.norranix.app.dialog.ShareDialog;
import cn.norranix.app.entity.ApartmentHistoryItem;
import cn.norranix.app.entity.ApartmentInfo;
import cn.norranix.app.entity.ApartmentInfoFuDong;
import cn.norranix.app.entity.ApartmentInfoPay;
import cn.norranix.app.entity.ApartmentInfoPictures;
import cn.norranix.app.entity.ApartmentInfoRoom;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.listener.ScrollViewListener;
import cn.norranix.app.service.BaseService;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.share.QQShare;
import cn.norranix.app.share.SinaShare;
import cn.norranix.app.share.WXShare;
import cn.norranix.app.util.CallUtil;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.FuDongHelper;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.ApmtImgViewPager;
import cn.norranix.app.widget.FlowLayout;
import cn.norranix.app.widget.MyGridView;
import cn.norranix.app.widget.MyScrollView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApartmentDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Stays null until the first successful fetch, and is replaced on every later fetch; fill
     * methods and click branches dereference it without checks, so they must not run before that.
     */
    private ApartmentInfo mInfo = null;
    /**
     * Listing id sent to getRoomInfo. It is set from the launch extra, then overwritten by room
     * taps before a refetch. It is also the object posted on the event bus after a favorite
     * change.
     */
    private String id = "";
    private ApmtImgViewPager Img_pager;
    /**
     * Shared by several click branches; each branch builds a fresh Intent into it right before
     * starting an activity, so no state carries over between taps.
     */
    private Intent intent;
    /**
     * Favorite buttons on the two header bars. Both are set together from the server flag and
     * flipped together after a toggle, and the toggle request reads the state of both.
     */
    private ImageButton collect, collect2;
    private GridView gridView, gridview_qjkf;
    private RelativeLayout layout_view;
    private ArrayList<ApartmentInfoPictures> picList;
    private MyScrollView scrollView;
    /**
     * Two alternative header bars; the scroll listener keeps exactly one of them visible.
     */
    private RelativeLayout top, top2;
    /**
     * Created in onCreate and stopped in onDestroy, so requests still in flight are dropped when
     * the screen goes away.
     */
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apartment_detail);
        // Initializes the share SDK before any shareByType call can reach the share helpers.
        ShareSDK.initSDK(this);
        mRequestQueue = Volley.newRequestQueue(this);
        // The ImageLoader shares the activity's request queue and keeps loaded bitmaps in a
        // BitmapCache.
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
        initView();
        // Without an "id" extra there is nothing to load, so the screen closes at once. initView
        // has already run, but no click handlers are attached yet.
        if (fromIntent.getStringExtra("id") != null) {
            id = fromIntent.getStringExtra("id");
            getRoomInfo();
        } else {
            finish();
        }
    }

    /**
     * Only looks up views and installs the scroll listener. It needs no listing data, so it runs
     * before the fetch. picLayout is final so the anonymous listener can capture it.
     */
    private void initView() {
        collect = (ImageButton) findViewById(R.id.btn_collect);
        collect2 = (ImageButton) findViewById(R.id.btn_collect2);
        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        gridView = (MyGridView) findViewById(R.id.gridView);
        gridview_qjkf = (MyGridView) findViewById(R.id.gridview_qjkf);
        layout_view = (RelativeLayout) findViewById(R.id.layout_qjkf_view);
        top = (RelativeLayout) findViewById(R.id.layout_top);
        top2 = (RelativeLayout) findViewById(R.id.layout_top2);
        final RelativeLayout picLayout = (RelativeLayout) findViewById(R.id.layout_pic);

        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                // The fade range is the picture height minus the header height. With a 600 px
                // picture and a 100 px header the range is 500. At y = 250 the alpha is 255 × 250
                // / 500 = 127. From y = 500 on, the header is fully opaque and its title and
                // divider line appear.
                if (y < picLayout.getHeight() - top.getHeight()) {
                    // Multiplying before dividing keeps integer precision. Because y is below the
                    // range here, per stays between 0 and 254.
                    int per = (255 * y) / (picLayout.getHeight() - top.getHeight());
                    top.getBackground().setAlpha(per);
                    findViewById(R.id.line_top).setVisibility(View.GONE);
                    findViewById(R.id.txt_tittle).setVisibility(View.GONE);
                    // Inside the fade range, the first header bar takes over from the second only
                    // after the scroll passes the first bar's own height. In the example above
                    // that is y > 100.
                    if (y > top.getHeight()) {
                        top.setVisibility(View.VISIBLE);
                        top2.setVisibility(View.GONE);
                    } else {
                        top.setVisibility(View.GONE);
                        top2.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Past the fade range the first bar is forced visible and fully opaque,
                    // whatever state the partial-fade branch left it in.
                    top.setVisibility(View.VISIBLE);
                    top2.setVisibility(View.GONE);
                    top.getBackground().setAlpha(255);
                    findViewById(R.id.line_top).setVisibility(View.VISIBLE);
                    findViewById(R.id.txt_tittle).setVisibility(View.VISIBLE);
                }
            }

        });

    }

    /**
     * Sends the user id as a string when logged in and an empty string otherwise. A non-1 result
     * or a network error finishes the activity, even when the fetch came from a room tap on a
     * screen that was already showing.
     */
    private void getRoomInfo() {
        new PublicService(this).getRoomInfo(id, Constant.isLogin == true ? Constant.userInfo.getUid() + "" : "", new HttpCallback<GenEntity<ApartmentInfo>>() {

            @Override
            public void success(GenEntity<ApartmentInfo> t) {
                if (t.getRetsuces() == 1) {
                    // Order matters. mInfo must be set before addLiulanHistory and setListener,
                    // because both read it straight away.
                    mInfo = ((GenEntity<ApartmentInfo>) t).getReqdata();
                    picList = mInfo.getPictures();
                    // Publishes the picture list in a static field. This assigns the same list
                    // object, not a copy.
                    Constant.currentPhotos = picList;
                    addLiulanHistory();
                    setListener();
                } else {
                    finish();
                }
            }

            @Override
            public void error(String message) {
                finish();
            }
        });
    }

    /**
     * Runs after every successful fetch, so a refetch re-registers the same listeners and refills
     * every section. fillTextData runs before fillPayData on purpose. It writes the base rent into
     * the price and the raw activity text, and the default pay option in fillPayData then
     * overwrites both with values scaled for that option.
     */
    private void setListener() {
        findViewById(R.id.btn_reback).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_reback2).setOnClickListener(this);
        findViewById(R.id.btn_share2).setOnClickListener(this);
        findViewById(R.id.layout_online).setOnClickListener(this);
        findViewById(R.id.txt_submit).setOnClickListener(this);
        findViewById(R.id.layout_address).setOnClickListener(this);
        findViewById(R.id.layout_call).setOnClickListener(this);
        findViewById(R.id.layout_qjkf).setOnClickListener(this);
        findViewById(R.id.layout_qjkf_view).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        // The favorite state comes from the server flag: 1 selects both buttons and any other
        // value clears them.
        collect.setSelected(mInfo.getIsshoucang() == 1);
        collect2.setSelected(mInfo.getIsshoucang() == 1 ? true : false);
        collect.setOnClickListener(this);
        collect2.setOnClickListener(this);
        fillTextData();
        fillSheshi();
        fillImgData();
        fillPayData();
        fillBiaoShiData();
        fillRoomData();
        fillGuanjia();
        fillTuijianData();
        fillFudong();
        // The panorama grid is filled only for listings flagged as having panoramas.
        if (mInfo.getIsvrpic() == 1) {
            fillQJKF();
        }
    }

    /**
     * Fills two facility grids, the first from the property's facilities and the second from the
     * listing's own. BaseService.getServiceList turns each value into row maps, and their "sheshi"
     * and "pic" keys are bound to the title and picture views. The grids are made non-focusable so
     * they do not take focus inside the scroll view.
     */
    private void fillSheshi() {
        SimpleAdapter sim = new SimpleAdapter(this,
                new BaseService(this).getServiceList(mInfo.getFangyuan().getSheshi()),
                R.layout.layout_apartment_sheshi, new String[]{"sheshi", "pic"},
                new int[]{R.id.txt_title, R.id.img_pic});
        ((MyGridView) findViewById(R.id.gridView_apmt)).setFocusable(false);
        ((MyGridView) findViewById(R.id.gridView_apmt)).setAdapter(sim);

        SimpleAdapter sim1 = new SimpleAdapter(this,
                new BaseService(this).getServiceList(mInfo.getSheshi()),
                R.layout.layout_apartment_sheshi, new String[]{"sheshi", "pic"},
                new int[]{R.id.txt_title, R.id.img_pic});
        ((MyGridView) findViewById(R.id.gridView_room)).setFocusable(false);
        ((MyGridView) findViewById(R.id.gridView_room)).setAdapter(sim1);
    }

    /**
     * Sets up the picture pager only when there is at least one picture, handing it the list and
     * the counter view it updates as pages change.
     */
    private void fillImgData() {
        if (mInfo.getPictures() != null && mInfo.getPictures().size() > 0) {
            Img_pager = (ApmtImgViewPager) findViewById(R.id.rvp_guide);
            Img_pager.setUriList(mInfo.getPictures());
            Img_pager.setTextCount(findViewById(R.id.txt_count), mInfo.getPictures().size());
        }
    }

    /**
     * Puts a line break before every 转 in the manager's phone text, so the part after it starts a
     * new line. For example "400-123转45" becomes "400-123" and "转45" on two lines.
     */
    private void fillGuanjia() {
        String telString = mInfo.getFangyuan().getGuanjia().getTel().replace("转",
                "\n转");
        ZUtil.setTextOfTextView(findViewById(R.id.txt_name), mInfo
                .getFangyuan().getGuanjia().getXingming());
        ZUtil.setTextOfTextView(findViewById(R.id.txt_phone), telString);
        ImageUtil.setImage200_200(this, mInfo.getFangyuan().getGuanjia().getTouxiang(),
                (ImageView) findViewById(R.id.img_touxiang), R.drawable.icon_head_default);
    }

    /**
     * Adds one tag chip per tag. removeAllViews first keeps a refetch from stacking duplicates.
     * Backgrounds cycle through five drawables by i % 5, so the sixth tag (index 5) reuses the
     * first colour and the seventh reuses the second. An empty tag array hides the whole layout.
     */
    private void fillBiaoShiData() {
        FlowLayout flowlayout = (FlowLayout) findViewById(R.id.flowlayout_biaoshi);
        flowlayout.removeAllViews();
        String[] biaoshi = mInfo.getBiaoqian();
        Drawable[] drawable = {getResources().getDrawable(R.drawable.background_biaoshi_green), getResources().getDrawable(R.drawable.background_biaoshi_orange), getResources().getDrawable(R.drawable.background_biaoshi_blue), getResources().getDrawable(R.drawable.background_biaoshi_lanlv), getResources().getDrawable(R.drawable.background_biaoshi_zi)};
        if (biaoshi.length != 0) {
            flowlayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < biaoshi.length; i++) {
                String mItem = biaoshi[i];
                LinearLayout layout_roomItem = (LinearLayout) getLayoutInflater()
                        .inflate(R.layout.item_apmt_biaoshi, null);
                TextView txtBiaoshi = (TextView) layout_roomItem
                        .findViewById(R.id.txt_biaoshi);
                txtBiaoshi.setBackgroundDrawable(drawable[i % 5]);
                ZUtil.setTextOfTextView(txtBiaoshi, mItem);
                flowlayout.addView(layout_roomItem);
            }
        } else {
            flowlayout.setVisibility(View.GONE);
        }
    }

    /**
     * The floating image is shown only when its title, url and picture are all non-empty.
     * FuDongHelper is applied and the click listener is attached in both cases; the click opens
     * WapActivity with sharing turned off.
     */
    private void fillFudong() {
        final ApartmentInfoFuDong mFuDong = mInfo.getFudong();
        if (!ZUtil.isNullOrEmpty(mFuDong.getTitle())
                && !ZUtil.isNullOrEmpty(mFuDong.getUrl())
                && !ZUtil.isNullOrEmpty(mFuDong.getPicture())) {
            ((ImageView) findViewById(R.id.img_fudong)).setVisibility(View.VISIBLE);
            ImageUtil.setImage100_50(this, mFuDong.getPicture(),
                    ((ImageView) findViewById(R.id.img_fudong)), R.drawable.img_default_small);
        } else {
            ((ImageView) findViewById(R.id.img_fudong)).setVisibility(View.GONE);
        }
        FuDongHelper.setFudongView(this, (ImageView) findViewById(R.id.img_fudong), 0);

        ((ImageView) findViewById(R.id.img_fudong)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(ApartmentDetailActivity.this, WapActivity.class);
                intent.putExtra("title", mFuDong.getTitle());
                intent.putExtra("isShare", false);
                intent.putExtra("url", mFuDong.getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Adds one selectable chip per payment option. The option with ismr == 1 starts selected and
     * sets the shown prices through changePriceWord. Every chip is also added to textList so a tap
     * can clear the others.
     */
    private void fillPayData() {
        FlowLayout flowlayout = (FlowLayout) findViewById(R.id.flowlayout);
        flowlayout.removeAllViews();
        final List<ApartmentInfoPay> payList = mInfo.getZhifu();
        for (int i = 0; i < payList.size(); i++) {
            final ApartmentInfoPay mItem = payList.get(i);
            LinearLayout layout_roomItem = (LinearLayout) getLayoutInflater()
                    .inflate(R.layout.layout_room_type, null);
            final TextView payType = (TextView) layout_roomItem
                    .findViewById(R.id.txt_room_type);
            ZUtil.setTextOfTextView(payType, mItem.getName());
            if (payList.get(i).getIsmr() == 1) {
                payType.setSelected(true);
                changePriceWord(mItem);
            }
            payType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prices are updated first, then every chip is cleared, and only then is
                    // the tapped chip selected. Selecting before clearing would leave nothing
                    // selected.
                    changePriceWord(mItem);
                    selectedPayType();
                    payType.setSelected(true);
                }
            });
            textList.add(payType);
            flowlayout.addView(layout_roomItem);
        }
    }

    /**
     * Collects each payment chip that fillPayData creates, so selectedPayType can clear their
     * selection.
     */
    private List<TextView> textList = new ArrayList<TextView>();

    /**
     * Rewrites the activity text, the price and the deposit for one payment option. The activity
     * title is split on '#'. Segment 1 must be numeric: it is replaced by val × 100, rounded by
     * getCurrentNum to zero places, times the segment's number, divided by 100. With val 1.05 and
     * segment "200" that gives 105 × 200 / 100 = 210 before formatting. A non-numeric segment 1
     * makes parseFloat throw.
     */
    private void changePriceWord(ApartmentInfoPay mItem) {
        String dateString = mInfo.getHuodong().getTitle();
        if (!ZUtil.isNullOrEmpty(dateString)) {
            String[] date = dateString.split("#");
            dateString = "";
            for (int i = 0; i < date.length; i++) {
                if (i == 1) {
                    date[i] = ZUtil.getCurrentNum2(Float.parseFloat(ZUtil.getCurrentNum(Float.valueOf(mItem.getVal() * 100) + "", 0))
                            * Float.parseFloat(date[i]) / 100 + "", 0);
                }
                dateString += date[i];
            }
            SpannableString dateSpannable = new SpannableString(dateString);
            // The red, larger span runs from the end of segment 0 over segment 1, and is set only
            // when the activity title contains a '#'. For "Save #475# now" the span covers "475" at
            // characters 5 to 8 of "Save 475 now".
            if (date.length > 1) {
                dateSpannable.setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                R.color.red)), date[0].length(), date[0].length()
                                + date[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                dateSpannable.setSpan(new AbsoluteSizeSpan(20, true),
                        date[0].length(), date[0].length() + date[1].length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ((TextView) findViewById(R.id.txt_room_huodong)).setText(dateSpannable);
        }
        // The price is the base rent times the option's multiplier. For example, rent 2000 with
        // val 1.1 gives 2200 before getCurrentNum2 formats it.
        ZUtil.setTextOfTextView(findViewById(R.id.txt_price),
                ZUtil.getCurrentNum2((mInfo.getZujin() * mItem.getVal()) + "", 0));
        // The deposit always shows the base rent, whatever payment option is selected.
        ZUtil.setTextOfTextView(findViewById(R.id.txt_yajin), "押金："
                + ZUtil.getCurrentNum2((mInfo.getZujin()) + "", 0) + "元");
    }

    /**
     * Clears the selected state of every payment chip. Callers select the chosen chip afterwards.
     */
    private void selectedPayType() {
        for (int i = 0; i < textList.size(); i++) {
            textList.get(i).setSelected(false);
        }
    }

    /**
     * Fills the text fields and switches the layout between rented and available. Status 1 counts
     * as rented: it shows the rented mark, hides the price and pay sections, and disables calling
     * and booking. Any other status does the reverse. Both branches choose the panorama entry or
     * the normal layout by isvrpic, and both hide the submit text.
     */
    private void fillTextData() {
        findViewById(R.id.layout_submit).setVisibility(View.VISIBLE);
        if (mInfo.getStatus() == 1) {
            findViewById(R.id.img_yizu).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_yizu).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_submit).setVisibility(View.GONE);
            findViewById(R.id.layout_pay).setVisibility(View.GONE);
            findViewById(R.id.layout_kezu_price)
                    .setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_submit).setVisibility(View.VISIBLE);
            if (mInfo.getIsvrpic() == 1) {
                findViewById(R.id.layout_qjkf).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_normal).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_qjkf).setVisibility(View.GONE);
                findViewById(R.id.layout_normal).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.layout_call).setEnabled(false);
            findViewById(R.id.layout_online).setEnabled(false);
        } else {
            if (mInfo.getIsvrpic() == 1) {
                findViewById(R.id.layout_qjkf).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_normal).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_qjkf).setVisibility(View.GONE);
                findViewById(R.id.layout_normal).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.layout_submit).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_call).setEnabled(true);
            findViewById(R.id.layout_online).setEnabled(true);
            findViewById(R.id.layout_kezu_price).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.img_yizu).setVisibility(View.GONE);
            findViewById(R.id.txt_yizu).setVisibility(View.GONE);
            findViewById(R.id.txt_submit).setVisibility(View.GONE);
        }
        ((Button) findViewById(R.id.btn_more)).setText("查看该小区其他房源("
                + mInfo.getXiaoqu_fangjianshu() + ")");
        ZUtil.setTextOfTextView(findViewById(R.id.txt_title), mInfo.getBiaoti());
        // Sets the starting picture counter to "1/total"; the pager then updates it as pages
        // change.
        ZUtil.setTextOfTextView(findViewById(R.id.txt_count),
                "1/" + mInfo.getPictures().size());
        ZUtil.setTextOfTextView(findViewById(R.id.txt_price),
                ZUtil.getCurrentNum2(mInfo.getZujin() + "", 0));
        // A rent of 0 reuses the rented text view to show a no-price label and hides the price
        // row. Because this runs after the status branch, it overrides what that branch set.
        if (mInfo.getZujin() == 0) {
            findViewById(R.id.txt_yizu).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_kezu_price).setVisibility(View.INVISIBLE);
            ZUtil.setTextOfTextView(findViewById(R.id.txt_yizu), "暂无标价");
        }
        ZUtil.setTextOfTextView(findViewById(R.id.txt_yajin), "押金："
                + ZUtil.getCurrentNum2((mInfo.getZujin()) + "", 0) + "元");
        // Builds the layout summary from the room, hall, bathroom and balcony counts, for example
        // "3室2厅1卫1阳台".
        ZUtil.setTextOfTextView(findViewById(R.id.txt_jushi), mInfo.getFangyuan()
                .getFangjianshu()
                + "室"
                + mInfo.getFangyuan().getKetingshu()
                + "厅"
                + mInfo.getFangyuan().getWeishengjianshu()
                + "卫"
                + mInfo.getFangyuan().getYangtaishu() + "阳台");
        ZUtil.setTextOfTextView(findViewById(R.id.txt_mianji), mInfo.getMianji()
                + "m²");
        ZUtil.setTextOfTextView(findViewById(R.id.txt_fengge), mInfo.getFengge());
        ZUtil.setTextOfTextView(findViewById(R.id.txt_floor), mInfo.getFangyuan()
                .getLouceng()
                + "/"
                + mInfo.getFangyuan().getLougao()
                + "层");
        ZUtil.setTextOfTextView(findViewById(R.id.txt_chaoxiang),
                mInfo.getChaoxiang());
        ZUtil.setTextOfTextView(findViewById(R.id.txt_woshi), mInfo.getZhuciwo());
        // A value of 0 shows one occupant; any other value shows two.
        ZUtil.setTextOfTextView(findViewById(R.id.txt_kezhu),
                mInfo.getLiangren() == 0 ? "1人" : "2人");
        ZUtil.setTextOfTextView(findViewById(R.id.txt_danyuan), mInfo
                .getFangyuan().getDanyuan());
        ZUtil.setTextOfTextView(findViewById(R.id.txt_xiaoqu), mInfo
                .getFangyuan().getXiaoqu_name());
        ZUtil.setTextOfTextView(findViewById(R.id.txt_address), mInfo
                .getFangyuan().getDizhi());
        // Any value of 1 or more shows the pre-rental row with its expected move-in date;
        // otherwise the row is hidden.
        if (mInfo.getYushou() >= 1) {
            findViewById(R.id.layout_room_yushou).setVisibility(View.VISIBLE);
            ZUtil.setTextOfTextView(findViewById(R.id.txt_room_yushou),
                    "预计该房间  " + mInfo.getYushoudate() + " 起可入住");
        } else {
            findViewById(R.id.layout_room_yushou).setVisibility(View.GONE);
        }
        // The activity row appears whenever the title is non-empty. It becomes clickable, opening
        // a shareable web page, only when a url is also present. The text set here is later
        // replaced by changePriceWord when a default payment option exists.
        if (!StringHelper.isNullOrEmpty(mInfo.getHuodong().getTitle())) {
            findViewById(R.id.layout_room_huodong).setVisibility(View.VISIBLE);
            if (!StringHelper.isNullOrEmpty(mInfo.getHuodong().getUrl())) {
                findViewById(R.id.layout_room_huodong).setClickable(true);
                findViewById(R.id.layout_room_huodong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ApartmentDetailActivity.this,
                                WapActivity.class);
                        intent.putExtra("title", "精彩活动");
                        intent.putExtra("isShare", true);
                        intent.putExtra("shareTitle", mInfo.getHuodong().getTitle());
                        intent.putExtra("sharePic", mInfo.getHuodong().getPicture());
                        intent.putExtra("url", mInfo.getHuodong().getUrl());
                        startActivity(intent);
                    }

                });
            }

            // The '#' marks are dropped from the shown text, and the span styles only the second
            // segment. The span is set only when the title has at least two segments.
            String[] date = mInfo.getHuodong().getTitle().split("#");
            String dateString = "";
            for (int i = 0; i < date.length; i++) {
                dateString += date[i];
            }
            SpannableString dateSpannable = new SpannableString(dateString);
            if (date.length > 1) {
                dateSpannable.setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                R.color.red)), date[0].length(), date[0].length()
                                + date[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                dateSpannable.setSpan(new AbsoluteSizeSpan(20, true),
                        date[0].length(), date[0].length() + date[1].length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ((TextView) findViewById(R.id.txt_room_huodong)).setText(dateSpannable);
        } else {
            findViewById(R.id.layout_room_huodong).setVisibility(View.GONE);
        }
    }

    /**
     * Lists every room in the same property. Nothing happens when the room list is null, and the
     * layout is emptied first so a refetch does not add duplicate rows. Tenant details are filled
     * only for rented rooms (status 1).
     */
    private void fillRoomData() {
        if (mInfo.getFangyuan().getList() != null) {
            LinearLayout roomsLayout = (LinearLayout) findViewById(R.id.layout_rooms);
            roomsLayout.removeAllViews();
            List<ApartmentInfoRoom> roomList = mInfo.getFangyuan().getList();
            for (int i = 0; i < roomList.size(); i++) {
                final ApartmentInfoRoom room = roomList.get(i);
                RelativeLayout roomItem = (RelativeLayout) getLayoutInflater()
                        .inflate(R.layout.item_room_info, null);
                RelativeLayout layout = (RelativeLayout) roomItem
                        .findViewById(R.id.layout_room);
                TextView num = (TextView) roomItem.findViewById(R.id.txt_num);
                ImageView img_sex = (ImageView) roomItem.findViewById(R.id.img_sex);
                TextView sex = (TextView) roomItem.findViewById(R.id.txt_sex);
                TextView job = (TextView) roomItem.findViewById(R.id.txt_job);
                TextView area = (TextView) roomItem.findViewById(R.id.txt_area);
                TextView fangxiang = (TextView) roomItem
                        .findViewById(R.id.txt_fangxiang);
                TextView other = (TextView) roomItem.findViewById(R.id.txt_other);
                TextView price = (TextView) roomItem.findViewById(R.id.txt_price);
                TextView status = (TextView) roomItem.findViewById(R.id.txt_to);
                ImageView pic = (ImageView) roomItem.findViewById(R.id.img_picture);
                // The room picture path is appended to a fixed image-host prefix.
                ImageUtil.setImage320_210(this, "http://img.example/upload" + room.getDaibiaotu(), pic, R.drawable.img_default_small);
                ZUtil.setTextOfTextView(num, room.getFangjianhao() + "房间");
                ZUtil.setTextOfTextView(area, room.getMianji() + "m²");
                ZUtil.setTextOfTextView(fangxiang, room.getChaoxiang() + "");
                ZUtil.setTextOfTextView(other, room.getTese());
                if (room.getStatus() == 1) {
                    ZUtil.setTextOfTextView(job, room.getZuke().getJob());
                    ZUtil.setTextOfTextView(
                            sex,
                            room.getZuke().getGender().equals("小伙") ? "男"
                                    : "女");
                    if (room.getZuke().getGender().equals("小伙")) {
                        img_sex.setImageDrawable(getResources().getDrawable(
                                R.drawable.apartment_sex_boy_new));
                    } else {
                        img_sex.setImageDrawable(getResources().getDrawable(
                                R.drawable.apartment_sex_girl_new));
                    }
                }
                SpannableString dateSpannable;
                // A rent of "" or "0" gives an empty price. Otherwise the text is "¥rent/月" with
                // the rent digits enlarged. For "1800" the text is "¥1800/月", and the span covers
                // characters 1 to 5, leaving "¥" and "/月" normal size.
                if (room.getZujin().equals("") || room.getZujin().equals("0")) {
                    String priceString = "";
                    dateSpannable = new SpannableString(priceString);
                } else {
                    String priceString = "¥" + room.getZujin() + "/月";
                    dateSpannable = new SpannableString(priceString);
                    dateSpannable.setSpan(new AbsoluteSizeSpan(18, true), 1,
                            (room.getZujin() + "").length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The current-room check comes first, so the room being viewed is labelled current
                // and shows its price even if it is rented. Other rented rooms show no price, and
                // free rooms show their price.
                if (room.getFangjianhao().equals(mInfo.getFangjianhao())) {
                    price.setText(dateSpannable);
                    status.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.background_aptm_room_status_blue));
                    status.setText("当前");
                    layout.setEnabled(false);
                } else if (room.getStatus() == 1) {
                    status.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.background_aptm_room_status_gray));
                    status.setText("已租");
                    layout.setEnabled(false);
                } else {
                    status.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.background_aptm_room_status_red));
                    price.setText(dateSpannable);
                    status.setText("看房");
                    layout.setEnabled(true);
                }
                // A tap reloads this same screen in place with the tapped room's id and scrolls
                // back to the top, rather than opening a new activity.
                roomItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        id = room.getId() + "";
                        getRoomInfo();
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                roomsLayout.addView(roomItem);
            }
        }
    }

    /**
     * Hides the recommendations heading when the list is null or empty. Otherwise a recommendation
     * tap starts a new ApartmentDetailActivity on top of this one, unlike room taps, which reload
     * in place.
     */
    private void fillTuijianData() {
        if (mInfo.getTuijians() == null || mInfo.getTuijians().size() == 0) {
            findViewById(R.id.txt_word_tuijian).setVisibility(View.GONE);
        } else {
            GridViewAdapter adapter = new GridViewAdapter(
                    ApartmentDetailActivity.this, mInfo.getTuijians());
            gridView.setFocusable(false);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Intent intent = new Intent(ApartmentDetailActivity.this,
                            ApartmentDetailActivity.class);
                    intent.putExtra("id", mInfo.getTuijians().get(position)
                            .getId() + "");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fills the panorama grid only when the list is non-empty. A tap opens PanoramaglActivity with
     * that entry's image and url.
     */
    private void fillQJKF() {
        if (mInfo.getVrpic() != null && mInfo.getVrpic().size() != 0) {
            GridViewQJKFAdapter adapter = new GridViewQJKFAdapter(
                    ApartmentDetailActivity.this, mInfo.getVrpic());
            gridview_qjkf.setFocusable(false);
            gridview_qjkf.setAdapter(adapter);
            gridview_qjkf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Intent intent = new Intent(ApartmentDetailActivity.this,
                            PanoramaglActivity.class);
                    intent.putExtra("img", mInfo.getVrpic().get(position)
                            .getImg());
                    intent.putExtra("img_url", mInfo.getVrpic().get(position)
                            .getUrl());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Records this listing in browsing history with a minute-precision timestamp.
     */
    private void addLiulanHistory() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String formattedTime = formatter.format(curDate);
        ApartmentHistoryItem historyItem = new ApartmentHistoryItem();
        historyItem.setTitle(mInfo.getBiaoti());
        historyItem.setAreaname(mInfo.getFangyuan().getAreaname());
        historyItem.setBianhao(mInfo.getBianhao());
        // The cover picture is set only when there is at least one picture.
        if (mInfo.getPictures().size() > 0) {
            historyItem.setDaibiaotu(mInfo.getPictures().get(0).getUrl());
        }
        historyItem.setFangjianhao(mInfo.getFangjianhao());
        historyItem.setId(mInfo.getId());
        historyItem.setXiaoqu_name(mInfo.getFangyuan().getXiaoqu_name());
        historyItem.setZujin(mInfo.getZujin() + "");
        historyItem.setTime(formattedTime);
        historyItem.setStatus(mInfo.getStatus());
        // Writes the history fields to standard output. The conditional avoids calling get(0) on
        // an empty picture list.
        System.out.println(mInfo.getFangyuan().getAreaname() + "---"
                + mInfo.getFangyuan().getXiaoqu_name() + "---"
                + mInfo.getFangjianhao() + "---" + mInfo.getBianhao() + "---"
                + mInfo.getZujin() + "---" + (mInfo.getPictures().size() > 0
                ? mInfo.getPictures().get(0).getUrl() : ""));
        // When the store already reports a matching entry, it is deleted and the new item is
        // added, so the stored copy carries the latest time and status instead of being
        // duplicated.
        if (ViewFavoriteManage.getInstance(ApartmentDetailActivity.this)
                .indexOf(historyItem) == -1) {
            ViewFavoriteManage.getInstance(ApartmentDetailActivity.this).add(
                    historyItem);
        } else {
            ViewFavoriteManage.getInstance(ApartmentDetailActivity.this).delete(
                    historyItem);
            ViewFavoriteManage.getInstance(ApartmentDetailActivity.this).add(
                    historyItem);
        }
    }

    /**
     * Handles every click registered in setListener. All branches except back read mInfo, which is
     * safe because the listeners are attached only after it is loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reback:
            case R.id.btn_reback2:
                goback();
                break;
            case R.id.layout_address:
                Intent intentAddress = new Intent(ApartmentDetailActivity.this,
                        ApmtDetailToMapActivity.class);
                intentAddress.putExtra("lat", mInfo.getFangyuan().getLat());
                intentAddress.putExtra("name", mInfo.getFangyuan().getDizhi());
                intentAddress.putExtra("lng", mInfo.getFangyuan().getLng());
                startActivity(intentAddress);
                break;
            case R.id.btn_more:
                Intent intentSearchXiaoqu = new Intent(
                        ApartmentDetailActivity.this,
                        ApmtListByXiaoquActivity.class);

                // With CLEAR_TOP, an ApmtListByXiaoquActivity already in the back stack is brought
                // forward and the activities above it are closed, instead of a second copy being
                // stacked.
                intentSearchXiaoqu
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentSearchXiaoqu.putExtra("searchxiaoqu_id", mInfo.getFangyuan()
                        .getXiaoqu_id()
                        + "");
                startActivity(intentSearchXiaoqu);
                break;
            case R.id.btn_share:
            case R.id.btn_share2:
                final ShareDialog dialogShare = new ShareDialog(this, R.style.dialog);
                dialogShare.setOnOkListener(new ShareDialog.OnOkListener() {
                    @Override
                    public void onOk(int shareType) {
                        shareByType(shareType);
                        dialogShare.dismiss();
                    }
                });
                dialogShare.show();
                break;

            // Requires login; otherwise opens the login screen with the dialog enter animation.
            // The request sends "1" when both buttons are selected and "0" otherwise. The buttons
            // flip only after the server reports success, and an event carrying the listing id is
            // then posted so subscribers can refresh.
            case R.id.btn_collect:
            case R.id.btn_collect2:
                if (Constant.isLogin) {
                    new PassportService(this)
                            .setCollectApartment(mInfo.getId(), mInfo.getBianhao(),
                                    Constant.userInfo.getUid(),
                                    (collect.isSelected() && collect2.isSelected()) ? "1"
                                            : "0",
                                    new HttpCallback<GenEntity<String>>() {

                                        @Override
                                        public void success(GenEntity<String> t) {
                                            if (t.getRetsuces() == 1) {
                                                BaseEvent refreshEvent = new BaseEvent();
                                                if (collect.isSelected()
                                                        && collect2.isSelected()) {
                                                    collect.setSelected(false);
                                                    collect2.setSelected(false);
                                                    showToast("取消收藏");
                                                } else {
                                                    collect.setSelected(true);
                                                    collect2.setSelected(true);
                                                    showToast("收藏成功");
                                                }
                                                refreshEvent.obj = id;
                                                EventBus.getDefault().post(
                                                        refreshEvent);
                                            } else {
                                                showToast(t.getRetmsg());
                                            }
                                        }

                                        @Override
                                        public void error(String message) {
                                            showToast(message);
                                        }
                                    });
                } else {
                    startActivity(new Intent(ApartmentDetailActivity.this,
                            LoginRegisterActivity.class));
                    overridePendingTransition(R.anim.dialog_enter,
                            R.anim.do_nothing);
                }
                break;

            // Either control toggles the panorama panel. isShown is also false when an ancestor is
            // hidden, so in that case the panel is set visible.
            case R.id.layout_qjkf_view:
            case R.id.layout_qjkf:
                if (layout_view.isShown()) {
                    layout_view.setVisibility(View.GONE);
                } else {
                    layout_view.setVisibility(View.VISIBLE);
                }
                break;
            // Dials the manager's mobile number through CallUtil.callWithEdit.
            case R.id.layout_call:
                CallUtil.callWithEdit(ApartmentDetailActivity.this, mInfo
                        .getFangyuan().getGuanjia().getMobile());

                break;
            // Online booking passes the manager object as a serializable extra, together with the
            // listing id and number. The submit branch below passes the same extras to a different
            // activity.
            case R.id.layout_online:
                intent = new Intent(ApartmentDetailActivity.this,
                        YuekanInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("GuanjiaInfo", mInfo.getFangyuan()
                        .getGuanjia());
                intent.putExtra("id", mInfo.getId() + "");
                intent.putExtra("bianhao", mInfo.getBianhao());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.txt_submit:
                intent = new Intent(ApartmentDetailActivity.this,
                        TongzhiActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("GuanjiaInfo", mInfo.getFangyuan()
                        .getGuanjia());
                intent.putExtra("id", mInfo.getId() + "");
                intent.putExtra("bianhao", mInfo.getBianhao());
                intent.putExtras(bundle1);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Share types 1 to 4 map to QQShare, SinaShare and WXShare. Types 3 and 4 both use WXShare and
     * differ only in the platform name passed in. Other values do nothing. Every branch uses the
     * first picture, so an empty picture list makes get(0) throw.
     */
    private void shareByType(int shareType) {
        switch (shareType) {
            case 1:
                new QQShare(this).share(mInfo.getBiaoti()
                                + "-【Example Homes】",
                        mInfo.getMiaoshu(),
                        "http://m.example/info-" + mInfo.getBianhao()
                                + ".html", "http://img.example/thumb/dress_200x200"
                                + mInfo.getPictures().get(0).getUrl());
                break;
            case 2:
                // For this share type the page link goes inside the text argument, because this
                // helper call takes no separate link parameter.
                new SinaShare(this)
                        .share(mInfo.getBiaoti(),
                                mInfo.getMiaoshu()
                                        + "-【Example Homes】"
                                        + "-http://m.example/info-" + mInfo.getBianhao()
                                        + ".html","http://img.example/thumb/dress_200x200"
                                + mInfo.getPictures().get(0).getUrl());
                break;
            case 3:
                new WXShare(this).share(mInfo.getBiaoti() + "-【Example Homes】",
                        mInfo.getMiaoshu(),
                        "http://m.example/info-" + mInfo.getBianhao() + ".html",
                        "http://img.example/thumb/dress_200x200" + mInfo.getPictures().get(0).getUrl(),
                        Wechat.NAME);
                break;
            case 4:
                new WXShare(this).share(mInfo.getBiaoti() + "-【Example Homes】",
                        mInfo.getMiaoshu(),
                        "http://m.example/info-" + mInfo.getBianhao() + ".html",
                        "http://img.example/thumb/dress_200x200" + mInfo.getPictures().get(0).getUrl(),
                        WechatMoments.NAME);
                break;

        }
    }

    /**
     * Stops the request queue before the activity is torn down, so pending responses are not
     * delivered to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        mRequestQueue.stop();
        super.onDestroy();
    }
}
