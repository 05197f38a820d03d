/*
 * Describes a web page to open: URL, title, three display flags and a list of per-page JS entries.
 * It is Serializable so it can travel in intent extras, where WebActivity looks it up by type. The
 * flag setters and addJsInterface return this for chained building, while setTitle and setUrl
 * return nothing.
 */
package cn.norranix.coresdk.baseui.entity;

import cn.norranix.coresdk.baseui.js.JsEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** web页面实体
 *    webEntity = new WebEntity("https://www.baidu.com")
 *    .setFullScreen(true)
 *    .setToolbarLightMode(true)
 *    .setToolbarTitleEnable(true)
 */
public class WebEntity implements Serializable {
    private String url;
    private String title;
    /**
     * Defaults to false, which keeps the normal toolbar and status bar.
     */
    private boolean fullScreen; //是否全屏
    /**
     * Defaults to true, which keeps the toolbar's own items; false swaps them for a circular back
     * icon.
     */
    private boolean toolbarLightMode = true; //toolbar模式
    private boolean toolbarTitleEnable = true; //toolbar标题是否可用
    private List<JsEntry> jsInterfaces;


    public WebEntity(String url) {
        // The empty title lets WebActivity show the loaded page's title instead.
        this(url, "");
    }

    public WebEntity(String url, String title) {
        this.url = url;
        this.title = title;
        // The list starts empty, so getJsInterfaces never returns null for an entity built by
        // these constructors.
        this.jsInterfaces = new ArrayList<>();
    }

    /** 添加js接口 */
    public WebEntity addJsInterface(JsEntry jsEntry) {
        // Entries are appended in call order and duplicates are kept.
        this.jsInterfaces.add(jsEntry);
        return this;
    }

    public List<JsEntry> getJsInterfaces() {
        return jsInterfaces;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isToolbarLightMode() {
        return toolbarLightMode;
    }

    public boolean isToolbarTitleEnable() {
        return toolbarTitleEnable;
    }

    public WebEntity setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** toolbar返回键模式，false时使用圆形返回图标，默认 true */
    public WebEntity setToolbarLightMode(boolean toolbarLightMode) {
        this.toolbarLightMode = toolbarLightMode;
        return this;
    }

    public WebEntity setToolbarTitleEnable(boolean toolbarTitleEnable) {
        this.toolbarTitleEnable = toolbarTitleEnable;
        return this;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
