/*
 * Handles taps on push notifications that carry a custom action. It parses the message's custom
 * JSON into a PushEntity with Gson and navigates by the entity's type. Type 2 opens the bill list,
 * type 8 opens the repair evaluation form, and every other type opens the message list.
 */
package app.platform;

import android.app.Application;
import android.content.Context;

import cn.norranix.app.common.entity.PushEntity;
import cn.norranix.app.service.service.const_.EvaluteType;
import cn.norranix.app.service.service.entity.EvaluteParams;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.router.UtilsKt;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.jetbrains.annotations.NotNull;

public final class PushClickHandler extends UmengNotificationClickHandler {

    /**
     * Used to find the navigator, instead of the context passed with each click.
     */
    public final Application application;

    public PushClickHandler(Application application) {
        this.application = application;
    }


    @Override
    public void dealWithCustomAction(@NotNull Context context, @NotNull UMessage uMessage) {
        String pushJson = uMessage.custom;
        // The TypeToken subclass supplies PushEntity's type to Gson.
        PushEntity pushEntity = (PushEntity) KotlinExpansionKt.getGson().fromJson(pushJson, new PushEntityTypeToken().getType());
        int type = pushEntity.getType();

        if (type != 2) {
            // Type 8 sends an evaluation request of kind REPAIR, built from the push's repair_id
            // and fangjian_id, to the evaluation page.
            if (type != 8) {
                // 消息通知
                UtilsKt.findNavigator(application).withPath("mine/message/list").navigate(null);
            } else {
                // 维修评价
                UtilsKt.findNavigator(application).withPath("service/evaluation/add").putTransmitData(new EvaluteParams(EvaluteType.REPAIR, pushEntity.getRepair_id(), pushEntity.getFangjian_id())).navigate(null);
            }
        } else {
            // 跳转到账单列表
            UtilsKt.findNavigator(application).withPath("lease/bill/list").navigate(null);
        }
    }
}
