/*
 * Collects the seven views of a layout rooted in a CoordinatorLayout into public final fields: two
 * ImageViews, a RecyclerView, a StickyScrollView and three TextViews. A caller obtains the root
 * view, passes it to bind, and then uses the returned object's fields and getRoot. bind checks the
 * ids in the order they appear and gives up at the first one findViewById cannot find, so only
 * that one is named in the error, even if several are absent.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.widgets.StickyScrollView;

public final class HouseRoutesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView wayIcon;

  @NonNull
  public final RecyclerView routesContent;

  @NonNull
  public final StickyScrollView ssvRoot;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public HouseRoutesBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivArrowIcon,
      @NonNull ImageView wayIcon, @NonNull RecyclerView routesContent,
      @NonNull StickyScrollView ssvRoot, @NonNull TextView subTitle,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.wayIcon = wayIcon;
    this.routesContent = routesContent;
    this.ssvRoot = ssvRoot;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * ItemSearchSuggestionBinding also looks up the id names tv_sub_title and tv_title. Each class
   * resolves them only under the root it is handed, so the two layouts do not interfere.
   */
  @NonNull
  public static HouseRoutesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = rootView.findViewById(id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_way_icon;
      ImageView wayIcon = rootView.findViewById(id);
      if (wayIcon == null) {
        break missingId;
      }

      id = R.id.rv_routes_content;
      RecyclerView routesContent = rootView.findViewById(id);
      if (routesContent == null) {
        break missingId;
      }

      id = R.id.ssv_root;
      StickyScrollView ssvRoot = rootView.findViewById(id);
      if (ssvRoot == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes rootView is a CoordinatorLayout. A different root type fails here with
      // ClassCastException, not with the missing-view error.
      return new HouseRoutesBinding((CoordinatorLayout) rootView, ivArrowIcon, wayIcon,
          routesContent, ssvRoot, subTitle, time, title);
    }
    // getResourceName maps the int back to its package:type/entry name. For example, a missing
    // time view leaves id equal to R.id.tv_time, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
