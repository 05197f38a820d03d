package app.status;

public interface StatusLayoutApi {

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 没有数据
     */
    void showEmpty();

    /**
     * 显示错误
     */
    void showError();

    /**
     * 没有网络
     */
    void showNoNetwork();

    /**
     * 显示自定义
     */
    void showCustom();

    /**
     * 显示消息
     *
     * @param message 要显示的消息
     */
    void showMessage(CharSequence message);


    /**
     * 设置状态点击监听
     */
    void setOnMultipleStatusClickListener(OnStatusClickListener clickListener);

    /**
     * Callback for a tapped status view. The int is the layout's status value, so each
     * implementation must agree with the layout on what it means.
     */
    interface OnStatusClickListener {
        /**
         * 状态被点击
         *
         * @param status 被点击的状态
         */
        void onStatusClick(int status);
    }
}
