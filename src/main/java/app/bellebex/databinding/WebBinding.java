package app.bellebex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;

/**
 * A view binding class. This class provides type-safe access to views in the layout,
 * eliminating the need for casts or findViewById calls in your activity, fragment, or view
 * holder code.
 */
@SuppressWarnings("ALL")
public final class WebBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView wonderfulactivityTvProgress;

  public WebBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull TextView wonderfulactivityTvProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.wonderfulactivityTvProgress = wonderfulactivityTvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Two lookups run in order. If both views are absent, only web_view is named in the message.
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wonderfulactivity_tv_progress;
      TextView wonderfulactivityTvProgress = rootView.findViewById(id);
      if (wonderfulactivityTvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root fails with ClassCastException after both
      // lookups have passed.
      return new WebBinding((LinearLayout) rootView, webView, wonderfulactivityTvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
