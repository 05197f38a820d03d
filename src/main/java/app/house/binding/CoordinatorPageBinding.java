/*
 * Binds four required children of a CoordinatorLayout into final public fields: a plain layer
 * view, a PageHelper, a RoundRectClip and a RecyclerView. bind searches the ids in a fixed order
 * and throws on the first that yields null, so a binding returned by bind has all four references
 * non-null.
 */
package app.house.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.PageHelper;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class CoordinatorPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

    @NonNull
    public final View layerView;

    @NonNull
    public final PageHelper pageHelper;

    @NonNull
    public final RoundRectClip roundRectClip;

    @NonNull
    public final RecyclerView contentList;

    public CoordinatorPageBinding(@NonNull CoordinatorLayout rootView, @NonNull View layerView,
                                   @NonNull PageHelper pageHelper, @NonNull RoundRectClip roundRectClip,
                                   @NonNull RecyclerView contentList) {
    this.rootView = rootView;
        this.layerView = layerView;
        this.pageHelper = pageHelper;
        this.roundRectClip = roundRectClip;
        this.contentList = contentList;
    }

    @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

@NonNull
  public static CoordinatorPageBinding bind(@NonNull View rootView) {

        int id;
        // The label and the local String declared after the block share a name without clashing,
        // because Java keeps labels in a separate namespace from variables.
        missingId: {
            id = R.id.layer;
            View layerView = rootView.findViewById(id);
            if (layerView == null) {
                break missingId;
            }

            id = R.id.ph_content;
            // findViewById is generic here, so the assignment casts the match; a view with this id
            // but of another class surfaces as ClassCastException rather than as a null break.
            PageHelper pageHelper = rootView.findViewById(id);
            if (pageHelper == null) {
                break missingId;
            }

            id = R.id.rrc_cliper;
            RoundRectClip roundRectClip = rootView.findViewById(id);
            if (roundRectClip == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView contentList = rootView.findViewById(id);
            if (contentList == null) {
                break missingId;
            }

            return new CoordinatorPageBinding((CoordinatorLayout) rootView, layerView, pageHelper, roundRectClip, contentList);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; if the id is unknown to the resources it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
