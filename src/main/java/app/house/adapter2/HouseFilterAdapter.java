/*
 * Keeps a multi-select filter list where position 0 acts as an "all" entry that excludes every
 * other choice. Taps go through setSelectedPosition and programmatic picks through
 * selectPositions. Both edit the shared SparseBooleanArray of selected positions and then call
 * updateSelectAllState, which works out the state of position 0 again and refreshes the list. Each
 * row shows its string in tv_content.
 */
package app.house.adapter2;

import android.util.SparseBooleanArray;

import app.adapter.choice.MultiChoiceAdapter;
import app.adapter.choice.SingleChoiceAdapter;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HouseFilterAdapter extends MultiChoiceAdapter<String> {
    public HouseFilterAdapter(@NotNull List<String> datas) {
        // Hands the superclass a copy of the list, so later changes to the caller's list do not
        // change the rows.
        super(R.layout.item_house_filter, new java.util.ArrayList<>(datas));
        Intrinsics.checkNotNullParameter(datas, "datas");
    }

    @Override
    public void convertItem(BaseViewHolder helper, String content, int i) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(content, "item");
        helper.setText(R.id.tv_content, content);
    }

    @Override
    public void setSelectedPosition(int position) {
        // Choosing position 0 wipes every other choice, while any other position is toggled; e.g.
        // with {0} checked, tapping 2 gives {0, 2} before updateSelectAllState turns 0 off.
        if (position == 0) {
            ((SingleChoiceAdapter<?>) this).getSelectedPositions().clear();
            ((SingleChoiceAdapter<?>) this).getSelectedPositions().put(0, true);
        } else {
            SparseBooleanArray sparseBooleanArray = ((SingleChoiceAdapter<?>) this).getSelectedPositions();
            sparseBooleanArray.put(position, true ^ sparseBooleanArray.get(position));
        }
        updateSelectAllState();
    }

    // Position 0 is the "all" entry: it is checked whenever no other position is.
    public final void updateSelectAllState() {
        // size() counts stored keys, including ones stored as false, so the check is skipped only
        // when the map holds no entries at all; the list is refreshed either way.
        if (((SingleChoiceAdapter<?>) this).getSelectedPositions().size() > 0) {
            int size = getItemCount();
            // The scan starts at 1 so the "all" entry itself is not counted as another choice.
            int i = 1;
            boolean isAll = true;
            while (true) {
                if (i >= size) {
                    break;
                }
                if (((SingleChoiceAdapter<?>) this).getSelectedPositions().get(i)) {
                    isAll = false;
                    break;
                }
                i++;
            }
            // When no other position is checked, the map is reset to hold just 0; e.g. unchecking
            // the last chosen position 2 leaves {0:false, 2:false}, which becomes {0:true}.
            if (isAll) {
                ((SingleChoiceAdapter<?>) this).getSelectedPositions().clear();
                ((SingleChoiceAdapter<?>) this).getSelectedPositions().put(0, true);
            } else {
                ((SingleChoiceAdapter<?>) this).getSelectedPositions().put(0, false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectPositions(@NotNull int... position) {
        Intrinsics.checkNotNullParameter(position, "position");
        // A 0 anywhere in the arguments wins over the rest. Otherwise each index is toggled in
        // turn, so an index given twice ends unchanged.
        if (ArraysKt.contains(position, 0)) {
            ((SingleChoiceAdapter<?>) this).getSelectedPositions().clear();
            ((SingleChoiceAdapter<?>) this).getSelectedPositions().put(0, true);
        } else {
            int[] positions = Arrays.copyOf(position, position.length);
            for (int index : positions) {
                SparseBooleanArray sparseBooleanArray = ((SingleChoiceAdapter<?>) this).getSelectedPositions();
                sparseBooleanArray.put(index, true ^ sparseBooleanArray.get(index));
            }
        }
        updateSelectAllState();
    }
}
