package cn.norranix.app.adapter;

/**
 * Supplies text items for a wheel. Valid indexes run from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter {
    /**
     * 获取方法
     * 
     * @return 要展示的条目
     */
    public String getItem(int index);
    /**
     * 获取展示条目的个数
     * 
     * @return 要展示的条目
     */
    public int getItemsCount();
    
    /**
     * 获取最大字符数
     * 
     * @return 要展示的宽度
     */
    public int getMaximumLength();
}
