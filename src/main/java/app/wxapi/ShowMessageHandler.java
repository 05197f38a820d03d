/*
 * Handles a message opened from WeChat. It parses the message's extension string as JSON, takes a
 * contract id and number from it, and navigates to the lease bill list with a LeaseContract
 * carrying those two values.
 */
package app.wxapi;

import cn.norranix.app.common.entity.HouseKeeper;
import cn.norranix.app.common.entity.LeaseContract;
import cn.norranix.coresdk.router.UtilsKt;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

import org.json.JSONException;
import org.json.JSONObject;

import app.navigator.Navigator;
import core.app.CoreApplication;

public final class ShowMessageHandler implements MessageHandler<ShowMessageFromWX.Req> {

    @Override
    public void handle(ShowMessageFromWX.Req req) throws JSONException {
        String messageExt = req.message.messageExt;
        // messageExt must be a JSON object holding an int at hetongId and a string at bianhao. If
        // the JSON is malformed or either key is missing, a JSONException is thrown, and handle
        // passes it on to its caller.
        final JSONObject object = new JSONObject(messageExt);
        // 合同id
        final int contractId = object.getInt("hetongId");
        // 合同编号
        final String contractNo = object.getString("bianhao");

        final Navigator navigator = UtilsKt.findNavigator(CoreApplication.instance).withPath("lease/bill/list");
        // Only the contract id and number come from the message. The other LeaseContract fields
        // are zeros, empty strings, null or an empty HouseKeeper.
        navigator.putArg("user_lease", new LeaseContract(0, contractId, "", "", "", contractNo, "0", null, "", new HouseKeeper(), null)).navigate(null);
    }

}
