/*
 * Posts the three messages requests to the old API, each one carrying the caller's token.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MessageList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.mine.entity.MessageNum;
import com.google.gson.reflect.TypeToken;

/**
 * The old API's messages calls (see GenEntityService).
 */
public class MessagesService extends GenEntityService {
	public MessagesService(Context context) {
		super(context);
	}

	/**
	 * Sends id and token; the reply's data is parsed as a plain String.
	 */
	public void changeMsgStatus(String id, String token, final HttpCallback<GenEntity<String>> callback) {
		post("v3/messages/changeMsgStatus.php", params("id", id, "token", token),
				new TypeToken<GenEntity<String>>() {
				}, callback);
	}

	/**
	 * Sends the token plus page and row, the last two as decimal strings.
	 */
	public void getMessageList(String token, int page, int row, final HttpCallback<GenEntity<MessageList>> callback) {
		post("v3/messages/getMessageList.php", params("token", token, "page", page, "row", row),
				new TypeToken<GenEntity<MessageList>>() {
				}, callback);
	}

	/**
	 * Sends both uid and token; params leaves out either one if it is null.
	 */
	public void getMessageNum(String uid, String token, final HttpCallback<GenEntity<MessageNum>> callback) {
		post("v3/messages/getMessageNum.php", params("uid", uid, "token", token),
				new TypeToken<GenEntity<MessageNum>>() {
				}, callback);
	}
}
