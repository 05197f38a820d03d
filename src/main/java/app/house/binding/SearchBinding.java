/*
 * Binds a search screen laid out under a ConstraintLayout root: a Group, a status container, three
 * RecyclerViews for hot searches, history and suggestions, and two title TextViews. bind finds all
 * seven in a fixed order and throws with the resource name of the first one missing. On success
 * the constructor keeps the five non-title views as public final fields.
 */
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

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final MultipleStatusView msvHotSearch;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchSuggestion;

  /**
   * Both title TextViews arrive in the last two positions and are not stored.
   */
  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSearch,
      @NonNull MultipleStatusView msvHotSearch, @NonNull RecyclerView rvHotSearch,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvSearchSuggestion,
      @NonNull TextView historyTitle, @NonNull TextView hotSearchTitle) {
    this.rootView = rootView;
    this.groupSearch = groupSearch;
    this.msvHotSearch = msvHotSearch;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchSuggestion = rvSearchSuggestion;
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
    // Lookups run in declaration order, and the first null one decides the error. id is
    // overwritten before each lookup, and the break leaves it at the failed one.
    missingId: {
      id = R.id.group_search;
      Group groupSearch = rootView.findViewById(id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.msv_hot_search;
      MultipleStatusView msvHotSearch = rootView.findViewById(id);
      if (msvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = rootView.findViewById(id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_suggestion;
      RecyclerView rvSearchSuggestion = rootView.findViewById(id);
      if (rvSearchSuggestion == null) {
        break missingId;
      }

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

      // Three RecyclerViews sit next to each other here. They must stay in hot search, history,
      // suggestion order to land in the matching fields, since a swap would still compile.
      return new SearchBinding((ConstraintLayout) rootView, groupSearch, msvHotSearch,
          rvHotSearch, rvSearchHistory, rvSearchSuggestion, historyTitle, hotSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
