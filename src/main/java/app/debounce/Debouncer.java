/*
 * Delivers only the last value pushed within a quiet period. push stores the item, cancels any
 * pending notifyRunnable and posts it again on the main-thread handler after delay ms. When it
 * runs, it passes the stored value to every observer added through addObserver. history holds one
 * item after each push because it is cleared first.
 */
package app.debounce;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 防抖+多值接收观察类
 * 设置观察者用来接收事件
 */
public final class Debouncer<T> {
    public long delay;

    //观察接收者列表
    public final List<Function1<? super T, Unit>> observers = new ArrayList<>();
    //主线程handler
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable notifyRunnable = new Runnable() {
        @Override
        public final void run() {
            //最后一个元素保存最新的事件值
            T peekLast = history.peekLast();
            // A pushed null is stored but skips notification.
            if (peekLast != null) {
                //通知观察者
                for (Function1<? super T, Unit> it : observers) {
                    it.invoke(peekLast);
                }
            }
        }
    };
    public final LinkedList<T> history = new LinkedList<>();

    /**
     * With delay 300, pushes at 0, 100 and 250 ms notify once, at about 550 ms, with the third
     * item.
     */
    @NotNull
    public final Debouncer<T> push(T item) {
        //在链表的最后添加，保持最后一个元素是最新的
        history.clear();
        history.add(item);
        //删除之前的回调
        handler.removeCallbacks(notifyRunnable);
        //在主线程延时调用，在特定延时内不能重复触发
        handler.postDelayed(this.notifyRunnable, this.delay);
        return this;
    }

    public final void addObserver(@NotNull Function1<? super T, Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        //添加观察者
        observers.add(observer);
    }

    public Debouncer(long delay) {
        this.delay = delay;
    }
}
