/*
 * Shows a labelled field: a title on top, then either a read-only text or an editable field, with
 * an optional trailing icon and bottom divider. The constructor inflates the layout into this view
 * and reads the styleable attributes into the public fields. It then pushes each value into its
 * child view through the same setters that callers use later. getText, getHint, getValueView and
 * setText pick the text view when it is currently shown and the edit field otherwise, so which
 * child holds the value depends on visibility at call time.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class InfoItemTopTitleView extends LinearLayout {
    public TextView topTitleView, contentView;
    public EditText editView;
    public ImageView iconView;
    public View lineView;

    /**
     * topTitle and contentText follow their setters, but typing in the edit field does not update
     * contentText.
     */
    public CharSequence topTitle, contentText, editHint, contentHint;
    public int contentColor = Color.GRAY;
    public boolean lineVisible = false, editTextVisible = false, contentViewVisible = false;

    public InfoItemTopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.weiget_info_item_toptitle, this);
        contentView = view.findViewById(R.id.txt_content);
        topTitleView = view.findViewById(R.id.txt_toptitle);
        editView = view.findViewById(R.id.edt_content);
        iconView = view.findViewById(R.id.img_icon);
        lineView = view.findViewById(R.id.line);

        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.InfoItemTopTitleView);

        topTitle = ta.getString(R.styleable.InfoItemTopTitleView_topTitleText);
        contentText = ta.getString(R.styleable.InfoItemTopTitleView_contentText);
        editHint = ta.getString(R.styleable.InfoItemTopTitleView_editHint);
        contentHint = ta.getString(R.styleable.InfoItemTopTitleView_contentHintText);
        // The Color.GRAY initializer is always replaced here; without the attribute the text_gray
        // colour resource is used.
        contentColor = ta.getColor(R.styleable.InfoItemTopTitleView_contentTextColor, ContextCompat.getColor(getContext(), R.color.text_gray));
        lineVisible = ta.getBoolean(R.styleable.InfoItemTopTitleView_bottomlineVisibility, false);
        contentViewVisible = ta.getBoolean(R.styleable.InfoItemTopTitleView_contentTextVisivility, false);
        editTextVisible = ta.getBoolean(R.styleable.InfoItemTopTitleView_editTextVisivility, false);
        int inputType = ta.getInt(R.styleable.InfoItemTopTitleView_android_inputType, InputType.TYPE_CLASS_TEXT);

        // All attributes are read before recycling, because a recycled TypedArray must not be read
        // again.
        ta.recycle();

        contentView.setTextColor(contentColor);
        editView.setInputType(inputType);

        (contentViewVisible ? contentView : editView).setText(contentText);
        // The initial text above is routed by the contentViewVisible flag rather than by isShown,
        // because the view is not yet in a window and isShown would be false.
        setContentHint(contentHint);
        setTopTitle(topTitle);
        // The two visibility flags are independent and both default to false, so both children can
        // be gone or both visible.
        setContentViewVisibility(contentViewVisible);
        setEditTextVisibility(editTextVisible);
        setEditHint(editHint);
        setLineVisibility(lineVisible);
    }

    public CharSequence getHint() {
        // isShown is false while the view is detached or any ancestor is hidden, so the edit
        // field's hint is returned then, even if the text view is set VISIBLE.
        return (contentView.isShown() ? contentView : editView).getHint();
    }

    public CharSequence getText() {
        return (contentView.isShown() ? contentView : editView).getText();
    }

    public TextView getValueView() {
        return contentView.isShown() ? contentView : editView;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        this.contentView.setTextColor(this.contentColor);
    }

    public void setContentHint(CharSequence contentHint) {
        // A null or empty hint is ignored, which leaves any earlier hint in place; a hint can't be
        // cleared this way.
        if (!TextUtils.isEmpty(contentHint)) {
            this.contentView.setHint(contentHint);
        }
    }

    public void setContentViewVisibility(boolean visibility) {
        contentView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setEditHint(CharSequence editHint) {
        if (!TextUtils.isEmpty(editHint)) {
            this.editView.setHint(editHint);
        }
    }

    public void setEditTextVisibility(boolean visibility) {
        editView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setLineVisibility(boolean visibility) {
        lineView.setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // The trailing icon appears only while a listener is set, and passing null hides it again.
        if (l != null)
            iconView.setVisibility(VISIBLE);
        else
            iconView.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        // Uses the same routing as getText, so text set while the view is detached lands in the
        // edit field.
        this.contentText = text;
        (contentView.isShown() ? contentView : editView).setText(this.contentText);
    }

    public void setTopTitle(CharSequence topTitle) {
        this.topTitle = topTitle;
        this.topTitleView.setText(this.topTitle);
    }
}
