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


/**
 * Message rows show an unread marker on the title, a see-more hint, and either a picture or the
 * text body.
 */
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
        TextView textView = binding.time;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtTime");
        textView.setText(item.getAddtime());
        // Only is_read == 1 counts as read. Null or any other value is drawn as unread.
        if (isRead != null && isRead == 1) {
            TextView textView3 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.txtTitle");
            textView3.setText(item.getTitle());
        } else {
            // Unread titles get a "●\t" prefix. The span from 0 to 2 covers just the bullet and
            // the tab, so only the marker turns red and the title keeps its normal color.
            SpannableString value = new SpannableString("●\t" + item.getTitle());
            value.setSpan(
                    new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.red)),
                    0, 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView textView2 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.txtTitle");
            textView2.setText(value);
        }
        int type = item.getType();
        // Types 2 and 3 always show see-more. Other types show it only when the url is non-empty.
        if (type == 2 || type == 3) {
            View view = binding.seeMore;
            Intrinsics.checkNotNullExpressionValue(view, "binding.tvSeemore");
            view.setVisibility(View.VISIBLE);
        } else {
            View textView1 = binding.seeMore;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvSeemore");
            textView1.setVisibility(item.getUrl().length() > 0 ? View.VISIBLE : View.GONE);
        }
        // A non-empty picture takes the place of the text body: the image is shown and the content
        // hidden. With no picture it is the other way round.
        if (item.getPicture().length() != 0) {
            View view2 = binding.clip;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.rrcImg");
            view2.setVisibility(View.VISIBLE);
            View textView4 = binding.content;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.txtContent");
            textView4.setVisibility(View.GONE);
            ImageLoadKt.loadImage(binding.image, item.getPicture());
        } else {
            View value3 = binding.clip;
            Intrinsics.checkNotNullExpressionValue(value3, "binding.rrcImg");
            value3.setVisibility(View.GONE);
            View textView5 = binding.content;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.txtContent");
            textView5.setVisibility(View.VISIBLE);
            TextView value2 = binding.content;
            Intrinsics.checkNotNullExpressionValue(value2, "binding.txtContent");
            value2.setText(item.getContent());
        }
    }
}
