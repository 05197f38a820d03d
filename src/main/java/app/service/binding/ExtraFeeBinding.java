/*
 * View binding for a fee layout rooted in a NestedScrollView. It holds eight text views. bind
 * looks each one up by id in turn and constructs the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package app.service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.service.R;

import androidx.viewbinding.ViewBinding;

public final class ExtraFeeBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;


    @NonNull
    public final TextView fjDu;
    @NonNull
    public final TextView fjMoney;
    @NonNull
    public final TextView fjNum;
    @NonNull
    public final TextView ggDu;
    @NonNull
    public final TextView ggMoney;
    @NonNull
    public final TextView ggNum;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView moneyAll;

    /**
     * Stores the references as given, in the same order that bind finds them.
     */
    public ExtraFeeBinding(@NonNull NestedScrollView view, @NonNull TextView txtFjDu,
            @NonNull TextView txtFjMoney, @NonNull TextView txtFjNum,
            @NonNull TextView txtGgDu, @NonNull TextView txtGgMoney,
            @NonNull TextView txtGgNum, @NonNull TextView txtInfo,
            @NonNull TextView txtMoneyAll) {
    this.rootView = view;
        this.fjDu = txtFjDu;
        this.fjMoney = txtFjMoney;
        this.fjNum = txtFjNum;
        this.ggDu = txtGgDu;
        this.ggMoney = txtGgMoney;
        this.ggNum = txtGgNum;
        this.info = txtInfo;
        this.moneyAll = txtMoneyAll;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

    @NonNull
    public static ExtraFeeBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, which lets the failure message name it.
        int id = R.id.txt_fj_du;
        TextView txtFjDu = view.findViewById(id);
        if (txtFjDu != null) {
            id = R.id.txt_fj_money;
            TextView txtFjMoney = view.findViewById(id);
            if (txtFjMoney != null) {
                id = R.id.txt_fj_num;
                TextView txtFjNum = view.findViewById(id);
                if (txtFjNum != null) {
                    id = R.id.txt_gg_du;
                    TextView txtGgDu = view.findViewById(id);
                    if (txtGgDu != null) {
                        id = R.id.txt_gg_money;
                        TextView txtGgMoney = view.findViewById(id);
                        if (txtGgMoney != null) {
                            id = R.id.txt_gg_num;
                            TextView txtGgNum = view.findViewById(id);
                            if (txtGgNum != null) {
                                id = R.id.txt_info;
                                TextView txtInfo = view.findViewById(id);
                                if (txtInfo != null) {
                                    id = R.id.txt_money_all;
                                    TextView txtMoneyAll = view.findViewById(id);
                                    if (txtMoneyAll != null) {
                                        // Casts the root to NestedScrollView. A root of another
                                        // type throws ClassCastException.
                                        return new ExtraFeeBinding((NestedScrollView) view, txtFjDu, txtFjMoney, txtFjNum, txtGgDu, txtGgMoney, txtGgNum, txtInfo, txtMoneyAll);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup. For example, a missing txt_gg_num leaves id set to it,
        // and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
