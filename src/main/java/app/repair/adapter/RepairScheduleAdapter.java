/*
 * Renders the progress steps of one repair request as a vertical timeline. Each row shows a step's
 * title, date, content, up to three thumbnails and an optional action button. The steps come from
 * the adapter's data. The RepairHistory given to the constructor supplies the request status that,
 * together with each step's status, decides whether the button shows. Row position shapes the
 * timeline: the first row is highlighted, and the last row hides its connecting line.
 */
package app.repair.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.RepairHistory;
import cn.norranix.app.service.entity.RepairSchedule;
import cn.norranix.app.service.ui.adapter.RepairSchedulePreviewImage;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


import org.jetbrains.annotations.NotNull;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.service.binding.FourImageDetailBinding;

import androidx.viewbinding.ViewBinding;

public final class RepairScheduleAdapter extends BindingQuickAdapter<RepairSchedule, FourImageDetailBinding> {
    /**
     * convert reads this history's status on every bind, so a change to it shows only after the
     * rows are rebound.
     */
    public final RepairHistory history;

    public RepairScheduleAdapter(@NotNull RepairHistory info) {
        super(R.layout.item_repair_schedule, null);
        history = info;
    }

    @Override
    public FourImageDetailBinding createBinding(View view) {
        FourImageDetailBinding binding = FourImageDetailBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "FourImageDetailBinding.bind(view)");
        return binding;
    }

    @Override
    public void convert(BaseViewHolder holder, RepairSchedule item) {
        BindingViewHolder<FourImageDetailBinding> bindingHolder = (BindingViewHolder<FourImageDetailBinding>) holder;
        FourImageDetailBinding binding = bindingHolder.binding;
        TextView status = binding.status;
        Intrinsics.checkNotNullExpressionValue(status, "binding.status");
        status.setText(item.getTitle());
        TextView time = binding.time;
        Intrinsics.checkNotNullExpressionValue(time, "binding.time");
        time.setText(item.getDate());
        TextView txtContext = binding.context;
        Intrinsics.checkNotNullExpressionValue(txtContext, "binding.context");
        txtContext.setText(item.getContent());
        // shared by the click listeners of the three images
        RepairSchedulePreviewImage previewImage = new RepairSchedulePreviewImage(item);
        binding.img1.setOnClickListener(new SelectTabZero(previewImage));
        binding.img2.setOnClickListener(new SelectTabOne(previewImage));
        binding.img3.setOnClickListener(new SelectTabTwo(previewImage));

        Integer historyStatus;
        // The button appears only when both the step status and the history status equal 1. A null
        // history status fails the null check before unboxing, so it hides the button instead of
        // throwing. For example, step 1 with history null hides it, and step 1 with history 1
        // shows it.
        if (item.getStatus() == 1 && (historyStatus = history.getStatus()) != null && historyStatus == 1) {
            TextView btn = binding.button;
            Intrinsics.checkNotNullExpressionValue(btn, "binding.button");
            btn.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind. It is given this adapter and the holder
            // rather than the item itself.
            binding.button.setOnClickListener(new ChoiceItemClick(this, bindingHolder));
        } else {
            TextView btn = binding.button;
            Intrinsics.checkNotNullExpressionValue(btn, "binding.button");
            btn.setVisibility(View.GONE);
        }

        // getAdapterPosition is the row's current position. With 4 steps, the row at position 3
        // hides its connector line and rows 0 to 2 show it. Both branches set visibility, so a
        // recycled row always gets the right state.
        if (bindingHolder.getAdapterPosition() == getData().size() - 1) {
            View line = binding.line;
            Intrinsics.checkNotNullExpressionValue(line, "binding.line");
            line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }

        // The first row, position 0, gets the selected dot and accent-colored title, date and
        // content, marking it as the top entry of the timeline.
        if (bindingHolder.getAdapterPosition() == 0) {
            binding.imgPoint.setBackgroundResource(R.drawable.ic_commute_time_sel);
            binding.status.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
            binding.time.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
            binding.context.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
        }

        // With no images, all three image views are hidden and this returns.
        if (item.getImages().isEmpty()) {
            binding.img1.setVisibility(View.GONE);
            binding.img2.setVisibility(View.GONE);
            binding.img3.setVisibility(View.GONE);
            return;
        }
        // With three or more images, only indices 0, 1 and 2 are shown. With 5 images, the fourth
        // and fifth are never loaded.
        if (item.getImages().size() >= 3) {
            ImageView img1 = binding.img1;
            Intrinsics.checkNotNullExpressionValue(img1, "binding.img1");
            img1.setVisibility(View.VISIBLE);
            ImageView img2 = binding.img2;
            Intrinsics.checkNotNullExpressionValue(img2, "binding.img2");
            img2.setVisibility(View.VISIBLE);
            ImageView img3 = binding.img3;
            Intrinsics.checkNotNullExpressionValue(img3, "binding.img3");
            img3.setVisibility(View.VISIBLE);
            // Replacing "upload" with "thumb/dress_200x200" rewrites every occurrence in the URL,
            // so .../upload/a.jpg loads as .../thumb/dress_200x200/a.jpg. img_default stays in the
            // view until Glide finishes loading.
            Glide.with(binding.img1).load(item.getImages().get(0).replace("upload", "thumb/dress_200x200")).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(binding.img1);
            Glide.with(binding.img2).load(item.getImages().get(1).replace("upload", "thumb/dress_200x200")).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(binding.img2);
            Glide.with(binding.img3).load(item.getImages().get(2).replace("upload", "thumb/dress_200x200")).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(binding.img3);
        } else if (item.getImages().size() == 2) {
            ImageView img1 = binding.img1;
            Intrinsics.checkNotNullExpressionValue(img1, "binding.img1");
            img1.setVisibility(View.VISIBLE);
            ImageView img2 = binding.img2;
            Intrinsics.checkNotNullExpressionValue(img2, "binding.img2");
            img2.setVisibility(View.VISIBLE);
            ImageView img3 = binding.img3;
            Intrinsics.checkNotNullExpressionValue(img3, "binding.img3");
            img3.setVisibility(View.GONE);
            Glide.with(binding.img1).load(item.getImages().get(0).replace("upload", "thumb/dress_200x200")).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(binding.img1);
            Glide.with(binding.img2).load(item.getImages().get(1).replace("upload", "thumb/dress_200x200")).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(binding.img2);
        } else if (item.getImages().size() == 1) {
            ImageView img1 = binding.img1;
            Intrinsics.checkNotNullExpressionValue(img1, "binding.img1");
            img1.setVisibility(View.VISIBLE);
            ImageView img2 = binding.img2;
            Intrinsics.checkNotNullExpressionValue(img2, "binding.img2");
            img2.setVisibility(View.GONE);
            ImageView img3 = binding.img3;
            Intrinsics.checkNotNullExpressionValue(img3, "binding.img3");
            img3.setVisibility(View.GONE);
            Glide.with(binding.img1).load(item.getImages().get(0).replace("upload", "thumb/dress_200x200")).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(binding.img1);
        } else {
            ImageView img1 = binding.img1;
            Intrinsics.checkNotNullExpressionValue(img1, "binding.img1");
            img1.setVisibility(View.GONE);
            ImageView img2 = binding.img2;
            Intrinsics.checkNotNullExpressionValue(img2, "binding.img2");
            img2.setVisibility(View.GONE);
            ImageView img3 = binding.img3;
            Intrinsics.checkNotNullExpressionValue(img3, "binding.img3");
            img3.setVisibility(View.GONE);
        }
    }


}
