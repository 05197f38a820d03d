/*
 * Carries an event's integer code, two integer arguments, object and message.
 */
package cn.norranix.app.event;

public class BaseEvent {
	public int what,arg1,arg2;
    public Object obj;
    public String msg;
    public BaseEvent() {
    }
    public BaseEvent(String msg) {
        this.msg = msg;
    }
}
