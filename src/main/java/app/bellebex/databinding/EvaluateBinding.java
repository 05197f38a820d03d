/*
 * Holds direct references to the fourteen child views and the LinearLayout root of one inflated
 * layout, so callers read fields instead of searching the view tree. The static bind method looks
 * up each child id under the given root in a fixed order. It stops at the first lookup that
 * returns null and throws; when all succeed, it passes the root and every found view to the
 * constructor. The constructor only stores its arguments in final fields, and getRoot hands back
 * the stored root, so the binding never changes after bind returns.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.bellebex.R;

/**
 * A view binding class. This class provides type-safe access to views in the layout,
 * eliminating the need for casts or findViewById calls in your activity, fragment, or view
 * holder code.
 */
@SuppressWarnings("ALL")
public final class EvaluateBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final RelativeLayout llEvaluated;

  @NonNull
  public final LinearLayout llNoEvaluate;

  @NonNull
  public final RecyclerView rvDuihuanList;

  @NonNull
  public final RecyclerView rvDuihuaninfo;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final TextView tvInfoDate;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoNeirong;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView txtFenshu;

  @NonNull
  public final TextView txtWord;

  public EvaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText etEvaluate,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutStar,
      @NonNull RelativeLayout llEvaluated, @NonNull LinearLayout llNoEvaluate,
      @NonNull RecyclerView rvDuihuanList, @NonNull RecyclerView rvDuihuaninfo,
      @NonNull RecyclerView rvStar, @NonNull TextView tvInfoDate, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoNeirong, @NonNull TextView tvSubmit, @NonNull TextView txtFenshu,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.etEvaluate = etEvaluate;
    this.ivAvatar = ivAvatar;
    this.layoutStar = layoutStar;
    this.llEvaluated = llEvaluated;
    this.llNoEvaluate = llNoEvaluate;
    this.rvDuihuanList = rvDuihuanList;
    this.rvDuihuaninfo = rvDuihuaninfo;
    this.rvStar = rvStar;
    this.tvInfoDate = tvInfoDate;
    this.tvInfoName = tvInfoName;
    this.tvInfoNeirong = tvInfoNeirong;
    this.tvSubmit = tvSubmit;
    this.txtFenshu = txtFenshu;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The given view must be the layout's root: findViewById searches that view and its descendants,
   * and the LinearLayout cast before construction throws ClassCastException for any other root
   * type. That cast runs only after all fourteen lookups succeed.
   */
  @NonNull
  public static EvaluateBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return below and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      // Lookup order decides which id is reported. If both iv_avatar and tv_submit were absent,
      // the search stops at iv_avatar, and only that name appears in the message.
      id = R.id.et_evaluate;
      EditText etEvaluate = rootView.findViewById(id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = rootView.findViewById(id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.ll_evaluated;
      RelativeLayout llEvaluated = rootView.findViewById(id);
      if (llEvaluated == null) {
        break missingId;
      }

      id = R.id.ll_no_evaluate;
      LinearLayout llNoEvaluate = rootView.findViewById(id);
      if (llNoEvaluate == null) {
        break missingId;
      }

      id = R.id.rv_duihuan_list;
      RecyclerView rvDuihuanList = rootView.findViewById(id);
      if (rvDuihuanList == null) {
        break missingId;
      }

      id = R.id.rv_duihuaninfo;
      RecyclerView rvDuihuaninfo = rootView.findViewById(id);
      if (rvDuihuaninfo == null) {
        break missingId;
      }

      id = R.id.rv_star;
      RecyclerView rvStar = rootView.findViewById(id);
      if (rvStar == null) {
        break missingId;
      }

      id = R.id.tv_info_date;
      TextView tvInfoDate = rootView.findViewById(id);
      if (tvInfoDate == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_neirong;
      TextView tvInfoNeirong = rootView.findViewById(id);
      if (tvInfoNeirong == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.txt_fenshu;
      TextView txtFenshu = rootView.findViewById(id);
      if (txtFenshu == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = rootView.findViewById(id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new binding is null.
      return new EvaluateBinding((LinearLayout) rootView, etEvaluate, ivAvatar, layoutStar,
          llEvaluated, llNoEvaluate, rvDuihuanList, rvDuihuaninfo, rvStar, tvInfoDate, tvInfoName,
          tvInfoNeirong, tvSubmit, txtFenshu, txtWord);
    }
    // Turns the numeric id back into its full resource name so the message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
