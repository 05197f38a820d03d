/*
 * Gives a read-only text view the same right-side clear icon as the edit field: the icon follows
 * focus and text, and a touch lifted over it empties the text and calls the listener. The
 * constructor chooses the icon, hides it and registers the view as its own focus and text
 * listener; touches are checked in onTouchEvent. setText is overridden, so text set in code shows
 * or hides the icon whatever the focus state. The OnClearListener interface declared here is also
 * the listener type used by the edit field.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ClearTextView extends AppCompatTextView implements View.OnFocusChangeListener,TextWatcher {
    /**
     * Called after the text has been emptied by a touch on the icon.
     */
    public OnClearListener clearListener;
    public Drawable clearIcon;
    public boolean focused;

    public ClearTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The right slot (index 2) set in the layout is reused as the icon; otherwise the bundled
        // drawable is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null){
            clearIcon = getContext().getDrawable(R.mipmap.icon_edit_clear);
        }
        // setCompoundDrawables relies on the drawable's own bounds, so the intrinsic size is
        // applied once here.
        clearIcon.setBounds(0,0,clearIcon.getIntrinsicWidth(),clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            if (getCompoundDrawables()[2] != null){
                //计算删除图标所处的位置
                boolean touched = event.getX() > getWidth() - getTotalPaddingRight()
                        && event.getX() < getWidth() - getPaddingRight();
                // Example: with width 300, paddingRight 10 and totalPaddingRight 58, an UP at x =
                // 260 is inside (242, 290) and clears the text; the Y position is not checked.
                if (touched){
                    this.setText("");
                    if (clearListener != null) clearListener.onClear();
                    // Returning true consumes the UP event, so the base class never turns it into
                    // a click.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus){
            // On gaining focus, the icon appears only if text is already present.
            setClearIconVisible(getText().length()>0);
        }else{
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused){
            setClearIconVisible(s.length()>0);
        }
    }

    public void setOnClearClickListener(OnClearListener listener){
        this.clearListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // While clearIcon is still null, as before the constructor assigns it, the right slot is
        // left as the layout set it.
        if (clearIcon != null) {
            // super.setText already ran onTextChanged, which only acts while focused; this line
            // then sets the icon from the new text alone. Any non-empty text shows the icon even
            // without focus, and the empty text set by a touch hides it.
            setClearIconVisible(text!=null && text.length()>0);
        }
    }

    public interface OnClearListener{
        void onClear();
    }
}
