/*
 * Binds a RelativeLayout-rooted layout to twenty-one child views: a back ImageButton, several
 * ImageViews, two LinearLayouts, two ScrollViews and a set of TextViews. Those text views come in
 * a "Me" group plus numbered Top1 to Top3 groups. bind searches the given root for each id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. When all
 * twenty-one are present, it casts the root to RelativeLayout and hands everything to the
 * constructor, whose final fields fix the references. getRoot returns that root.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;

/**
 * A view binding class. This class provides type-safe access to views in the layout,
 * eliminating the need for casts or findViewById calls in your activity, fragment, or view
 * holder code.
 */
@SuppressWarnings("ALL")
public final class RedeemRankBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's top element; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnReback;

  @NonNull
  public final ImageView imgMe;

  /**
   * imgTop is bound separately from the numbered imgTop1 to imgTop3; each has its own id.
   */
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgTop3;

  @NonNull
  public final LinearLayout layoutDuihuanbang;

  @NonNull
  public final LinearLayout layoutJifenbang;

  /**
   * scrollview1 and scrollview2 are two distinct ScrollViews, each bound by its own id.
   */
  @NonNull
  public final ScrollView scrollview1;

  @NonNull
  public final ScrollView scrollview2;

  @NonNull
  public final TextView tvDuihuanbang;

  @NonNull
  public final TextView tvJifenbang;

  @NonNull
  public final TextView txtJifenMe;

  @NonNull
  public final TextView txtJifenTop1;

  @NonNull
  public final TextView txtJifenTop2;

  @NonNull
  public final TextView txtJifenTop3;

  @NonNull
  public final TextView txtMingciMe;

  @NonNull
  public final TextView txtNameMe;

  @NonNull
  public final TextView txtNameTop1;

  @NonNull
  public final TextView txtNameTop2;

  @NonNull
  public final TextView txtNameTop3;

  /**
   * The constructor takes twenty-two positional views, with long runs of the same type: four
   * ImageViews after the button and ten TextViews at the end. A swapped pair, such as txtNameTop1
   * and txtNameTop2, compiles and binds the wrong views without any error. The constructor stores
   * each argument without checking it.
   */
  public RedeemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnReback,
      @NonNull ImageView imgMe, @NonNull ImageView imgTop, @NonNull ImageView imgTop1,
      @NonNull ImageView imgTop2, @NonNull ImageView imgTop3,
      @NonNull LinearLayout layoutDuihuanbang, @NonNull LinearLayout layoutJifenbang,
      @NonNull ScrollView scrollview1, @NonNull ScrollView scrollview2,
      @NonNull TextView tvDuihuanbang, @NonNull TextView tvJifenbang, @NonNull TextView txtJifenMe,
      @NonNull TextView txtJifenTop1, @NonNull TextView txtJifenTop2, @NonNull TextView txtJifenTop3,
      @NonNull TextView txtMingciMe, @NonNull TextView txtNameMe, @NonNull TextView txtNameTop1,
      @NonNull TextView txtNameTop2, @NonNull TextView txtNameTop3) {
    this.rootView = rootView;
    this.btnReback = btnReback;
    this.imgMe = imgMe;
    this.imgTop = imgTop;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.imgTop3 = imgTop3;
    this.layoutDuihuanbang = layoutDuihuanbang;
    this.layoutJifenbang = layoutJifenbang;
    this.scrollview1 = scrollview1;
    this.scrollview2 = scrollview2;
    this.tvDuihuanbang = tvDuihuanbang;
    this.tvJifenbang = tvJifenbang;
    this.txtJifenMe = txtJifenMe;
    this.txtJifenTop1 = txtJifenTop1;
    this.txtJifenTop2 = txtJifenTop2;
    this.txtJifenTop3 = txtJifenTop3;
    this.txtMingciMe = txtMingciMe;
    this.txtNameMe = txtNameMe;
    this.txtNameTop1 = txtNameTop1;
    this.txtNameTop2 = txtNameTop2;
    this.txtNameTop3 = txtNameTop3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be this layout's RelativeLayout root: findViewById searches only it
   * and its descendants, and the cast before construction throws ClassCastException for any other
   * root type.
   */
  @NonNull
  public static RedeemRankBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break exits this block past the return, so the throw below runs with id naming the lookup
    // that failed.
    missingId: {
      // Lookups run top to bottom, and only the first failure is reported. If btn_reback and
      // txt_name_top3 were both missing, the message would name btn_reback alone.
      id = R.id.btn_reback;
      ImageButton btnReback = rootView.findViewById(id);
      if (btnReback == null) {
        break missingId;
      }

      id = R.id.img_me;
      ImageView imgMe = rootView.findViewById(id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_top1;
      ImageView imgTop1 = rootView.findViewById(id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.img_top2;
      ImageView imgTop2 = rootView.findViewById(id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.img_top3;
      ImageView imgTop3 = rootView.findViewById(id);
      if (imgTop3 == null) {
        break missingId;
      }

      id = R.id.layout_duihuanbang;
      LinearLayout layoutDuihuanbang = rootView.findViewById(id);
      if (layoutDuihuanbang == null) {
        break missingId;
      }

      id = R.id.layout_jifenbang;
      LinearLayout layoutJifenbang = rootView.findViewById(id);
      if (layoutJifenbang == null) {
        break missingId;
      }

      id = R.id.scrollview1;
      ScrollView scrollview1 = rootView.findViewById(id);
      if (scrollview1 == null) {
        break missingId;
      }

      id = R.id.scrollview2;
      ScrollView scrollview2 = rootView.findViewById(id);
      if (scrollview2 == null) {
        break missingId;
      }

      id = R.id.tv_duihuanbang;
      TextView tvDuihuanbang = rootView.findViewById(id);
      if (tvDuihuanbang == null) {
        break missingId;
      }

      id = R.id.tv_jifenbang;
      TextView tvJifenbang = rootView.findViewById(id);
      if (tvJifenbang == null) {
        break missingId;
      }

      id = R.id.txt_jifen_me;
      TextView txtJifenMe = rootView.findViewById(id);
      if (txtJifenMe == null) {
        break missingId;
      }

      // Each typed assignment casts the found view, so a view of another class under one of these
      // ids causes a ClassCastException rather than a null.
      id = R.id.txt_jifen_top1;
      TextView txtJifenTop1 = rootView.findViewById(id);
      if (txtJifenTop1 == null) {
        break missingId;
      }

      id = R.id.txt_jifen_top2;
      TextView txtJifenTop2 = rootView.findViewById(id);
      if (txtJifenTop2 == null) {
        break missingId;
      }

      id = R.id.txt_jifen_top3;
      TextView txtJifenTop3 = rootView.findViewById(id);
      if (txtJifenTop3 == null) {
        break missingId;
      }

      id = R.id.txt_mingci_me;
      TextView txtMingciMe = rootView.findViewById(id);
      if (txtMingciMe == null) {
        break missingId;
      }

      id = R.id.txt_name_me;
      TextView txtNameMe = rootView.findViewById(id);
      if (txtNameMe == null) {
        break missingId;
      }

      id = R.id.txt_name_top1;
      TextView txtNameTop1 = rootView.findViewById(id);
      if (txtNameTop1 == null) {
        break missingId;
      }

      id = R.id.txt_name_top2;
      TextView txtNameTop2 = rootView.findViewById(id);
      if (txtNameTop2 == null) {
        break missingId;
      }

      id = R.id.txt_name_top3;
      TextView txtNameTop3 = rootView.findViewById(id);
      if (txtNameTop3 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed, so every field of the result refers to
      // a real view.
      return new RedeemRankBinding((RelativeLayout) rootView, btnReback, imgMe, imgTop, imgTop1,
          imgTop2, imgTop3, layoutDuihuanbang, layoutJifenbang, scrollview1, scrollview2,
          tvDuihuanbang, tvJifenbang, txtJifenMe, txtJifenTop1, txtJifenTop2, txtJifenTop3,
          txtMingciMe, txtNameMe, txtNameTop1, txtNameTop2, txtNameTop3);
    }
    // Maps the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
