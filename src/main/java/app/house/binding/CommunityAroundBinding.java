/*
 * Holds typed references to the views of a community detail layout whose root is a FrameLayout, so
 * callers reach a map, two lists, an image pager and many text fields without repeated lookups.
 * The static bind method builds an instance by finding each required id under the given root. It
 * stops at the first id that yields null and throws with that id's resource name; otherwise it
 * passes every found view to the constructor. Instances hold nothing but these final view
 * references.
 */
package app.house.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.house.R;

import com.baidu.mapapi.map.TextureMapView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The fields are public
 * and final, so callers read views directly and cannot reassign them.
 */
public final class CommunityAroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group groupAroundSupporting;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextureMapView mvCommunityLocation;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final RecyclerView rvAroundSupporting;

  @NonNull
  public final RecyclerView rvHouseList;

  @NonNull
  public final TextView tvBusinessContent;

  @NonNull
  public final TextView tvComletionTimeContent;

  @NonNull
  public final TextView tvCommunityLocationContent;

  @NonNull
  public final TextView fullIntroduction;

  @NonNull
  public final TextView tvGreenContent;

  @NonNull
  public final TextView tvImgConut;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final ViewPager2 vpImg;

  /**
   * Receives every view bind found, in bind's lookup order. The five label and title views among
   * them are not stored in fields, so after construction they are reachable only through the root.
   */
  public CommunityAroundBinding(@NonNull FrameLayout rootView, @NonNull Group groupAroundSupporting,
      @NonNull ImageView locationIcon, @NonNull TextureMapView mvCommunityLocation,
      @NonNull NestedScrollView scrollRoot, @NonNull RecyclerView rvAroundSupporting,
      @NonNull RecyclerView rvHouseList, @NonNull TextView businessLabel,
      @NonNull TextView tvBusinessContent, @NonNull TextView completionTimeLabel,
      @NonNull TextView tvComletionTimeContent, @NonNull TextView communityHouse,
      @NonNull TextView tvCommunityLocationContent, @NonNull TextView communitySupporting,
      @NonNull TextView fullIntroduction, @NonNull TextView greenLabel,
      @NonNull TextView tvGreenContent, @NonNull TextView tvImgConut, @NonNull TextView tvLocation,
      @NonNull TextView seeMore, @NonNull TextView tvTitle, @NonNull View viewShadow,
      @NonNull ViewPager2 vpImg) {
    this.rootView = rootView;
    this.groupAroundSupporting = groupAroundSupporting;
    this.locationIcon = locationIcon;
    this.mvCommunityLocation = mvCommunityLocation;
    this.scrollRoot = scrollRoot;
    this.rvAroundSupporting = rvAroundSupporting;
    this.rvHouseList = rvHouseList;
    this.tvBusinessContent = tvBusinessContent;
    this.tvComletionTimeContent = tvComletionTimeContent;
    this.tvCommunityLocationContent = tvCommunityLocationContent;
    this.fullIntroduction = fullIntroduction;
    this.tvGreenContent = tvGreenContent;
    this.tvImgConut = tvImgConut;
    this.tvLocation = tvLocation;
    this.seeMore = seeMore;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this layout. That root must be a FrameLayout, or the cast at the
   * end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static CommunityAroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set
    // to the id that failed. The return inside the block is reached only when all twenty-two
    // lookups found a view.
    missingId: {
      id = R.id.group_around_supporting;
      // findViewById searches the root and its descendants, so a view anywhere in the inflated
      // tree satisfies the lookup.
      Group groupAroundSupporting = rootView.findViewById(id);
      if (groupAroundSupporting == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mv_community_location;
      TextureMapView mvCommunityLocation = rootView.findViewById(id);
      if (mvCommunityLocation == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView scrollRoot = rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.rv_around_supporting;
      RecyclerView rvAroundSupporting = rootView.findViewById(id);
      if (rvAroundSupporting == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      RecyclerView rvHouseList = rootView.findViewById(id);
      if (rvHouseList == null) {
        break missingId;
      }

      id = R.id.tv_business;
      // Label views like this one are checked even though no field keeps them, so a layout lacking
      // this id still fails to bind.
      TextView businessLabel = rootView.findViewById(id);
      if (businessLabel == null) {
        break missingId;
      }

      id = R.id.tv_business_content;
      TextView tvBusinessContent = rootView.findViewById(id);
      if (tvBusinessContent == null) {
        break missingId;
      }

      id = R.id.tv_comletion_time;
      TextView completionTimeLabel = rootView.findViewById(id);
      if (completionTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_comletion_time_content;
      TextView tvComletionTimeContent = rootView.findViewById(id);
      if (tvComletionTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_community_house;
      TextView communityHouse = rootView.findViewById(id);
      if (communityHouse == null) {
        break missingId;
      }

      id = R.id.tv_community_location_content;
      TextView tvCommunityLocationContent = rootView.findViewById(id);
      if (tvCommunityLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_community_supporting;
      TextView communitySupporting = rootView.findViewById(id);
      if (communitySupporting == null) {
        break missingId;
      }

      id = R.id.tv_full_introduction;
      TextView fullIntroduction = rootView.findViewById(id);
      if (fullIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView greenLabel = rootView.findViewById(id);
      if (greenLabel == null) {
        break missingId;
      }

      id = R.id.tv_green_content;
      TextView tvGreenContent = rootView.findViewById(id);
      if (tvGreenContent == null) {
        break missingId;
      }

      id = R.id.tv_img_conut;
      TextView tvImgConut = rootView.findViewById(id);
      if (tvImgConut == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.vp_img;
      ViewPager2 vpImg = rootView.findViewById(id);
      if (vpImg == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // arguments are TextViews, so a swap would still compile but wire the wrong view to a field.
      return new CommunityAroundBinding((FrameLayout) rootView, groupAroundSupporting, locationIcon,
          mvCommunityLocation, scrollRoot, rvAroundSupporting, rvHouseList, businessLabel, tvBusinessContent,
          completionTimeLabel, tvComletionTimeContent, communityHouse, tvCommunityLocationContent,
          communitySupporting, fullIntroduction, greenLabel, tvGreenContent, tvImgConut, tvLocation,
          seeMore, tvTitle, viewShadow, vpImg);
    }
    // Example: if tv_title is absent, id still holds the tv_title id, and getResourceName turns it
    // into a package:id/tv_title style name that ends the message. The lookups after the failed
    // one never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
