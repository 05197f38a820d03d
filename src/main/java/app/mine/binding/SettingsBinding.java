/*
 * Binds a settings screen rooted in a LinearLayout to six InfoItemView rows and an exit TextView.
 * bind resolves the rows in a fixed order and then the exit label, and passes them to the
 * constructor, which stores each as a public field. The first id that is not found ends the
 * lookups with a NullPointerException that names it.
 */
package app.mine.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoItemView about;

  @NonNull
  public final InfoItemView clearMemory;

  @NonNull
  public final InfoItemView dayNight;

  @NonNull
  public final InfoItemView finger;

  @NonNull
  public final InfoItemView update;

  @NonNull
  public final InfoItemView wxNotify;

  @NonNull
  public final TextView exit;

  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull InfoItemView about,
      @NonNull InfoItemView clearMemory, @NonNull InfoItemView dayNight,
      @NonNull InfoItemView finger, @NonNull InfoItemView update,
      @NonNull InfoItemView wxNotify, @NonNull TextView exit) {
    this.rootView = rootView;
    this.about = about;
    this.clearMemory = clearMemory;
    this.dayNight = dayNight;
    this.finger = finger;
    this.update = update;
    this.wxNotify = wxNotify;
    this.exit = exit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the settings layout's root. Each row id is typed InfoItemView, so a view of another
   * class under one of those ids throws ClassCastException at its assignment rather than the
   * missing-view exception.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      // The order of lookups decides which id is reported: if iiv_about and iiv_update are both
      // absent, only iiv_about appears in the message.
      id = R.id.iiv_about;
      InfoItemView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.iiv_clear_memory;
      InfoItemView clearMemory = rootView.findViewById(id);
      if (clearMemory == null) {
        break missingId;
      }

      id = R.id.iiv_daynight;
      InfoItemView dayNight = rootView.findViewById(id);
      if (dayNight == null) {
        break missingId;
      }

      id = R.id.iiv_finger;
      InfoItemView finger = rootView.findViewById(id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.iiv_update;
      InfoItemView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.iiv_wx_notify;
      InfoItemView wxNotify = rootView.findViewById(id);
      if (wxNotify == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // All seven views resolved; the LinearLayout cast throws ClassCastException if the root is
      // of another class.
      return new SettingsBinding((LinearLayout) rootView, about, clearMemory, dayNight, finger,
          update, wxNotify, exit);
    }
    // Reached only through a break, with id naming the lookup that failed, such as R.id.tv_exit
    // when the exit label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
