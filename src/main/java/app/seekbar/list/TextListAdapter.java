/*
 * Backs a RecyclerView list of strings in which each row is a centred TextView built in code from
 * the adapter's height, background, text size and colour fields. Tapping a row reports its
 * position and string to the select listener. The style fields are read only when rows are
 * created, so rows made before a change keep the old values.
 */
package app.seekbar.list;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.seekbar.OnItemSelectListener;

public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; clicks are then ignored.
     */
    public OnItemSelectListener listener;
    public int itemHeight;
    public int itemBackground;
    public int textSize;
    public int textColor;
    /**
     * The adapter sees edits to this list only after one of its notify methods is called.
     */
    public List<String> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        TextView textView = new TextView(viewGroup.getContext());
        // Rows fill the parent's width at a fixed height of itemHeight pixels.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.itemHeight);
        textView.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) reads the value as scaled pixels.
        textView.setTextSize((float) this.textSize);
        textView.setBackgroundResource(this.itemBackground);
        textView.setTextColor(textColor);
        textView.setLayoutParams(layoutParams);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, since rows
                // can move after binding; NO_POSITION covers a row that has been removed or awaits
                // layout.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemSelected(pos, items.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
