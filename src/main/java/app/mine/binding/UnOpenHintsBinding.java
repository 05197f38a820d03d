/*
 * Binds a scrolling hints screen, rooted at a NestedScrollView. It holds a Group, two
 * LoadingTextView items for bind and open, a nickname text, and a set of step, hint, tips and
 * notify texts. bind resolves all fifteen children by id before constructing anything, so a
 * returned binding has every field non-null. The first absent id aborts the bind with that id's
 * resource name. Callers use the public fields to fill texts, change the Group's visibility and
 * drive the two LoadingTextView items, and they attach getRoot to the window.
 */
package app.mine.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class UnOpenHintsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is a ConstraintLayout Group. Changing its visibility applies to every view it references,
   * so showing or hiding those views together goes through this field.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LoadingTextView tvBind;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LoadingTextView tvOpen;

  @NonNull
  public final TextView tvOpenWx;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWxNotifySub;

  public UnOpenHintsBinding(@NonNull NestedScrollView rootView, @NonNull Group group,
      @NonNull LoadingTextView tvBind, @NonNull TextView tvHintStep1, @NonNull TextView tvHintStep2,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameTitle,
      @NonNull LoadingTextView tvOpen, @NonNull TextView tvOpenHint, @NonNull TextView tvOpenWx,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvTips, @NonNull TextView tvWxNotify, @NonNull TextView tvWxNotifySub) {
    this.rootView = rootView;
    this.group = group;
    this.tvBind = tvBind;
    this.tvNickname = tvNickname;
    this.tvOpen = tvOpen;
    this.tvOpenWx = tvOpenWx;
    this.tvTips = tvTips;
    this.tvWxNotifySub = tvWxNotifySub;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnOpenHintsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The fifteen lookups run in a fixed order, and each failure leaves id set to that child. For
    // example, a layout missing both tv_step2 and tv_tips reports tv_step2, because it is checked
    // first.
    missingId: {
      // The lookup key here is group_un_open_hints, which differs from the field name group.
      id = R.id.group_un_open_hints;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      // tv_bind must be a LoadingTextView in the layout. A plain TextView with this id would fail
      // the assignment with ClassCastException, not the missing-view error.
      LoadingTextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_hint_step1;
      TextView tvHintStep1 = rootView.findViewById(id);
      if (tvHintStep1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_step2;
      TextView tvHintStep2 = rootView.findViewById(id);
      if (tvHintStep2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = rootView.findViewById(id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      // tv_open carries the same requirement as tv_bind: it must be a LoadingTextView.
      LoadingTextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_hint;
      TextView tvOpenHint = rootView.findViewById(id);
      if (tvOpenHint == null) {
        break missingId;
      }

      id = R.id.tv_open_wx;
      TextView tvOpenWx = rootView.findViewById(id);
      if (tvOpenWx == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wx_notify;
      TextView tvWxNotify = rootView.findViewById(id);
      if (tvWxNotify == null) {
        break missingId;
      }

      id = R.id.tv_wx_notify_sub;
      TextView tvWxNotifySub = rootView.findViewById(id);
      if (tvWxNotifySub == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes only after all fifteen lookups pass. A root of another
      // type then fails with ClassCastException instead of the missing-view message.
      return new UnOpenHintsBinding((NestedScrollView) rootView, group, tvBind, tvHintStep1,
          tvHintStep2, tvNickname, tvNicknameTitle, tvOpen, tvOpenHint, tvOpenWx, tvStep1, tvStep2,
          tvStep3, tvTips, tvWxNotify, tvWxNotifySub);
    }
    // This line is reached only through break, so the reported name always comes from the id set
    // by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
