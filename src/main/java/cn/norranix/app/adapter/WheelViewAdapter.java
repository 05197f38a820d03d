package cn.norranix.app.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view-based counterpart of WheelAdapter. cachedView is a view the caller offers for reuse
 * instead of inflating a new one. Observers registered here are how a wheel learns that the data
 * changed.
 */
public interface WheelViewAdapter {
    /**
     * 获取方法
     * 
     * @param index
     *            条目的下标
     * @param cachedView
     *            用来重复一个视图的空白视图
     * @param parent
     *            用来父视图
     * @return 展示条目的视图
     */
    public View getItem(int index, View cachedView, ViewGroup parent);
    /**
     * 获取展示条目的个数
     * 
     * @return 要展示的条目
     */
    public int getItemsCount();
    
    /**
     * 获取“空条目”
     * 
     * @param cachedView
     *            用来重复一个视图的空白视图
     * @param parent
     *            用来父视图
     * @return 展示的条目
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);
    
    /**
     * 注册下视图
     * 
     * @param observer
     *            数据集观察者
     */
    public void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * 注销下视图
     * 
     * @param observer
     *            数据集观察者
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
