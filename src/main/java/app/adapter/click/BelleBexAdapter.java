package app.adapter.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.bellebex.databinding.CountdownItemBinding;

import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.entity.BellebexList;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds BellebexList items into the item_mo_life layout, where each row shows an image, a title and
 * a labelled time.
 */
public final class BelleBexAdapter extends BindingQuickAdapter<BellebexList, ViewBinding> implements LoadMoreModule {
/****************************************************************************************************
 *        *       *       *       * * * * * *    构  造  函  数    * * * * * *       *       *        *
 ****************************************************************************************************/


    public BelleBexAdapter() {
        super(R.layout.item_mo_life, null);
    }

    /****************************************************************************************************
     *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
     ****************************************************************************************************/

    @Override
    public ViewBinding createBinding(View view) {
        // Visibility is set only once, here, when the binding is created. convert never touches
        // these five views, so they stay hidden on every recycled row.
        CountdownItemBinding binding = CountdownItemBinding.bind(view);
        // 1. 处理 tvLiulan
        View tvLiulan = binding.tvLiulan;
        tvLiulan.setVisibility(View.GONE);

        // 2. 处理 groupTimeCountdown
        Group groupTimeCountdown = binding.groupTimeCountdown;
        groupTimeCountdown.setVisibility(View.GONE);

        // 3. 处理 tvEndTips
        View tvEndTips = binding.tvEndTips;
        tvEndTips.setVisibility(View.GONE);

        // 4. 处理 tvPrice
        View tvPrice = binding.tvPrice;
        tvPrice.setVisibility(View.GONE);

        // 5. 处理 ivPrice
        View ivPrice = binding.ivPrice;
        ivPrice.setVisibility(View.GONE);
        return binding;

    }

    @Override
    public void convert(BaseViewHolder holder, BellebexList item) {
        // The holder must be a BindingViewHolder whose binding came from createBinding, and the
        // item must be a BellebexList; anything else fails the cast.
        CountdownItemBinding binding = (CountdownItemBinding) ((BindingViewHolder<?>) holder).binding;
        // The time line is the R.string.time text, then ": ", then the raw value. A null time
        // prints as the text null.
        BellebexList bellebexList = (BellebexList) item;
        // 加载图片
        ImageView ivImg = binding.ivImg;
        ImageLoadKt.loadImage(ivImg, bellebexList.getDaiBiaoTu());
        // 获取 TextView 对象
        TextView titleTextView = binding.tvTitle;
        // 设置标题文本
        titleTextView.setText(bellebexList.getTitle());
        // 获取 TextView 对象
        TextView timeTextView = binding.tvTime;

        // 获取时间
        String time = bellebexList.getTime();
        // 设置时间文本
        timeTextView.setText(KotlinExpansionKt.getStringRes(R.string.time) + ": " +  time);
    }
}
