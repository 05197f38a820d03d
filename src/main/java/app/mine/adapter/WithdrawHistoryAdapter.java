/*
 * Binds WithdrawList entries to rows of the item_withdraw_history layout in a list that can load
 * more pages. createBinding wraps each row view in a BankItemBinding, and convert then fills that
 * binding for one entry. convert sets the bank image, shows or hides the tag and arrow from
 * tuizuId and status, picks a status label and colour, and writes the bank name, bank id, amount,
 * order line and time. Status drives both the label and the arrow, so changes to the status codes
 * must be made in both places.
 */
package app.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.service.entity.WithdrawList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.mine.binding.BankItemBinding;

import org.jetbrains.annotations.NotNull;

public final class WithdrawHistoryAdapter extends BindingQuickAdapter<WithdrawList, BankItemBinding> implements LoadMoreModule {
   public WithdrawHistoryAdapter() {
      super(R.layout.item_withdraw_history, null);
   }

   @Override
   @NotNull
   public BankItemBinding createBinding(@NotNull View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The binding is built from the row view it is given, so the row layout must contain every
      // view the binding exposes.
      BankItemBinding binding = BankItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "BankItemBinding.bind(view)");
      return binding;
   }

   @Override
   public void convert(@NotNull BaseViewHolder viewHolder, @NotNull WithdrawList entry) {
      // The entry must be a WithdrawList and the holder's binding an BankItemBinding,
      // or these casts throw ClassCastException.
      BindingViewHolder holder = (BindingViewHolder) viewHolder;
      WithdrawList item = entry;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      BankItemBinding binding = (BankItemBinding)holder.binding;
      ImageView imageView = binding.ivImg;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImg");
      // Image loading is left to loadWellBanner, which is passed the entry's image value
      // unchanged.
      ImageLoadKt.loadWellBanner(imageView, item.getImage());
      TextView rentoutTag = binding.tvRentoutTag;
      Intrinsics.checkNotNullExpressionValue(rentoutTag, "binding.tvRentoutTag");
      // The tag hides only when tuizuId is exactly 0, so a null id still shows it.
      rentoutTag.setVisibility(item.getTuizuId() == null || item.getTuizuId() != 0 ? View.VISIBLE : View.GONE);
      imageView = binding.ivArrow;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivArrow");
      // The arrow needs the tag's condition and also status 2. For example, tuizuId 5 with status
      // 2 shows it, tuizuId 5 with status 1 hides it, and tuizuId 0 hides it whatever the status.
      imageView.setVisibility((item.getTuizuId() == null || item.getTuizuId() != 0) && item.getStatus() != null && item.getStatus() == 2 ? View.VISIBLE : View.GONE);
      Integer status = item.getStatus();
      // Status 0 gives processing in the accent colour and 1 gives succeed in green. Every other
      // value, null and 2 included, falls through to failed in red.
      if (status == null || status != 0) {
         if (status == null || status != 1) {
            TextView statusView = binding.tvStatus;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.tvStatus");
            statusView.setText(KotlinExpansionKt.getStringRes(R.string.withdraw_failed));
            binding.tvStatus.setTextColor(KotlinExpansionKt.getColor(R.color.red));
         } else {
            TextView statusView = binding.tvStatus;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.tvStatus");
            statusView.setText(KotlinExpansionKt.getStringRes(R.string.withdraw_succeed));
            binding.tvStatus.setTextColor(KotlinExpansionKt.getColor(R.color.green));
         }
      } else {
         TextView statusView = binding.tvStatus;
         Intrinsics.checkNotNullExpressionValue(statusView, "binding.tvStatus");
         statusView.setText(KotlinExpansionKt.getStringRes(R.string.processing));
         binding.tvStatus.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
      }

      binding.tvBankname.setText(item.getBankName());
      TextView textView = binding.tvBankId;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvBankId");
      textView.setText(item.getBankId());
      textView = binding.tvMoney;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMoney");
      textView.setText(item.getMoney());
      TextView orderView = binding.tvOrder;
      // The order line is the order_num string, then the colon string, then orderId. StringBuilder
      // appends a null orderId as the text "null".
      StringBuilder orderText = (new StringBuilder()).append((CharSequence)KotlinExpansionKt.getStringRes(R.string.order_num));
      String colon = KotlinExpansionKt.getStringRes(R.string.colon);
      Intrinsics.checkNotNullExpressionValue(orderView, "binding.tvOrder");
      orderView.setText(orderText.append((CharSequence)colon).append((CharSequence)item.getOrderId()).toString());
      textView = binding.tvTime;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTime");
      textView.setText(item.getAddTime());
   }
}
