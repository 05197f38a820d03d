/*
 * Binds a layout whose root is a NestedScrollView to nineteen child views: image views, relative
 * layouts, two RecyclerViews, text views, one LoadingTextView and one ViewPager2. bind looks up
 * each id under the given root in declaration order and breaks out at the first null result, which
 * turns into a NullPointerException naming that id. Only when all nineteen lookups succeed does it
 * cast the root and call the constructor, which stores every view in a final field. getRoot then
 * returns the scroll view itself.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.bellebex.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

/**
 * A view binding class. This class provides type-safe access to views in the layout,
 * eliminating the need for casts or findViewById calls in your activity, fragment, or view
 * holder code.
 */
@SuppressWarnings("ALL")
public final class HomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot callers get scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivDongtai;

  @NonNull
  public final ImageView ivEveryoneDui;

  @NonNull
  public final ImageView ivNewOnline;

  @NonNull
  public final RelativeLayout rlAlldui;

  @NonNull
  public final RelativeLayout rlNewupdate;

  @NonNull
  public final RecyclerView rvAlldui;

  @NonNull
  public final RecyclerView rvNewupdate;

  @NonNull
  public final TextView tvBsym;

  @NonNull
  public final TextView tvDhjl;

  @NonNull
  public final TextView tvEveryoneDui;

  @NonNull
  public final TextView tvJfgz;

  @NonNull
  public final TextView tvJfmx;

  @NonNull
  public final TextView tvNewOnline;

  @NonNull
  public final TextView txtJifen;

  /**
   * Unlike its neighbouring text fields, this one is a LoadingTextView; its id must resolve to
   * that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final LoadingTextView txtSign;

  /**
   * txtTip and txtTips are separate views with separate ids, though their names differ by one
   * letter.
   */
  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Nineteen positional view arguments follow the root. Runs of the same type (eight TextViews in
   * a row, for example) mean a reordering mistake compiles silently.
   */
  public HomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView img,
      @NonNull ImageView ivDongtai, @NonNull ImageView ivEveryoneDui,
      @NonNull ImageView ivNewOnline, @NonNull RelativeLayout rlAlldui,
      @NonNull RelativeLayout rlNewupdate, @NonNull RecyclerView rvAlldui,
      @NonNull RecyclerView rvNewupdate, @NonNull TextView tvBsym, @NonNull TextView tvDhjl,
      @NonNull TextView tvEveryoneDui, @NonNull TextView tvJfgz, @NonNull TextView tvJfmx,
      @NonNull TextView tvNewOnline, @NonNull TextView txtJifen, @NonNull LoadingTextView txtSign,
      @NonNull TextView txtTip, @NonNull TextView txtTips, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.img = img;
    this.ivDongtai = ivDongtai;
    this.ivEveryoneDui = ivEveryoneDui;
    this.ivNewOnline = ivNewOnline;
    this.rlAlldui = rlAlldui;
    this.rlNewupdate = rlNewupdate;
    this.rvAlldui = rvAlldui;
    this.rvNewupdate = rvNewupdate;
    this.tvBsym = tvBsym;
    this.tvDhjl = tvDhjl;
    this.tvEveryoneDui = tvEveryoneDui;
    this.tvJfgz = tvJfgz;
    this.tvJfmx = tvJfmx;
    this.tvNewOnline = tvNewOnline;
    this.txtJifen = txtJifen;
    this.txtSign = txtSign;
    this.txtTip = txtTip;
    this.txtTips = txtTips;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the NestedScrollView at the top of this layout, since the cast
   * before construction rejects any other root type. findViewById searches rootView and all of its
   * descendants, so the ids only need to be unique within that tree.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: every break lands just past it, at the throw, with id left on the lookup that
    // returned null.
    missingId: {
      // Order only affects which id is reported. If img is missing, the search ends here and no
      // later view is looked up.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_dongtai;
      ImageView ivDongtai = rootView.findViewById(id);
      if (ivDongtai == null) {
        break missingId;
      }

      id = R.id.iv_everyone_dui;
      ImageView ivEveryoneDui = rootView.findViewById(id);
      if (ivEveryoneDui == null) {
        break missingId;
      }

      id = R.id.iv_new_online;
      ImageView ivNewOnline = rootView.findViewById(id);
      if (ivNewOnline == null) {
        break missingId;
      }

      id = R.id.rl_alldui;
      RelativeLayout rlAlldui = rootView.findViewById(id);
      if (rlAlldui == null) {
        break missingId;
      }

      id = R.id.rl_newupdate;
      RelativeLayout rlNewupdate = rootView.findViewById(id);
      if (rlNewupdate == null) {
        break missingId;
      }

      id = R.id.rv_alldui;
      RecyclerView rvAlldui = rootView.findViewById(id);
      if (rvAlldui == null) {
        break missingId;
      }

      id = R.id.rv_newupdate;
      RecyclerView rvNewupdate = rootView.findViewById(id);
      if (rvNewupdate == null) {
        break missingId;
      }

      id = R.id.tv_bsym;
      TextView tvBsym = rootView.findViewById(id);
      if (tvBsym == null) {
        break missingId;
      }

      id = R.id.tv_dhjl;
      TextView tvDhjl = rootView.findViewById(id);
      if (tvDhjl == null) {
        break missingId;
      }

      id = R.id.tv_everyone_dui;
      TextView tvEveryoneDui = rootView.findViewById(id);
      if (tvEveryoneDui == null) {
        break missingId;
      }

      id = R.id.tv_jfgz;
      TextView tvJfgz = rootView.findViewById(id);
      if (tvJfgz == null) {
        break missingId;
      }

      id = R.id.tv_jfmx;
      TextView tvJfmx = rootView.findViewById(id);
      if (tvJfmx == null) {
        break missingId;
      }

      id = R.id.tv_new_online;
      TextView tvNewOnline = rootView.findViewById(id);
      if (tvNewOnline == null) {
        break missingId;
      }

      id = R.id.txt_jifen;
      TextView txtJifen = rootView.findViewById(id);
      if (txtJifen == null) {
        break missingId;
      }

      // The generic findViewById result is cast to LoadingTextView on assignment, so a plain
      // TextView under this id raises ClassCastException here rather than reaching the null check.
      id = R.id.txt_sign;
      LoadingTextView txtSign = rootView.findViewById(id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root cast is the last check.
      return new HomeBinding((NestedScrollView) rootView, img, ivDongtai, ivEveryoneDui,
          ivNewOnline, rlAlldui, rlNewupdate, rvAlldui, rvNewupdate, tvBsym, tvDhjl, tvEveryoneDui,
          tvJfgz, tvJfmx, tvNewOnline, txtJifen, txtSign, txtTip, txtTips, vpBanner);
    }
    // Converts the int held in id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast ensures no binding with a null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
