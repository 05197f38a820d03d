/*
 * Turns a newly observed festival skin into packed ARGB colours and applies them to the house
 * detail page: the price text views, the recommendation adapter and the online subscribe button
 * background. The button background is a state list. Its enabled entry paints the opaque accent
 * gradient and its other entry paints a faded copy, both through the same painter function, and
 * the whole list is wrapped in a light gray ripple.
 */
package app.house.click;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.norranix.app.common.entity.FestivalSkin;
import cn.norranix.app.house.R;
import app.house.adapter2.HouseDetailPreviewAdapter;
import cn.norranix.app.house.ui.activity.HouseDetailActivity;
import cn.norranix.app.house.ui.activity.DrawBookBackgroundKt;
import kotlin.jvm.functions.Function4;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

/**
 * Applies the festival skin's accent colours to the house detail page.
 */
public final class FestivalSkinObserver<T> implements Observer {

  public final HouseDetailActivity activity;

  public FestivalSkinObserver(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    // The observed value must be a FestivalSkin; any other type fails this cast with a
    // ClassCastException.
    FestivalSkin data = (FestivalSkin) o;
    // Each colour object's four channels are packed into one int, so a skin accent of alpha 255,
    // red 255, green 0 and blue 0 becomes opaque red, 0xFFFF0000.
    int accentColor = Color
        .argb(data.getColorAccent().getAlpha(), data.getColorAccent().getRed(),
            data.getColorAccent().getGreen(), data.getColorAccent().getBlue());
    int startColor = Color
        .argb(data.getColorAccentGradient().getStart().getAlpha(),
            data.getColorAccentGradient().getStart().getRed(),
            data.getColorAccentGradient().getStart().getGreen(),
            data.getColorAccentGradient().getStart().getBlue());
    int endColor = Color
        .argb(data.getColorAccentGradient().getEnd().getAlpha(),
            data.getColorAccentGradient().getEnd().getRed(),
            data.getColorAccentGradient().getEnd().getGreen(),
            data.getColorAccentGradient().getEnd().getBlue());
    // Alpha 51 (about 20%) gives the faded gradient used while the button is disabled
    int translucentStartColor = Color
        .argb(51, data.getColorAccentGradient().getStart().getRed(),
            data.getColorAccentGradient().getStart().getGreen(),
            data.getColorAccentGradient().getStart().getBlue());
    int translucentEndColor = Color
        .argb(51, data.getColorAccentGradient().getEnd().getRed(),
            data.getColorAccentGradient().getEnd().getGreen(),
            data.getColorAccentGradient().getEnd().getBlue());
    HouseDetailActivity houseDetailActivity = activity;
    activity.getBinding().tvPriceStart
        .setTextColor(accentColor);
    activity.getBinding().tvPrice
        .setTextColor(accentColor);
    activity.getBinding().tvPriceEnd
        .setTextColor(accentColor);
    activity.getBinding().tvPriceStartAnimator
        .setTextColor(accentColor);
    activity.getBinding().tvPriceAnimator
        .setTextColor(accentColor);
    activity.getBinding().tvPriceEndAnimator.setTextColor(accentColor);

    HouseDetailPreviewAdapter houseDetailPreviewAdapter = activity.getRecommendAdapter();
    // The colour is stored on the adapter, and notifyDataSetChanged then asks it to rebind every
    // row so that rows already on screen can pick the colour up.
    houseDetailPreviewAdapter.accentColor = accentColor;
    houseDetailPreviewAdapter.notifyDataSetChanged();
    StateListDrawable bookBackground = new StateListDrawable();
    Function4 drawBookBackground = DrawBookBackgroundKt.getDrawBookBackground();
    int[] enabledState = {android.R.attr.state_enabled};
    BookBackgroundShape bookBackgroundShape = new BookBackgroundShape(drawBookBackground,
        startColor, endColor, translucentStartColor, translucentEndColor);
    // StateListDrawable uses the first entry whose state spec matches, so the enabled entry is
    // checked before the entry for the not-enabled state.
    bookBackground.addState(enabledState, new ShapeDrawable(bookBackgroundShape));
    // The negated attribute matches any state set that lacks state_enabled, so this entry, which
    // paints the translucent gradient, covers a disabled button.
    int[] disabledState = {-android.R.attr.state_enabled};
    PressedBookBackgroundShape pressedBookBackgroundShape = new PressedBookBackgroundShape(
        drawBookBackground, startColor, endColor, translucentStartColor, translucentEndColor);
    bookBackground.addState(disabledState, new ShapeDrawable(pressedBookBackgroundShape));
    TextView tvOnlineSubscribe = activity.getBinding().tvOnlineSubscribe;
    ColorStateList rippleColor = ColorStateList
        .valueOf(KotlinExpansionKt.getColor(R.color.background_light_gray));
    // The state list becomes the ripple's content layer, and the light gray resource colour is
    // used as the touch feedback colour.
    tvOnlineSubscribe.setBackground(new RippleDrawable(rippleColor, bookBackground, null));
  }

}
