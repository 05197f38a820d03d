/*
 * Defines integer codes naming event kinds, each public static final so it is a compile-time
 * constant usable, for example, as a switch case label.
 */
package cn.norranix.app.event;

/**
 * All codes are distinct and declaration order has no effect, so a new code only needs a value not
 * already used here.
 */
public class EventType {

    //定义EventBus类型
    // 退出
    public static final int EVENTBUS_EXIT = 1001;
    //登录
    public static final int EVENTBUS_LOGIN = 1002;
    /** The finder/tenant mode changed. */
    public static final int EVENTBUS_CHANGE = 1004;
    //上传头像
    public static final int EVENTBUS_UPLOADHEADER = 1003;
    //消息列表点
    public static final int EVENTBUS_MESSAGELISTPOINT = 1020;
    //微信支付
    public static final int EVENTBUS_PAYBYWEIXIN = 1030;
    //搜索历史清除
    public static final int EVENTBUS_SEARCHMEMORY = 1100;

    //账单红点
    public static final int EVENTBUS_ZHANGDANPOINT = 1200;
    //个人中心消息红点
    public static final int EVENTBUS_MESSAGEPOINT = 1201;
    //刷新钱包
    public static final int EVENTBUS_REFRESHWALLET = 1300;
    //刷新积分
    public static final int EVENTBUS_REFRESHJIFEN = 1500;
    //上传身份证
    public static final int EVENTBUS_UPLOADIDCARD = 2000;

}
