package cn.norranix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.norranix.app.ApartmentHistoryActivity;
import cn.norranix.app.CollectListActivity;
import cn.norranix.app.KefuCallActivity;
import cn.norranix.app.LoginRegisterActivity;
import cn.norranix.app.MessageListActivity;
import cn.norranix.app.MyWalletActivity;
import cn.norranix.app.PersonalActivity;
import cn.norranix.app.R;
import cn.norranix.app.SettingActivity;
import cn.norranix.app.TuijianActivity;
import cn.norranix.app.WapActivity;
import cn.norranix.app.YouhuiquanListActivity;
import cn.norranix.app.YuekanListActivity;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.mine.entity.MessageNum;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.manager.TokenManager;
import cn.norranix.app.service.MessagesService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.CircleNetworkImage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import de.greenrobot.event.EventBus;

/**
 * Personal-center tab. Shows the avatar, name, wallet balance and unread message count, and
 * refreshes them from EventBus events.
 */
public class FragmentFive extends Fragment implements View.OnClickListener {
    private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;
    private View fragmentView;
    private Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Volley queue per fragment instance, shared by the avatar loader below.
        mRequestQueue = Volley.newRequestQueue(getActivity());
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
        // Registered in onCreate, but the handlers use fragmentView, which exists only after
        // onCreateView has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_five, container, false);
        // Listeners first; the message count is then fetched asynchronously while the header and
        // wallet fill in synchronously.
        initView(fragmentView);
        RefreshMessagePoint();
        loadHeadImg(fragmentView);
        return fragmentView;

    }

    //初始化参数
    private void initView(View view) {
        setListener(view);
    }

    //设置监听
    private void setListener(View view) {
        (view.findViewById(R.id.img)).setOnClickListener(this);
        (view.findViewById(R.id.txt_yuyue)).setOnClickListener(this);
        (view.findViewById(R.id.txt_shoucang)).setOnClickListener(this);
        (view.findViewById(R.id.txt_liulan)).setOnClickListener(this);
        (view.findViewById(R.id.layout_setting)).setOnClickListener(this);
        (view.findViewById(R.id.layout_message)).setOnClickListener(this);
        (view.findViewById(R.id.layout_daijinquan)).setOnClickListener(this);
        (view.findViewById(R.id.layout_tuijianyoujiang)).setOnClickListener(this);
        (view.findViewById(R.id.layout_youfangchuzu)).setOnClickListener(this);
        (view.findViewById(R.id.layout_kefu_call)).setOnClickListener(this);
        (view.findViewById(R.id.layout_wallet)).setOnClickListener(this);
        (view.findViewById(R.id.layout_kanjia)).setOnClickListener(this);
    }

    /**
     * Logged in: avatar URL with "yuantu" replaced by "b", and the nickname or, if empty, the
     * masked mobile number. Logged out: empty URL and "未登录".
     */
    private void loadHeadImg(View v) {
        if (Constant.isLogin) {
            ((CircleNetworkImage) v.findViewById(R.id.img))
                    .setImageUrl(StringHelper.getReplaceString(Constant.userInfo.getTouxiang(), "yuantu", "b"), mImageLoader);
            String nickName = Constant.userInfo.getNicheng();
            if (StringHelper.isNullOrEmpty(nickName)) {
                nickName = ZUtil.getSecretPhone(Constant.userInfo
                        .getMobile());
            }
            ((TextView) v.findViewById(R.id.txt_user_name)).setText(nickName);
        } else {
            ((CircleNetworkImage) v.findViewById(R.id.img)).setImageUrl("", mImageLoader);
            ((TextView) v.findViewById(R.id.txt_user_name)).setText("未登录");
        }
        ((CircleNetworkImage) v.findViewById(R.id.img)).setErrorImageResId(R.drawable.main_menu_head);
        ((CircleNetworkImage) v.findViewById(R.id.img)).setDefaultImageResId(R.drawable.main_menu_head);
        // The wallet is redrawn here too, so login, exit and avatar events also update the
        // balance.
        RefreshMyWallet(v);
    }

    //刷新消息红点
    private void RefreshMessagePoint() {
        // Uses the cached device token. When it is empty, a new one is fetched and the count query
        // runs only in that callback.
        String token = AppConfig.getInstance(getActivity()).getString("device_token");
        System.out.println("token=" + token);
        if (TextUtils.isEmpty(token)) {
            TokenManager tokenManager = new TokenManager(getActivity());
            tokenManager.getToken(new TokenManager.OnGetTokenListener() {
                @Override
                public void OnGetToken(String token) {
                    getMessageNum(token);
                }
            });
        } else {
            getMessageNum(token);
        }
    }

    //刷新我的钱包
    private void RefreshMyWallet(View v) {
        if (Constant.isLogin) {
            // Example: a balance of 12.5 shows as "¥12.5". Logged out, the text is cleared.
            ZUtil.setTextOfTextView(v.findViewById(R.id.txt_money), "¥" + Constant.userInfo.getYue());
        } else {
            ZUtil.setTextOfTextView(v.findViewById(R.id.txt_money), "");
        }
    }

    //获取消息数量
    private void getMessageNum(final String token) {
        // Logged out, uid stays "" and the count is requested by device token alone.
        String uid = "";
        if (Constant.isLogin) {
            uid = Constant.userInfo.getUid() + "";
        }
        new MessagesService(getActivity()).getMessageNum(uid, token,
                new HttpCallback<GenEntity<MessageNum>>() {
                    // Runs after the request returns and writes to fragmentView, so the view must
                    // still be attached by then.
                    public void success(GenEntity<MessageNum> t) {
                        // 1 is treated as success: the count is saved under "message_num" so other
                        // screens can read it.
                        if (t.getRetsuces() == 1) {
                            AppConfig.getInstance(getActivity()).setInt("message_num", t.getReqdata().getMsgnum());
                            if (t.getReqdata().getMsgnum() != 0) {
                                ZUtil.setTextOfTextView(
                                        fragmentView.findViewById(R.id.txt_message_num),
                                        t.getReqdata().getMsgnum() + "");
                            } else {
                                ZUtil.setTextOfTextView(fragmentView.findViewById(R.id.txt_message_num), 0 + "");
                                // Only on a zero count is the config updated with the
                                // message-point event code.
                                Constant.setConfigData(getActivity(), token, EventType.EVENTBUS_MESSAGEPOINT);
                            }
                        } else {
                            ZUtil.setTextOfTextView(fragmentView.findViewById(R.id.txt_message_num), t
                                    .getReqdata().getMsgnum() + "");
                        }
                    }

                    public void error(String message) {
                        // Any request error shows "0" rather than keeping the old count.
                        ZUtil.setTextOfTextView(fragmentView.findViewById(R.id.txt_message_num), 0 + "");
                    }
                });

    }

    private void loginAndRegister() {
        startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
        // The login screen enters with the dialog animation while this screen stays still.
        getActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.do_nothing);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Coupons, profile, viewing appointments, favourites, wallet, referral and bargaining go
        // to login when logged out. History, messages, support call, rent-out page and settings
        // open without login.
        switch (v.getId()) {
            case R.id.layout_daijinquan:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), YouhuiquanListActivity.class));
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.img:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), PersonalActivity.class));
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.txt_yuyue:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), YuekanListActivity.class));
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.txt_shoucang:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), CollectListActivity.class));
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.txt_liulan:
                startActivity(new Intent(getActivity(), ApartmentHistoryActivity.class));
                break;
            case R.id.layout_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.layout_wallet:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.layout_tuijianyoujiang:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), TuijianActivity.class));
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.layout_kanjia:
                if (Constant.isLogin) {
                    // The intent field is reused across cases. Every WapActivity launch sets
                    // title, isShare and url.
                    intent = new Intent(getActivity(), WapActivity.class);
                    intent.putExtra("title", "我的砍价");
                    intent.putExtra("isShare", false);
                    // The uid is appended to the query, so this page is reachable only when
                    // userInfo is present.
                    intent.putExtra("url", "http://m.app.example/zhuanti/kanjia/my_kanjia.php?uid=" + Constant.userInfo.getUid());
                    startActivity(intent);
                } else {
                    loginAndRegister();
                }
                break;
            case R.id.layout_kefu_call:
                startActivity(new Intent(getActivity(), KefuCallActivity.class));
                break;
            case R.id.layout_youfangchuzu:
                intent = new Intent(getActivity(), WapActivity.class);
                intent.putExtra("title", "有房出租");
                intent.putExtra("isShare", false);
                intent.putExtra("url", "http://m.app.example/jiameng.html?app=1");
                startActivity(intent);
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Called by EventBus on the posting thread. Because it updates views, these events must be
     * posted from the main thread.
     */
    public void onEvent(BaseEvent event) {

        if (event.what == EventType.EVENTBUS_LOGIN) {
            loadHeadImg(fragmentView);
        } else if (event.what == EventType.EVENTBUS_EXIT) {
            loadHeadImg(fragmentView);
            // After logout, listeners are attached again; initView does nothing but set them.
            if (!Constant.isLogin) {
                initView(fragmentView);
            }
        } else if (event.what == EventType.EVENTBUS_UPLOADHEADER) {
            loadHeadImg(fragmentView);
        } else if (event.what == EventType.EVENTBUS_MESSAGELISTPOINT) {
            RefreshMessagePoint();
        } else if (event.what == EventType.EVENTBUS_REFRESHWALLET) {
            RefreshMyWallet(fragmentView);
        }
    }
}
