package app.repair.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.RepairItem;

import org.jetbrains.annotations.Nullable;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.service.binding.ItemRepairItemBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Lists repair categories. The root view's selected state marks the row that equals selectedItem.
 */
public final class RepairItemAdapter extends BindingQuickAdapter<RepairItem, BindingViewHolder<ItemRepairItemBinding>> {

    public RepairItemAdapter() {
        super(R.layout.item_repair_item, null);
    }

    /**
     * Current selected item.
     */
    @Nullable
    public RepairItem selectedItem;

    @Override
    public ViewBinding createBinding(View view) {
        ItemRepairItemBinding binding = ItemRepairItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemRepairItemBinding.bind(view)");
        return binding;
    }

    @Override
    public void convert(BindingViewHolder<ItemRepairItemBinding> bindingHolder, RepairItem item) {
        ItemRepairItemBinding binding = bindingHolder.binding;
        binding.icon.setImageResource(item.getIcon());
        TextView txtTitle = binding.txtTitle;
        Intrinsics.checkNotNullExpressionValue(txtTitle, "binding.txtTitle");
        txtTitle.setText(item.getName());
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // areEqual relies on RepairItem.equals, and a null selectedItem leaves every row
        // unselected. Assigning selectedItem does not redraw rows, so the adapter must be notified
        // afterwards.
        root.setSelected(Intrinsics.areEqual(selectedItem, item));
    }
}
