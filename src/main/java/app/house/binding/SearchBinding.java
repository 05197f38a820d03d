package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;

/**
 * Typed handles for a ConstraintLayout-rooted search layout. The group, status view and three
 * lists are kept. The two title views are still required by bind.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final MultipleStatusView hotSearchStatus;

  @NonNull
  public final RecyclerView hotSearchList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView suggestionList;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group searchGroup,
      @NonNull MultipleStatusView hotSearchStatus, @NonNull RecyclerView hotSearchList,
      @NonNull RecyclerView historyList, @NonNull RecyclerView suggestionList,
      @NonNull TextView historyTitle, @NonNull TextView hotSearchTitle) {
    this.rootView = rootView;
    this.searchGroup = searchGroup;
    this.hotSearchStatus = hotSearchStatus;
    this.hotSearchList = hotSearchList;
    this.historyList = historyList;
    this.suggestionList = suggestionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first id that findViewById cannot resolve stops the lookups and is the one reported.
    missingId: {
      id = R.id.group_search;
      // Visibility set on this Group applies to every view it references, so one call shows or
      // hides the whole referenced set.
      Group searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.msv_hot_search;
      MultipleStatusView hotSearchStatus = rootView.findViewById(id);
      if (hotSearchStatus == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView hotSearchList = rootView.findViewById(id);
      if (hotSearchList == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.rv_search_suggestion;
      RecyclerView suggestionList = rootView.findViewById(id);
      if (suggestionList == null) {
        break missingId;
      }

      // A layout without the history or hot-search title makes bind throw, even though neither
      // title gets a field.
      id = R.id.tv_history;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_search_title;
      TextView hotSearchTitle = rootView.findViewById(id);
      if (hotSearchTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. The two TextView arguments are adjacent, so
      // swapping them still compiles.
      return new SearchBinding((ConstraintLayout) rootView, searchGroup, hotSearchStatus,
          hotSearchList, historyList, suggestionList, historyTitle, hotSearchTitle);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
