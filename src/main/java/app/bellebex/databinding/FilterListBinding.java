/*
 * Binds a LinearLayout-rooted layout to six child views, two of them from the app's base UI widget
 * package: a MultipleStatusView and a PageHelper. bind looks up each id under the given root in
 * declaration order. It builds the binding only when all six are found; the first miss ends in a
 * NullPointerException that names its id.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.bellebex.R;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;
import cn.norranix.coresdk.baseui.widget.PageHelper;

/**
 * A view binding class. This class provides type-safe access to views in the layout,
 * eliminating the need for casts or findViewById calls in your activity, fragment, or view
 * holder code.
 */
@SuppressWarnings("ALL")
public final class FilterListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final MultipleStatusView msvState;

  @NonNull
  public final PageHelper phContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvFenlei;

  @NonNull
  public final TextView tvJifen;

  /**
   * Arguments are positional; tvFenlei and tvJifen share a type, so passing them in swapped order
   * compiles unnoticed.
   */
  public FilterListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFilter,
      @NonNull MultipleStatusView msvState, @NonNull PageHelper phContent,
      @NonNull RecyclerView rvContent, @NonNull TextView tvFenlei, @NonNull TextView tvJifen) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.msvState = msvState;
    this.phContent = phContent;
    this.rvContent = rvContent;
    this.tvFenlei = tvFenlei;
    this.tvJifen = tvJifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each findViewById result is assigned to a typed local, so a view under one of these ids with a
   * different class fails with ClassCastException instead of returning null.
   */
  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the construction and reaches the throw, with id set to the
    // failed lookup.
    missingId: {
      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.msv_state;
      MultipleStatusView msvState = rootView.findViewById(id);
      if (msvState == null) {
        break missingId;
      }

      id = R.id.ph_content;
      PageHelper phContent = rootView.findViewById(id);
      if (phContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_fenlei;
      TextView tvFenlei = rootView.findViewById(id);
      if (tvFenlei == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      // The root cast succeeds only when the given view is a LinearLayout; it is checked after the
      // six child lookups.
      return new FilterListBinding((LinearLayout) rootView, llFilter, msvState, phContent,
          rvContent, tvFenlei, tvJifen);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
