/*
 * Builds an info row: a title with an optional leading image, an optional subtitle, and a value
 * held in either a TextView or an EditText. It also has an optional right icon and a bottom line.
 * The constructor inflates the layout and reads the styleable attributes. When value_editable is
 * set, it points the valueView field at the EditText, so every later value call targets that
 * field. Padding set on this view is moved onto the inner rootLayout, and the outer padding is
 * kept at zero. The padding getters report rootLayout's values to match.
 */
package cn.norranix.coresdk.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import androidx.core.content.ContextCompat;

public class InfoItemView extends LinearLayout {
    /**
     * The inner layout that actually carries the padding; the padding overrides below depend on
     * it.
     */
    public LinearLayout rootLayout;
    public TextView titleView, subTitleView, valueView;
    public int titleColor = Color.GRAY, subTitleColor = Color.GRAY, valueColor = Color.BLACK, hintColor;
    public View lineView;
    public ImageView titleImageView;
    public ImageView rightIconView;
    /**
     * These hold the last values passed to the setters, while getValue reads the live view.
     */
    public CharSequence title, subTitle, value;
    public boolean titleVisible = true, valueVisible = true, lineVisible = false;
    public EditText valueEditText;
    public Drawable titleImage;

    /**
     * These defaults double as the fallbacks when the gravity attributes are absent.
     */
    public int valueGravity = Gravity.RIGHT, titleGravity = Gravity.LEFT;

    public InfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.weiget_info_item, this);
        titleView = view.findViewById(R.id.txt_title);
        subTitleView = view.findViewById(R.id.txt_subtitle);
        valueView = view.findViewById(R.id.txt_value);
        rightIconView = view.findViewById(R.id.img_icon);
        titleImageView = view.findViewById(R.id.img_title_image);
        valueEditText = view.findViewById(R.id.et_value);
        lineView = view.findViewById(R.id.line);
        rootLayout = view.findViewById(R.id.ll_root);

        //获取自定义属性和默认值
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        title = ta.getString(R.styleable.InfoItemView_titleText);
        subTitle = ta.getString(R.styleable.InfoItemView_subTitleText);
        value = ta.getString(R.styleable.InfoItemView_valueText);
        titleVisible = ta.getBoolean(R.styleable.InfoItemView_titleVisibility, true);
        titleColor = ta.getColor(R.styleable.InfoItemView_mTitleTextColor, ContextCompat.getColor(getContext(), R.color.text_gray));
        subTitleColor = ta.getColor(R.styleable.InfoItemView_subTitleTextColor, ContextCompat.getColor(getContext(), R.color.text_gray));
        valueColor = ta.getColor(R.styleable.InfoItemView_valueTextColor, ContextCompat.getColor(getContext(), R.color.text_dark_gray));
        valueGravity = ta.getInt(R.styleable.InfoItemView_android_gravity, valueGravity);
        titleGravity = ta.getInt(R.styleable.InfoItemView_titleGravity, titleGravity);
        valueVisible = ta.getBoolean(R.styleable.InfoItemView_iiv_value_visibility, true);
        titleImage = ta.getDrawable(R.styleable.InfoItemView_titleImage);
        lineVisible = ta.getBoolean(R.styleable.InfoItemView_lineVisibility, false);
        int inputType = ta.getInt(R.styleable.InfoItemView_android_inputType, InputType.TYPE_CLASS_TEXT);
        // With no android:maxLines the limit is Integer.MAX_VALUE, which means no cap.
        int maxLines = ta.getInt(R.styleable.InfoItemView_android_maxLines, Integer.MAX_VALUE);

        //可编辑Value
        boolean isValueEditable = ta.getBoolean(R.styleable.InfoItemView_value_editable, false);
        // After the swap, the original TextView stays hidden and valueView refers to the EditText.
        // Max lines, text size, colour, gravity, hint and visibility below then all apply to the
        // edit field.
        if (isValueEditable) {
            valueView.setVisibility(View.GONE);
            valueView = valueEditText;
            valueView.setEnabled(true);
        } else {
            valueEditText.setVisibility(View.GONE);
            valueEditText.setEnabled(false);
        }
        // The input type goes to the EditText in both branches, even when it is hidden and
        // disabled.
        valueEditText.setInputType(inputType);
        valueView.setMaxLines(maxLines);

        //设置自定义属性
        setTitle(title);
        // In the layout editor preview these sizes are skipped, so the sizes in the layout file
        // apply. The defaults are 14, 9 and 14, passed through spToPx.
        if (!isInEditMode()) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.InfoItemView_iiv_title_textsize, KotlinExpansionKt.spToPx(14.0F)));
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.InfoItemView_iiv_subTitleTextSize, KotlinExpansionKt.spToPx(9.0F)));
            // Uses valueView after any swap, so the size goes to whichever view holds the value.
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.InfoItemView_iiv_value_textsize, KotlinExpansionKt.spToPx(14.0F)));
        }
        // An empty subtitle hides its view, and a null title image hides the image view.
        setSubTitle(subTitle);
        setValue(value);
        setTitleImage(titleImage);
        titleView.setTextColor(titleColor);
        subTitleView.setTextColor(subTitleColor);
        valueView.setTextColor(valueColor);
        if (titleVisible)
            titleView.setVisibility(VISIBLE);
        else
            titleView.setVisibility(GONE);

        valueView.setGravity(valueGravity);
        titleView.setGravity(titleGravity);
        if (lineVisible)
            lineView.setVisibility(VISIBLE);
        else
            lineView.setVisibility(GONE);

        // This runs after the swap, so with valueVisible false the chosen value view is hidden
        // too.
        if (valueVisible)
            valueView.setVisibility(VISIBLE);
        else
            valueView.setVisibility(GONE);
        valueView.setHint(ta.getString(R.styleable.InfoItemView_iiv_value_hint));
        // Kept in a field so that setValueEditable can restore this colour when editing is turned
        // back on.
        hintColor = ta.getColor(R.styleable.InfoItemView_iiv_value_hint_color, ContextCompat.getColor(getContext(), R.color.text_light_gray));
        valueView.setHintTextColor(hintColor);

        Drawable rightDrawable = ta.getDrawable(R.styleable.InfoItemView_iiv_right_icon);
        // Without an iiv_right_icon drawable the icon stays hidden until setOnClickListener
        // receives a listener.
        if (rightDrawable != null) {
            setRightIconVisibility(true);
            rightIconView.setImageDrawable(rightDrawable);
        } else
            setRightIconVisibility(false);

        ta.recycle();

        // The super getters are needed because the overridden getters return rootLayout's padding.
        // This moves the outer view's own padding into rootLayout and zeroes the outer padding.
        // For example, an outer left padding of 16 becomes a rootLayout left padding of 16 and an
        // outer padding of 0.
        if (isPaddingRelative())
            setPaddingRelative(super.getPaddingStart(), super.getPaddingTop(), super.getPaddingEnd(), super.getPaddingBottom());
        else
            setPadding(super.getPaddingLeft(), super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());
    }

    @Override
    public int getPaddingBottom() {
        // Reports the inner layout's padding, which is where setPadding stores it.
        return rootLayout.getPaddingBottom();
    }

    @Override
    public int getPaddingEnd() {
        return rootLayout.getPaddingEnd();
    }

    @Override
    public int getPaddingLeft() {
        return rootLayout.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return rootLayout.getPaddingRight();
    }

    @Override
    public int getPaddingStart() {
        return rootLayout.getPaddingStart();
    }

    @Override
    public int getPaddingTop() {
        return rootLayout.getPaddingTop();
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getValue() {
        // Returns the live text, including anything typed into the EditText; the value field is
        // not updated by typing.
        return valueView.getText();
    }

    public TextView getValueView() {
        return valueView;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, unlike the boolean right-icon
     * setter.
     */
    public void setLineVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // A null listener hides the right icon even if iiv_right_icon supplied a drawable.
        if (l != null) {
            rightIconView.setVisibility(VISIBLE);
            setRightIconVisibility(true);
        } else
            setRightIconVisibility(false);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding is applied to rootLayout only, so it is never added twice.
        rootLayout.setPadding(left, top, right, bottom);
        super.setPadding(0, 0, 0, 0);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        rootLayout.setPaddingRelative(start, top, end, bottom);
        super.setPaddingRelative(0, 0, 0, 0);
    }

    public void setRightIconVisibility(boolean visibility) {
        rightIconView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
        if (TextUtils.isEmpty(subTitle))
            subTitleView.setVisibility(GONE);
        else {
            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(this.subTitle);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        titleView.setText(this.title);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        this.titleView.setTextColor(this.titleColor);
    }

    public void setTitleImage(Drawable titleImage) {
        this.titleImage = titleImage;
        if (titleImage != null) {
            titleImageView.setImageDrawable(this.titleImage);
            titleImageView.setVisibility(VISIBLE);
        } else
            titleImageView.setVisibility(GONE);
    }

    public void setTitleSize(int size) {
        // This overload is in sp, unlike the pixel sizes applied in the constructor.
        titleView.setTextSize(size);
    }

    public void setValue(CharSequence value) {
        this.value = value;
        valueView.setText(this.value);
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
        valueView.setTextColor(this.valueColor);
    }

    /**
     * Acts on whatever valueView refers to, so on a non-editable row it toggles the plain
     * TextView. A hint colour of 0 is fully transparent, which hides the hint while editing is
     * off.
     */
    public void setValueEditable(Boolean isc) {
        valueView.setEnabled(isc);
        valueView.setFocusable(isc);
        valueView.setFocusableInTouchMode(isc);
        valueView.setHintTextColor(isc ? hintColor : 0);
    }

    public void setValueHint(CharSequence valueHint) {
        // A null or empty hint is ignored, so an existing hint can't be cleared here.
        if (!TextUtils.isEmpty(valueHint))
            valueView.setHint(valueHint);

    }

    public void setValueVisibility(int visibility) {
        valueView.setVisibility(visibility);
    }
}
