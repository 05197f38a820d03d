/*
 * Logs the user back in with stored credentials, but only when the device is online and the
 * auto_login flag is set. The phone and password come from MyApplication's config and the device
 * token from AppConfig. A pending request is cancelled, then PassportService.userLogin is sent. On
 * success the global login state in Constant is filled and a BaseEvent of type EVENTBUS_LOGIN is
 * posted on the default EventBus so subscribers can react. A failed login is ignored.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.application.MyApplication;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.NetworkUtil;

import de.greenrobot.event.EventBus;

public class AutoLoginManager {
    private Context mContext;
    private PassportService service;

    public AutoLoginManager(Context context) {
        this.mContext = context;
        service = new PassportService(mContext);

    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        if (NetworkUtil.isConnected(mContext)) {
            Boolean isAutoLogin = MyApplication.getApp(mContext).getConfig()
                    .getBoolean("auto_login");
            // The flag is a Boolean object, and the null check prevents a NullPointerException
            // when it is unboxed.
            if (isAutoLogin != null && isAutoLogin) {
                String phone = MyApplication.getApp(mContext).getConfig()
                        .getString("name");
                String pass = MyApplication.getApp(mContext).getConfig()
                        .getString("pass");
                String token = AppConfig.getInstance(mContext).getString(
                        "device_token");
                cancelLogin();

                service.userLogin(phone, pass, token,
                        new HttpCallback<GenEntity<UserInfo>>() {

                            @Override
                            public void success(GenEntity<UserInfo> t) {


                                // The state is set before the event is posted, so subscribers
                                // already see isLogin as true and userInfo filled.
                                Constant.isLogin = true;
                                Constant.userInfo = t.getReqdata();
                                BaseEvent refreshEvent = new BaseEvent();
                                refreshEvent.what = EventType.EVENTBUS_LOGIN;
                                EventBus.getDefault().post(refreshEvent);

                            }


                            // Failure is silent: the login state is left as it was and no event is
                            // posted.
                            @Override
                            public void error(String msg) {
                            }
                        });
            }
        }

    }

    /**
     * Cancels whatever request this manager's PassportService has pending.
     */
    public void cancelLogin() {

        service.cancelRequest(mContext, true);
    }

}
