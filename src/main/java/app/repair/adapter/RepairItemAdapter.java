/*
 * Binds repair categories to selectable rows that show an icon and a name. Selection lives in the
 * public selectedItem field. convert reads it while binding, so the highlight follows whatever
 * value the field holds when a row is bound.
 */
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.service.binding.IconTitleItemBinding;

import androidx.viewbinding.ViewBinding;

public final class RepairItemAdapter extends BindingQuickAdapter<RepairItem, IconTitleItemBinding> {

    public RepairItemAdapter() {
        super(R.layout.item_repair_item, null);
    }

    /**
     * Current selected item.
     */
    @Nullable
    public RepairItem selectedItem;

    @Override
    public IconTitleItemBinding createBinding(View view) {
        IconTitleItemBinding binding = IconTitleItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "IconTitleItemBinding.bind(view)");
        return binding;
    }

    @Override
    public void convert(BaseViewHolder holder, RepairItem item) {
        BindingViewHolder<IconTitleItemBinding> bindingHolder = (BindingViewHolder<IconTitleItemBinding>) holder;
        IconTitleItemBinding binding = bindingHolder.binding;
        // getIcon goes straight to setImageResource, so it must hold a drawable resource id.
        binding.imgIcon.setImageResource(item.getIcon());
        TextView txtTitle = binding.txtTitle;
        Intrinsics.checkNotNullExpressionValue(txtTitle, "binding.txtTitle");
        txtTitle.setText(item.getName());
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Intrinsics.areEqual compares by equals and treats two nulls as equal. With selectedItem
        // null, no row is selected. Setting selectedItem changes no visible row until the rows are
        // bound again.
        root.setSelected(Intrinsics.areEqual(selectedItem, item));
    }
}
