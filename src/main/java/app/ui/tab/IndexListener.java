package app.ui.tab;

/**
 * 页面变化监听
 */
public interface IndexListener {
    /**
     * 回调变化之后的index
     */
    void onIndexChanged(int index);
}
