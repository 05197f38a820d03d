/*
 * LiveData observer for TrafficFilterView. Kind 1 moves the right cursor of the travel time
 * seekbar to a posted duration. Kind 0 takes a mode value, resets all four commute icons to their
 * normal images and then switches exactly one to its selected image. Mode 4 selects drive, 1 bus,
 * 2 riding and 3 walk, while null or any other value leaves every icon normal.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.app.house.ui.view.TrafficFilterView;
import cn.norranix.coresdk.widgets.ProgressSeekbar;

public final class TrafficModeObserver<T> implements Observer<T>
{
    /**
     * Chooses between the duration seekbar (1) and the commute icons (0).
     */
    public final int kind;
    public final Object host;
    
    @Override
    public final void onChanged(final T t) {
        switch (this.kind) {
            case 1: {
                final Integer duration = (Integer)t;
                final ProgressSeekbar progressSeekbar = ((TrafficFilterView)this.host).getBinding().trafficTimeSeekbar;
                // Throws if a null duration was posted, before it is unboxed for
                // setRightSelection.
                Intrinsics.checkNotNullExpressionValue(duration, "it");
                progressSeekbar.setRightSelection(duration);
                break;
            }
            case 0: {
                // All icons are reset first, so a change from bus to walk leaves only the walk
                // icon selected.
                final Integer mode = (Integer)t;
                ((TrafficFilterView)this.host).getBinding().driveIcon.setImageResource(R.drawable.ic_commute_drive_normal);
                ((TrafficFilterView)this.host).getBinding().busIcon.setImageResource(R.drawable.ic_commute_bus_normal);
                ((TrafficFilterView)this.host).getBinding().ridingIcon.setImageResource(R.drawable.ic_commute_riding_normal);
                ((TrafficFilterView)this.host).getBinding().walkIcon.setImageResource(R.drawable.ic_commute_walk_normal);
                // highlight the icon of the chosen commute mode
                if (mode != null && mode.intValue() == 4) {
                    ((TrafficFilterView)this.host).getBinding().driveIcon.setImageResource(R.drawable.ic_commute_drive_select);
                }
                else if (mode != null && mode.intValue() == 1) {
                    ((TrafficFilterView)this.host).getBinding().busIcon.setImageResource(R.drawable.ic_commute_bus_select);
                }
                else if (mode != null && mode.intValue() == 2) {
                    ((TrafficFilterView)this.host).getBinding().ridingIcon.setImageResource(R.drawable.ic_commute_riding_select);
                }
                else if (mode != null && mode.intValue() == 3) {
                    ((TrafficFilterView)this.host).getBinding().walkIcon.setImageResource(R.drawable.ic_commute_walk_select);
                }
                // For mode 5, or for a null mode, none of the branches run and all four icons stay
                // normal.
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public TrafficModeObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
