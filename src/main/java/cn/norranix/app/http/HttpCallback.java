/*
 * Generic asynchronous result sink: success receives the parsed value, error receives a failure
 * message.
 */
package cn.norranix.app.http;

public interface HttpCallback<T> {
    public void success(T t);

    public void error(String msg);
}
