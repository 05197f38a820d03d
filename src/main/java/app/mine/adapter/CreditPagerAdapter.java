/*
 * Pages a ViewPager through credit entries, one scrollable page per CreditInfo showing its title,
 * content and a nested question list. Each page is inflated on demand in instantiateItem, added to
 * the container and returned as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes the same view. The inner CreditQaAdapter binds each NameValue pair of a
 * page's list into a title-and-content row.
 */
package app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.mine.R;
import cn.norranix.app.mine.entity.CreditInfo;

import app.mine.binding.QaListBinding;
import app.mine.binding.TitleContentBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreditPagerAdapter extends PagerAdapter {

    /**
     * Stored by reference from the constructor. getCount reads its size on every call, so the
     * pager must be notified whenever this list changes.
     */
    public final List<CreditInfo> creditList;

    @Override
    public int getCount() {
        return creditList.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key returned by instantiateItem is the page's root view itself, so an identity check
        // is enough.
        return view == object;
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup viewGroup, int pos) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");

        // Inflating with attachToRoot false takes layout params from the container without adding
        // the view; the explicit addView below does the adding.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        QaListBinding binding = QaListBinding.bind(
                inflater.inflate(R.layout.item_viewpager_user_credit, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(binding, "ItemViewpagerUserCreditB\u2026          false\n        )");
        // pos indexes creditList directly; the pager asks only for positions 0 to getCount() - 1.
        CreditInfo item = creditList.get(pos);
        binding.title.setText(item.getTitle());
        binding.content.setText(item.getContent());
        viewGroup.addView(binding.rootView);

        RecyclerView recyclerView = binding.qa;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvQA");
        // Each page gets its own list adapter. item.getList() may be null, which the inner
        // constructor accepts.
        recyclerView.setAdapter(new CreditQaAdapter(item.getList()));
        NestedScrollView root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The cast holds because instantiateItem returns only views, and this removes exactly the
        // view that was added.
        container.removeView((View) object);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing pager adapter.
     */
    public final class CreditQaAdapter extends BindingQuickAdapter<NameValue, TitleContentBinding> {

        public CreditQaAdapter(@Nullable List<NameValue> list) {
            super(R.layout.item_credit_qa, list);
        }

        @Override
        public TitleContentBinding createBinding(View view) {
            TitleContentBinding binding = TitleContentBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemCreditQaBinding.bind(view)");
            return binding;
        }

        @Override
        protected void convert(BaseViewHolder bindingViewHolder, NameValue nameValue) {
            // Needs the base adapter to create BindingViewHolder instances, as in the outer list
            // adapters.
            BindingViewHolder<TitleContentBinding> helper = (BindingViewHolder<TitleContentBinding>) bindingViewHolder;
            NameValue item = nameValue;
            Intrinsics.checkNotNullParameter(helper, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            TitleContentBinding binding = helper.binding;
            TextView title = binding.title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.tvTitle");
            title.setText(item.getName());
            TextView content = binding.content;
            Intrinsics.checkNotNullExpressionValue(content, "binding.tvContent");
            content.setText(item.getVal());
        }
    }

    public CreditPagerAdapter(@NotNull Context context, @NotNull List<CreditInfo> list) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.creditList = list;
    }
}
