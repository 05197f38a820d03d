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
 * Typed, non-null handles to the views of one layout whose root is a FrameLayout. Get an instance
 * from bind, which confirms every id it looks up before any field is set.
 */
public final class CommunityAroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group aroundGroup;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextureMapView communityMap;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final RecyclerView aroundList;

  @NonNull
  public final RecyclerView houseList;

  @NonNull
  public final TextView businessContent;

  @NonNull
  public final TextView completionTimeContent;

  @NonNull
  public final TextView communityLocationContent;

  @NonNull
  public final TextView fullIntroduction;

  @NonNull
  public final TextView greenContent;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final View shadow;

  @NonNull
  public final ViewPager2 imagePager;

  public CommunityAroundBinding(@NonNull FrameLayout rootView, @NonNull Group aroundGroup,
      @NonNull ImageView locationIcon, @NonNull TextureMapView communityMap,
      @NonNull NestedScrollView scrollRoot, @NonNull RecyclerView aroundList,
      @NonNull RecyclerView houseList, @NonNull TextView businessLabel,
      @NonNull TextView businessContent, @NonNull TextView completionTimeLabel,
      @NonNull TextView completionTimeContent, @NonNull TextView communityHouse,
      @NonNull TextView communityLocationContent, @NonNull TextView communitySupporting,
      @NonNull TextView fullIntroduction, @NonNull TextView greenLabel,
      @NonNull TextView greenContent, @NonNull TextView imageCount, @NonNull TextView location,
      @NonNull TextView seeMore, @NonNull TextView title, @NonNull View shadow,
      @NonNull ViewPager2 imagePager) {
    this.rootView = rootView;
    this.aroundGroup = aroundGroup;
    this.locationIcon = locationIcon;
    this.communityMap = communityMap;
    this.scrollRoot = scrollRoot;
    this.aroundList = aroundList;
    this.houseList = houseList;
    this.businessContent = businessContent;
    this.completionTimeContent = completionTimeContent;
    this.communityLocationContent = communityLocationContent;
    this.fullIntroduction = fullIntroduction;
    this.greenContent = greenContent;
    this.imageCount = imageCount;
    this.location = location;
    this.seeMore = seeMore;
    this.title = title;
    this.shadow = shadow;
    this.imagePager = imagePager;
  }

  /**
   * Looks up every id under rootView and returns a binding, or throws at the first id that is not
   * found. rootView must be the layout's own root, because the FrameLayout cast runs only after
   * all lookups have succeeded.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, and id still holds the lookup that failed.
    // Lookups run in a fixed order, so when several views are absent only the earliest is
    // reported.
    missingId: {
      id = R.id.group_around_supporting;
      // A ConstraintLayout Group has no children of its own. Its visibility is applied to the
      // views it references, so hiding the group hides all of them.
      Group aroundGroup = rootView.findViewById(id);
      if (aroundGroup == null) {
        break missingId;
      }

      // findViewById also matches rootView itself and returns the first match in the tree, so each
      // id must be unique under this root.
      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mv_community_location;
      TextureMapView communityMap = rootView.findViewById(id);
      if (communityMap == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView scrollRoot = rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.rv_around_supporting;
      RecyclerView aroundList = rootView.findViewById(id);
      if (aroundList == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      RecyclerView houseList = rootView.findViewById(id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView businessLabel = rootView.findViewById(id);
      if (businessLabel == null) {
        break missingId;
      }

      id = R.id.tv_business_content;
      TextView businessContent = rootView.findViewById(id);
      if (businessContent == null) {
        break missingId;
      }

      id = R.id.tv_comletion_time;
      TextView completionTimeLabel = rootView.findViewById(id);
      if (completionTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_comletion_time_content;
      TextView completionTimeContent = rootView.findViewById(id);
      if (completionTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_community_house;
      TextView communityHouse = rootView.findViewById(id);
      if (communityHouse == null) {
        break missingId;
      }

      id = R.id.tv_community_location_content;
      TextView communityLocationContent = rootView.findViewById(id);
      if (communityLocationContent == null) {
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
      TextView greenContent = rootView.findViewById(id);
      if (greenContent == null) {
        break missingId;
      }

      id = R.id.tv_img_conut;
      TextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView seeMore = rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.vp_img;
      ViewPager2 imagePager = rootView.findViewById(id);
      if (imagePager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when every id was found.
      return new CommunityAroundBinding((FrameLayout) rootView, aroundGroup, locationIcon,
          communityMap, scrollRoot, aroundList, houseList, businessLabel, businessContent,
          completionTimeLabel, completionTimeContent, communityHouse, communityLocationContent,
          communitySupporting, fullIntroduction, greenLabel, greenContent, imageCount, location,
          seeMore, title, shadow, imagePager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
