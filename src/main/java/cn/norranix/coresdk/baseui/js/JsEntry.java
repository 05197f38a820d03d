/*
 * Pairs the name that page JavaScript sees with a BaseJsInterface subclass, and keeps a
 * process-wide static list of entries that both WebActivity and BaseWebFragment register.
 */
package cn.norranix.coresdk.baseui.js;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JsEntry implements Serializable {
    private static final List<JsEntry> JS_ENTRIES = new ArrayList<>();
    public Class<? extends BaseJsInterface> jsCls;
    public String name;

    public JsEntry(String name, Class<? extends BaseJsInterface> jsCls) {
        this.name = name;
        this.jsCls = jsCls;
    }

    /**
     * 添加全局js
     */
    public static void addGlobalJsEntry(JsEntry jsEntry) {
        JS_ENTRIES.add(jsEntry);
    }

    public static List<JsEntry> getAllJsEntry() {
        // Returns the list itself rather than a copy, so entries added later reach web views
        // created afterwards.
        return JS_ENTRIES;
    }
}
