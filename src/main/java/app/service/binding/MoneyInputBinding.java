/*
 * Binds an input screen with a RelativeLayout root: a text field, an InfoItemView, a row layout, a
 * RecyclerView, a text for the amount and a LoadingTextView used for submitting. bind looks up the
 * six child ids in a fixed order and builds the object only when all of them resolve. Otherwise it
 * throws, naming the first id it could not find. Every looked-up view becomes a public field.
 */
package app.service.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class MoneyInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final InfoItemView infoUpload;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final LoadingTextView txtSubmit;

  /**
   * The six children arrive in the order bind finds them, and all of them are kept as fields.
   */
  public MoneyInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull InfoItemView infoUpload, @NonNull LinearLayout llMoney, @NonNull RecyclerView rvItem,
      @NonNull TextView txtMoney, @NonNull LoadingTextView txtSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.infoUpload = infoUpload;
    this.llMoney = llMoney;
    this.rvItem = rvItem;
    this.txtMoney = txtMoney;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful pass returns from inside the block. Falling out of it happens only through a
    // break, with id set to the id that failed.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.info_upload;
      // findViewById is generic, so assigning its result inserts a cast to InfoItemView. A view of
      // another class under info_upload throws ClassCastException here instead of taking the break
      // path.
      InfoItemView infoUpload = rootView.findViewById(id);
      if (infoUpload == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      LoadingTextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout, or this cast fails.
      return new MoneyInputBinding((RelativeLayout) rootView, etContent, infoUpload, llMoney,
          rvItem, txtMoney, txtSubmit);
    }
    // A missing rv_item, for instance, produces a message ending in id/rv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
