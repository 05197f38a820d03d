/*
 * View binding for a layout rooted in a NestedScrollView. bind finds each required child by id in
 * a fixed order and wraps the four q containers in RoundIconBinding. It then hands everything to
 * the constructor, which only stores the references. If any lookup returns null, bind throws a
 * NullPointerException naming that view's resource.
 */
package app.service.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

import androidx.viewbinding.ViewBinding;

public final class DoorRoomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;


    @NonNull
    public final LinearLayout doorLayout;
    /**
     * Nested bindings for the four icon containers, built from those child views in bind.
     */
    @NonNull
    public final RoundIconBinding q1;
    @NonNull
    public final RoundIconBinding q2;
    @NonNull
    public final RoundIconBinding q3;
    @NonNull
    public final RoundIconBinding q4;
    @NonNull
    public final LinearLayout roomLayout;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final LoadingTextView passwordDoor;
    @NonNull
    public final LoadingTextView passwordRoom;

    /**
     * Only stores the references, with no lookup or check, so callers outside bind must pass
     * non-null views themselves.
     */
    public DoorRoomBinding(@NonNull NestedScrollView view, @NonNull LinearLayout layoutDoor,
            @NonNull RoundIconBinding layoutQ1, @NonNull RoundIconBinding layoutQ2,
            @NonNull RoundIconBinding layoutQ3, @NonNull RoundIconBinding layoutQ4,
            @NonNull LinearLayout layoutRoom, @NonNull TextView txtEndTime,
            @NonNull LoadingTextView txtPasswordDoor, @NonNull LoadingTextView txtPasswordRoom) {
    this.rootView = view;
        this.doorLayout = layoutDoor;
        this.q1 = layoutQ1;
        this.q2 = layoutQ2;
        this.q3 = layoutQ3;
        this.q4 = layoutQ4;
        this.roomLayout = layoutRoom;
        this.endTime = txtEndTime;
        this.passwordDoor = txtPasswordDoor;
        this.passwordRoom = txtPasswordRoom;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

    @NonNull
    public static DoorRoomBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after a failure it still holds the id of the
        // view that was missing.
        int id = R.id.layout_door;
        LinearLayout layoutDoor = view.findViewById(id);
        if (layoutDoor != null) {
            id = R.id.layout_q1;
            View layoutQ1 = view.findViewById(id);
            if (layoutQ1 != null) {
                // The nested binding is made as soon as its container is found, before the next
                // lookup.
                RoundIconBinding layoutQ1Binding = RoundIconBinding.bind(layoutQ1);
                id = R.id.layout_q2;
                View layoutQ2 = view.findViewById(id);
                if (layoutQ2 != null) {
                    RoundIconBinding layoutQ2Binding = RoundIconBinding.bind(layoutQ2);
                    id = R.id.layout_q3;
                    View layoutQ3 = view.findViewById(id);
                    if (layoutQ3 != null) {
                        RoundIconBinding layoutQ3Binding = RoundIconBinding.bind(layoutQ3);
                        id = R.id.layout_q4;
                        View layoutQ4 = view.findViewById(id);
                        if (layoutQ4 != null) {
                            RoundIconBinding layoutQ4Binding = RoundIconBinding.bind(layoutQ4);
                            id = R.id.layout_room;
                            LinearLayout layoutRoom = view.findViewById(id);
                            if (layoutRoom != null) {
                                id = R.id.txt_end_time;
                                TextView txtEndTime = view.findViewById(id);
                                if (txtEndTime != null) {
                                    id = R.id.txt_password_door;
                                    LoadingTextView txtPasswordDoor = view.findViewById(id);
                                    if (txtPasswordDoor != null) {
                                        id = R.id.txt_password_room;
                                        LoadingTextView txtPasswordRoom = view.findViewById(id);
                                        if (txtPasswordRoom != null) {
                                            // The root must be a NestedScrollView, or this cast
                                            // throws ClassCastException.
                                            return new DoorRoomBinding((NestedScrollView) view, layoutDoor, layoutQ1Binding, layoutQ2Binding, layoutQ3Binding, layoutQ4Binding, layoutRoom, txtEndTime, txtPasswordDoor, txtPasswordRoom);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if txt_end_time is missing,
        // the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
