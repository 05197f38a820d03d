/*
 * Binds message rows: the time, a title with an unread marker, an optional see-more hint, and
 * either a picture or the text body. Only an is_read value of exactly 1 counts as read. Each
 * branch sets the visibility of both alternatives, so a recycled row never keeps the previous
 * message's state.
 */
package app.mine.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.entity.MessageList;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import app.mine.binding.ImageTextCardBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;


public final class MessageListAdapter extends BindingQuickAdapter<MessageList, ImageTextCardBinding> implements LoadMoreModule {

    public MessageListAdapter() {
        super(R.layout.item_list_message, null);
    }

    @Override
    public ImageTextCardBinding createBinding(View view) {
        ImageTextCardBinding binding = ImageTextCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListMessageBinding.bind(view)");
        return binding;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageList messageList) {
        BindingViewHolder holder = (BindingViewHolder) baseViewHolder;
        MessageList item = messageList;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageTextCardBinding binding = (ImageTextCardBinding) holder.binding;
        Integer isRead = item.is_read();
        TextView txtTime = binding.time;
        Intrinsics.checkNotNullExpressionValue(txtTime, "binding.txtTime");
        txtTime.setText(item.getAddtime());
        // A null is_read falls into the unread branch.
        if (isRead != null && isRead == 1) {
            TextView txtTitle = binding.title;
            Intrinsics.checkNotNullExpressionValue(txtTitle, "binding.txtTitle");
            txtTitle.setText(item.getTitle());
        } else {
            // The prefix is the dot plus a tab. The span covers indices 0 to 2 (end exclusive), so
            // only those two characters take R.color.red. Example: the title "Notice" becomes
            // "●\tNotice", with only "●\t" colored.
            SpannableString value = new SpannableString("●\t" + item.getTitle());
            value.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.red)),
                    0, 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView txtTitle = binding.title;
            Intrinsics.checkNotNullExpressionValue(txtTitle, "binding.txtTitle");
            txtTitle.setText(value);
        }
        int type = item.getType();
        // Types 2 and 3 always show the see-more hint. Other types show it only when the url is
        // non-empty, so getUrl() must not be null there.
        if (type == 2 || type == 3) {
            View tvSeemore = binding.seeMore;
            Intrinsics.checkNotNullExpressionValue(tvSeemore, "binding.tvSeemore");
            tvSeemore.setVisibility(View.VISIBLE);
        } else {
            View tvSeemore = binding.seeMore;
            Intrinsics.checkNotNullExpressionValue(tvSeemore, "binding.tvSeemore");
            tvSeemore.setVisibility(item.getUrl().length() > 0 ? View.VISIBLE : View.GONE);
        }
        // A non-empty picture path puts the row in image mode and hides the text body. An empty
        // path hides the image container and shows the content text. getPicture() must not be
        // null.
        if (item.getPicture().length() != 0) {
            View rrcImg = binding.clip;
            Intrinsics.checkNotNullExpressionValue(rrcImg, "binding.rrcImg");
            rrcImg.setVisibility(View.VISIBLE);
            View txtContent = binding.content;
            Intrinsics.checkNotNullExpressionValue(txtContent, "binding.txtContent");
            txtContent.setVisibility(View.GONE);
            ImageLoadKt.loadImage(binding.image, item.getPicture());
        } else {
            View rrcImg = binding.clip;
            Intrinsics.checkNotNullExpressionValue(rrcImg, "binding.rrcImg");
            rrcImg.setVisibility(View.GONE);
            View contentView = binding.content;
            Intrinsics.checkNotNullExpressionValue(contentView, "binding.txtContent");
            contentView.setVisibility(View.VISIBLE);
            TextView txtContent = binding.content;
            Intrinsics.checkNotNullExpressionValue(txtContent, "binding.txtContent");
            txtContent.setText(item.getContent());
        }
    }
}
