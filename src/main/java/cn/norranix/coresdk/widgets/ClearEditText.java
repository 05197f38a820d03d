/*
 * Shows a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text, and a touch lifted over that icon empties the text and calls an optional listener. Both
 * constructors run initClearIcon, which picks the icon, hides it and registers the view as its own
 * focus listener and text watcher. The focus and text callbacks then toggle the icon through
 * setClearIconVisible, and the focused flag set by onFocusChange decides whether text changes may
 * show it. dispatchTouchEvent only treats a tap as a clear while the right slot is filled.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,TextWatcher {

    public ClearTextView.OnClearListener clearListener;
    /**
     * The drawable moved in and out of the right slot; it is kept here while hidden so it can be
     * put back.
     */
    public Drawable clearIcon;
    /**
     * Mirrors the last focus callback, so text changes made while unfocused leave the icon hidden.
     */
    public boolean focused;

    public ClearEditText(Context context) {
        super(context, null);
        initClearIcon();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public final void initClearIcon(){
        // Index 2 is the right slot (the order is left, top, right, bottom), so a right drawable
        // set in the layout becomes the icon; otherwise the bundled one is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null){
            clearIcon = getContext().getDrawable(R.mipmap.icon_edit_clear);
        }
        // setCompoundDrawables draws each drawable with its own bounds, so the icon is given its
        // intrinsic size here.
        clearIcon.setBounds(0,0,clearIcon.getIntrinsicWidth(),clearIcon.getIntrinsicHeight());
        // Starts hidden, which also removes a layout-set right drawable until the field has focus
        // and text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            if (getCompoundDrawables()[2] != null){
                // The icon's horizontal band lies between the right edge minus the total right
                // padding (drawable plus padding) and the right edge minus the plain padding; with
                // width 300, paddingRight 10 and totalPaddingRight 58, x must fall in (242, 290).
                // The Y position is not checked.
                boolean touched = event.getX() > getWidth() - getTotalPaddingRight()
                        && event.getX() < getWidth() - getPaddingRight();
                if (touched){
                    this.setText("");
                    if (clearListener != null) clearListener.onClear();
                    // The UP event is consumed here, so the pressed state is reset by hand and no
                    // click follows.
                    setPressed(false);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus){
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

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // All four slots are re-set, so the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnClearClickListener(ClearTextView.OnClearListener listener){
        this.clearListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
