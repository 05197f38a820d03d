/*
 * Handles item clicks in the coupon list. When the fragment's status is anything other than 1, it
 * shows a short toast with the coupon-use tip; with status 1 a click does nothing here. The
 * adapter, view and position are only null-checked.
 */
package app.mine.coupon;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.ui.fragment.CouponFragment;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class CouponUseClickListener implements OnItemClickListener {
   @Override
   public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
      Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
      // For example, status 0 or 2 shows the toast.
      if (this.fragment.getStatus() != 1) {
         Toast.makeText(this.fragment.getContext(), KotlinExpansionKt.getStringRes(R.string.coupon_use_tips), Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * The fragment supplies both the status that is tested and the context the toast uses.
    */
   public final CouponFragment fragment;

   public CouponUseClickListener(CouponFragment fragment) {
      this.fragment = fragment;
   }
}
