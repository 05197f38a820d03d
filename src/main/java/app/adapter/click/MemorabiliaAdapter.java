/*
 * Binds MemorabiliaList entries into item_memorabilia_list rows via IconItemBinding. convert loads
 * the icon, shows the add time, and wires the detail text to an AdapterItemClickListener built
 * from this adapter and the holder. It then builds a title in which TagSpan draws the category
 * name as a tag, followed by a tab and the title text. TagSpan draws exactly the characters its
 * span covers, so the category must be appended before the span is set.
 */
package app.adapter.click;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.bellebex.databinding.IconItemBinding;

import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.entity.MemorabiliaList;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class MemorabiliaAdapter extends BindingQuickAdapter<MemorabiliaList, ViewBinding> implements LoadMoreModule {
/****************************************************************************************************
 *        *       *       *       * * * * * *    构  造  函  数    * * * * * *       *       *        *
 ****************************************************************************************************/

    public MemorabiliaAdapter() {
        super(R.layout.item_memorabilia_list, null);
    }

    /****************************************************************************************************
     *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
     ****************************************************************************************************/
    @Override
    public ViewBinding createBinding(View view) {
        IconItemBinding binding = IconItemBinding.bind(view);
        return binding;
    }

    @Override
    public void convert(BaseViewHolder baseHolder, MemorabiliaList item) {
        // Unchecked cast: the holder must be a BindingViewHolder whose binding is the
        // IconItemBinding from createBinding.
        BindingViewHolder<IconItemBinding> holder = (BindingViewHolder<IconItemBinding>) baseHolder;
        MemorabiliaList memorabilia = (MemorabiliaList) item;
        IconItemBinding binding = holder.binding;

        // A new listener is set on every bind, replacing the one left by the previous item in a
        // recycled row, so each click refers to the holder currently shown.
        binding.tvDetail.setOnClickListener(new AdapterItemClickListener(this, holder));
        ImageView ivImg = binding.ivIcon;

        ImageLoadKt.loadImage(ivImg, memorabilia.getTupian());
        binding.tvDate.setText(memorabilia.getAddtime());

        String catName = memorabilia.getCat_text();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(catName);

        // 分类名显示为标签
        TagSpan tagSpan = new TagSpan();
        // The span is set before the title is appended, so it covers only the category.
        // EXCLUSIVE_EXCLUSIVE keeps later appended text out of it. An empty category gives a
        // zero-length EXCLUSIVE_EXCLUSIVE span, which SpannableStringBuilder logs and ignores.
        spannableStringBuilder.setSpan(tagSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The tab is appended after the span was set and lies outside it, which leaves a gap
        // between the drawn tag and the title text.
        spannableStringBuilder.append("\t" + memorabilia.getBiaoti());
        binding.tvTitle.setText(spannableStringBuilder);
    }
}
