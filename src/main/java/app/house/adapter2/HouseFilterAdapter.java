package app.house.adapter2;

import android.util.SparseBooleanArray;

import app.adapter.choice.MultiChoiceAdapter;

import b0.r.b.Intrinsics;

import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Multi-choice filter list driven by checkedStates. Every change ends in updateSelectAllState,
 * which redraws all rows.
 */
public final class HouseFilterAdapter extends MultiChoiceAdapter {
    public HouseFilterAdapter(@NotNull List<String> datas) {
        super(R.layout.item_house_filter, datas);
        Intrinsics.e(datas, "datas");
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Object item, int i) {
        BaseViewHolder helper = baseViewHolder;
        String content = (String) item;
        Intrinsics.e(helper, "helper");
        Intrinsics.e(content, "item");
        helper.setText(R.id.tv_content, content);
    }

    @Override
    public void setSelectedPosition(int position) {
        // Choosing position 0 resets the list to only "all" checked. Any other position flips its
        // own state.
        if (position == 0) {
            this.checkedStates.clear();
            this.checkedStates.put(0, true);
        } else {
            SparseBooleanArray sparseBooleanArray = this.checkedStates;
            sparseBooleanArray.put(position, true ^ sparseBooleanArray.get(position));
        }
        updateSelectAllState();
    }

    // Position 0 is the "all" entry: it is checked whenever no other position is.
    public final void updateSelectAllState() {
        // When checkedStates is empty, nothing is normalised and no position, not even 0, is
        // checked. The list is still redrawn.
        if (this.checkedStates.size() > 0) {
            int size = getItemCount();
            // The scan starts at 1 so the state of position 0 does not count. Example: with {0, 3}
            // checked, turning 3 off leaves nothing else checked, so the state resets to {0}.
            int i = 1;
            boolean isAll = true;
            while (true) {
                if (i >= size) {
                    break;
                }
                if (this.checkedStates.get(i)) {
                    isAll = false;
                    break;
                }
                i++;
            }
            if (isAll) {
                this.checkedStates.clear();
                this.checkedStates.put(0, true);
            } else {
                // Once any other position is checked, "all" is turned off.
                this.checkedStates.put(0, false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectPositions(@NotNull int... position) {
        Intrinsics.e(position, "position");
        if (k.k.c.a.c.d.B(position, 0)) {
            this.checkedStates.clear();
            this.checkedStates.put(0, true);
        } else {
            int[] positions = Arrays.copyOf(position, position.length);
            // Each listed index is flipped, so an index given twice flips back to its starting
            // state.
            for (int index : positions) {
                SparseBooleanArray sparseBooleanArray = this.checkedStates;
                sparseBooleanArray.put(index, true ^ sparseBooleanArray.get(index));
            }
        }
        updateSelectAllState();
    }
}
