/*
 * Swallows touches: onTouch returns true for every event, so the view it is set on consumes them
 * all. INSTANCE is one shared listener.
 */
package app.debounce;

import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义触摸事件监听
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        //消耗事件
        return true;
    }

}
