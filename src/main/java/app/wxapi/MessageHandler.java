/*
 * Contract for handling one kind of WeChat SDK message; handle may throw JSONException.
 */
package app.wxapi;

import org.json.JSONException;

public interface MessageHandler<R> {

    void handle(R req) throws JSONException;

}
