/*
 * Builds fixed option lists and display rows, each returned as a new ArrayList of String-to-String
 * HashMaps, on top of the HTTP helpers inherited from BasicHttpRequestUtils. The static builders
 * take no input and return one-key maps under "name" in a fixed order on every call.
 * getServiceList turns raw strings into rows keyed "sheshi" and "pic" by testing each string
 * against a fixed sequence of substrings. getSearchList wraps non-blank strings under "searchTxt".
 * No builder reads or changes instance state, so they can be called in any order and from any
 * instance.
 */
package cn.norranix.app.service;

import android.content.Context;

import cn.norranix.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Inherits a per-instance HTTP client and its request methods; the list builders below don't
 * depend on it, and the static ones need no instance at all.
 */
public class BaseService extends BasicHttpRequestUtils {

    private Context mContext;

    /**
     * Only stores the context; the superclass field initializer has already created the HTTP
     * client by the time this body runs.
     */
    public BaseService(Context pContext) {
        mContext = pContext;
    }

    /**
     * Three entries and no "请选择" placeholder, so index 0 here is the real choice "保密", unlike the
     * education, star, ShouRu and GuanXi lists.
     */
    public static ArrayList<HashMap<String,String>> getSexList(){
        // A new list and new maps are built on each call, so a caller may change the result
        // without affecting later calls.
        ArrayList<HashMap<String,String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> hashItem = new HashMap<String,String>();
        hashItem.put("name","保密");
        listData.add(hashItem);
        // A fresh map is needed before each put: reusing the one already added would overwrite its
        // "name" and leave the list holding the same map several times.
        hashItem = new HashMap<String,String>();
        hashItem.put("name","小伙");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","姑娘");
        listData.add(hashItem);
        return listData;
    }

    /**
     * Nine entries: the "请选择" placeholder at index 0, then eight levels in ascending order from
     * "小学" up to "博士后". A real choice is therefore always at index 1 or above.
     */
    public static ArrayList<HashMap<String,String>> getEducationList(){
        ArrayList<HashMap<String,String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> hashItem = new HashMap<String,String>();
        hashItem.put("name","请选择");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","小学");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","初中");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","高中");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","大专");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","本科");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","硕士");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","博士");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","博士后");
        listData.add(hashItem);
        return listData;
    }

    /**
     * Thirteen entries: the placeholder at index 0, then the twelve signs in calendar order,
     * starting at "水瓶座" and ending at "摩羯座".
     */
    public static ArrayList<HashMap<String,String>> getStarList(){
        ArrayList<HashMap<String,String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> hashItem = new HashMap<String,String>();
        hashItem.put("name","请选择");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","水瓶座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","双鱼座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","白羊座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","金牛座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","双子座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","巨蟹座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","狮子座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","处女座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","天秤座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","天蝎座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","射手座");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","摩羯座");
        listData.add(hashItem);
        return listData;
    }

    /**
     * Four entries and no placeholder, so index 0 is "在职人员" and "其他" sits last as the catch-all.
     */
    public static ArrayList<HashMap<String,String>> getZhiyeType(){
        ArrayList<HashMap<String,String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> hashItem = new HashMap<String,String>();
        hashItem.put("name","在职人员");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","在校学生");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","刚毕业无工作");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","其他");
        listData.add(hashItem);
        return listData;
    }

    /**
     * Six entries: the placeholder, then five ranges. Neighbouring ranges share an endpoint (2000
     * ends the first and starts the second), and the last range is open-ended. The labels are
     * display text only, and nothing here parses the numbers.
     */
    public static ArrayList<HashMap<String,String>> getShouRuList(){
        ArrayList<HashMap<String,String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> hashItem = new HashMap<String,String>();
        hashItem.put("name","请选择");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","0-2000元");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","2000-4000元");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","4000-6000元");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","6000-8000元");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","8000元以上");
        listData.add(hashItem);
        return listData;
    }

    /**
     * Five entries: the placeholder at index 0 followed by four choices.
     */
    public static ArrayList<HashMap<String,String>> getGuanXiList(){
        ArrayList<HashMap<String,String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> hashItem = new HashMap<String,String>();
        hashItem.put("name","请选择");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","朋友");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","同事");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","配偶");
        listData.add(hashItem);
        hashItem = new HashMap<String,String>();
        hashItem.put("name","亲属");
        listData.add(hashItem);
        return listData;
    }


    /**
     * Returns one row per recognised item, with "sheshi" as the display label and "pic" as a
     * drawable id. services must be non-null, since its length is read without a check. The result
     * is never null but may be empty. Duplicate input elements give duplicate rows, because
     * nothing is deduplicated.
     */
    public ArrayList<HashMap<String, String>> getServiceList(String[] services) {
        ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
        // Rows follow input order first and then the order of the tests below. So ["洗衣机", "冰箱"]
        // yields 洗衣机 then 冰箱, while the single element "冰箱 洗衣机" yields 冰箱 then 洗衣机.
        for (int i = 0; i < services.length; i++) {
            String service = services[i];
            // Null and blank elements are skipped, but the tests below see the untrimmed string,
            // which matters for the exact-length guards.
            if (service != null && !service.trim().equals("")) {
                // Each test is a separate if, not else-if, so one element can add several rows; an
                // element matching no test adds nothing.
                if (service.contains("冰箱")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "冰箱");
                    // The drawable id is stored as its decimal string to keep the map
                    // String-to-String. A reader must parse it back with Integer.parseInt before
                    // using it as a resource.
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_bingxiang));
                    listData.add(hmItem);
                }
                if (service.contains("餐椅")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "餐椅");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_canyi));
                    listData.add(hmItem);
                }
                if (service.contains("餐桌")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "餐桌");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_canzhuo));
                    listData.add(hmItem);
                }
                if (service.contains("窗帘")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "窗帘");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_chuanglian));
                    listData.add(hmItem);
                }
                if (service.contains("电热水壶")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "电热水壶");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_shuihu));
                    listData.add(hmItem);
                }
                if (service.contains("镜子")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "镜子");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_jingzi));
                    listData.add(hmItem);
                }
                // The length guard means only the exact two-character "空调" matches. "空调遥控器"
                // (length 5) is left to its own branch instead of also adding a 空调 row, and " 空调"
                // with a leading space (length 3) adds nothing at all.
                if (service.contains("空调") && service.length() == 2) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "空调");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_kongtiao));
                    listData.add(hmItem);
                }
                if (service.contains("垃圾篓")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "垃圾篓");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_lajilou));
                    listData.add(hmItem);
                }
                // Needs the whole phrase, so an element reading just "拖把" adds no row.
                if (service.contains("呢绒拖把套装")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "呢绒拖把套装");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_tuoba));
                    listData.add(hmItem);
                }
                if (service.contains("燃气热水器")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "燃气热水器");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_reshuiqi));
                    listData.add(hmItem);
                }
                if (service.contains("燃气灶")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "燃气灶");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_ranqizao));
                    listData.add(hmItem);
                }
                // The space is part of the match, so "扫把簸箕" written without it adds no row.
                if (service.contains("扫把 簸箕")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "扫把 簸箕");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_saoba));
                    listData.add(hmItem);
                }
                if (service.contains("微波炉")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "微波炉");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_weibolu));
                    listData.add(hmItem);
                }
                if (service.contains("洗衣机")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "洗衣机");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_xiyiji));
                    listData.add(hmItem);
                }
                // Matches any element containing "烟机", such as "抽油烟机", and always labels the row
                // "油烟机".
                if (service.contains("烟机")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "油烟机");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_yanji));
                    listData.add(hmItem);
                }
                if (service.contains("电脑椅")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "电脑椅");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_diannaoyi));
                    listData.add(hmItem);
                }
                if (service.contains("挂衣钩")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "挂衣钩");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_guagou));
                    listData.add(hmItem);
                }

                // "书桌" and "造型书架" are separate tests with no overlap, so a desk and a shelf named
                // in one element give two rows.
                if (service.contains("书桌")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "书桌");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_shuzhuo));
                    listData.add(hmItem);
                }
                if (service.contains("鞋柜")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "鞋柜");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_xiegui));
                    listData.add(hmItem);
                }
                if (service.contains("衣柜")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "衣柜");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_yigui));
                    listData.add(hmItem);
                }
                // 床的条目保留原文（含尺寸）
                if (service.contains("床(")) {
                    // Matches only an ASCII "(" directly after "床", so "床垫" and "床头柜" never reach
                    // this branch, and a full-width "（" adds no bed row.
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", service);
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_chuang));
                    listData.add(hmItem);
                }
                // contains is case-sensitive, so "wifi" or "WIFI" adds no row.
                if (service.contains("WiFi")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "WiFi");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_wifi));
                    listData.add(hmItem);
                }
                if (service.contains("便捷晾衣架")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "便捷晾衣架");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_liangyijia));
                    listData.add(hmItem);
                }
                // "燃气热水器" and "电热水壶" don't contain "电热水器", so each of these three items hits only
                // its own branch.
                if (service.contains("电热水器")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "电热水器");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_dianreshuiqi));
                    listData.add(hmItem);
                }
                if (service.contains("床垫")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "床垫");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_chuangdian));
                    listData.add(hmItem);
                }
                if (service.contains("床头柜")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "床头柜");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_chuangtougui));
                    listData.add(hmItem);
                }
                // The exact "电视" here and "电视机" below produce the same 电视机 row. The length guard
                // keeps "电视机" and "电视柜" (length 3) out of this branch, so "电视机" yields one row,
                // not two.
                if (service.contains("电视") && service.length() == 2) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "电视机");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_dianshiji));
                    listData.add(hmItem);
                }
                if (service.contains("电视机")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "电视机");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_dianshiji));
                    listData.add(hmItem);
                }
                if (service.contains("电视柜")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "电视柜");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_dianshigui));
                    listData.add(hmItem);
                }
                // Reached by "空调遥控器" alone, because the length guard on the 空调 test above excludes
                // it there.
                if (service.contains("空调遥控器")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "空调遥控器");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_kongtiaoyaokongqi));
                    listData.add(hmItem);
                }
                if (service.contains("升降衣架")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "升降衣架");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_shengjiangyijia));
                    listData.add(hmItem);
                }
                if (service.contains("造型书架")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "造型书架");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_zaoxingshujia));
                    listData.add(hmItem);
                }
                if (service.contains("竹炭包")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "竹炭包");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_zhutanbao));
                    listData.add(hmItem);
                }
                if (service.contains("茶几")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "茶几");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_chaji));
                    listData.add(hmItem);
                }
                // As with the other unguarded tests, a longer element such as "暖气片" still matches
                // and is shown with the short label "暖气".
                if (service.contains("暖气")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "暖气");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_nuanqi));
                    listData.add(hmItem);
                }
                if (service.contains("沙发")) {
                    HashMap<String, String> hmItem = new HashMap<String, String>();
                    hmItem.put("sheshi", "沙发");
                    hmItem.put("pic", Integer.toString(R.drawable.apartment_sheshi_shafa));
                    listData.add(hmItem);
                }
            }
        }

        // Elements that match nothing are dropped silently, so the caller cannot tell an
        // unrecognised item from a blank one.
        return listData;
    }

    /**
     * Wraps each non-blank element under "searchTxt" in input order, keeping duplicates. res must
     * be non-null, and an all-blank array gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getSearchList(String[] res) {
        ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < res.length; i++) {
            String resStr = res[i];
            // The trim is only for the blank test: the stored text keeps its spaces, so " abc " is
            // stored as " abc ".
            if (resStr != null && !resStr.trim().equals("")) {
                HashMap<String, String> hmItem = new HashMap<String, String>();
                hmItem.put("searchTxt", resStr);
                listData.add(hmItem);
            }
        }

        return listData;
    }


}
