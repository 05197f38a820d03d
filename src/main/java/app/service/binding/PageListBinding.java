/*
 * View binding for a list page rooted in a LinearLayout. It holds a page helper, a recycler view,
 * a tips text and three further text views. bind looks up all six by id in a fixed order and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing resource.
 */
package app.service.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;

import androidx.viewbinding.ViewBinding;

public final class PageListBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;


    @NonNull
    public final PageHelper pageHelper;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView dushuFangjian;
    @NonNull
    public final TextView dushuGonggong;
    @NonNull
    public final TextView feiyong;

    /**
     * Stores the references as given. Validation happens only in bind.
     */
    public PageListBinding(@NonNull LinearLayout view, @NonNull PageHelper phContent,
            @NonNull RecyclerView rvContent, @NonNull TextView tvTips,
            @NonNull TextView txtDushuFangjian, @NonNull TextView txtDushuGonggong,
            @NonNull TextView txtFeiyong) {
    this.rootView = view;
        this.pageHelper = phContent;
        this.recyclerView = rvContent;
        this.tipsText = tvTips;
        this.dushuFangjian = txtDushuFangjian;
        this.dushuGonggong = txtDushuGonggong;
        this.feiyong = txtFeiyong;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static PageListBinding bind(@NonNull View view) {
        // id is updated before each lookup so the error can name the one that failed.
        int id = R.id.ph_content;
        PageHelper phContent = view.findViewById(id);
        if (phContent != null) {
            id = R.id.rv_content;
            RecyclerView rvContent = view.findViewById(id);
            if (rvContent != null) {
                id = R.id.tv_tips;
                TextView tvTips = view.findViewById(id);
                if (tvTips != null) {
                    id = R.id.txt_dushu_fangjian;
                    TextView txtDushuFangjian = view.findViewById(id);
                    if (txtDushuFangjian != null) {
                        id = R.id.txt_dushu_gonggong;
                        TextView txtDushuGonggong = view.findViewById(id);
                        if (txtDushuGonggong != null) {
                            id = R.id.txt_feiyong;
                            TextView txtFeiyong = view.findViewById(id);
                            if (txtFeiyong != null) {
                                // Throws ClassCastException if the root is not a LinearLayout.
                                return new PageListBinding((LinearLayout) view, phContent, rvContent, tvTips, txtDushuFangjian, txtDushuGonggong, txtFeiyong);
                            }
                        }
                    }
                }
            }
        }
        // For example, if txt_feiyong is absent, id holds its id and the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
