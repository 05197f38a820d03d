/*
 * Password field with a right-hand icon that switches between masked and plain text. The
 * constructor loads both icons and installs iconCipherNo. dispatchTouchEvent catches taps on the
 * icon, swaps the transformation method and the icon, and then calls updateIcon to size and
 * re-attach the icon. The setCompoundDrawables override keeps the existing drawable wherever null
 * is passed, so updateIcon replaces only the right one.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * After a toggle, iconCipherNo goes with masked text and iconCipherYes with plain text.
     */
    public Drawable iconCipherYes, iconCipherNo, currentIcon;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconCipherYes = getContext().getDrawable(R.mipmap.icon_cipher_yes);
        currentIcon = iconCipherNo = getContext().getDrawable(R.mipmap.icon_cipher_no);
        updateIcon();
    }

    public final void updateIcon() {
        // setCompoundDrawables draws using the drawable's bounds, so the icon is sized as a square
        // equal to the text size in pixels; for example, 42 px text gives 42 by 42.
        currentIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        // Keeps the current left drawable, and the override turns the null top and bottom back
        // into the existing ones.
        setCompoundDrawables(getCompoundDrawables()[0], null, currentIcon, null);
    }


    /**
     * An ACTION_UP inside the right-hand icon strip toggles masking and is consumed. Example:
     * width 600, right padding 20 and icon bounds width 48 give x from 532 to 580.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so the matching DOWN still reaches the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getMeasuredWidth() - getPaddingRight() - currentIcon.getBounds().width()
                && event.getX() <= getMeasuredWidth() - getPaddingRight()) {
            if (currentIcon == iconCipherYes) {
                setTransformationMethod(PasswordTransformationMethod.getInstance());
                currentIcon = iconCipherNo;
            } else {
                setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                currentIcon = iconCipherYes;
            }
            updateIcon();
            // The consumed UP never reaches super, so the pressed state set by the DOWN is cleared
            // here.
            setPressed(false);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        Drawable[] ds = getCompoundDrawables();
        // A null argument keeps the current drawable, so no drawable can be removed through this
        // method.
        super.setCompoundDrawables(
                left == null ? ds[0] : left,
                top == null ? ds[1] : top,
                right == null ? ds[2] : right,
                bottom == null ? ds[3] : bottom);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Keeps the icon square in step with the new text size.
        updateIcon();
    }
}
