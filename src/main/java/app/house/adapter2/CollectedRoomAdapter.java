/*
 * Binds collected-room rows for a multi-choice list with load-more support. Each bind hides the
 * top strip, wires the info area and the contact button to click handlers built from this adapter
 * and the holder, fills image, title, description and rent, and slides the row to match expanded.
 */
package app.house.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;


import app.adapter.choice.MultiChoiceAdapter;
import app.nav.ReflectUtils;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.HouseHistoryList;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CollectedRoomAdapter extends MultiChoiceAdapter<HouseHistoryList> implements LoadMoreModule {

    /**
     * When true, bound rows are slid right by 70dp. It takes effect on a row only when convertItem
     * next runs for that row.
     */
    public boolean expanded;

    public CollectedRoomAdapter() {
        super(R.layout.item_collect_room, null);
    }

    @Override
    public void convertItem(BaseViewHolder helper, HouseHistoryList houseHistory, int position) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(houseHistory, "item");

        View view = helper.getView(R.id.ll_top);

        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }

        helper.getView(R.id.ll_apartment_info).setOnClickListener(new QuickItemClickListener(this, helper));
        helper.getView(R.id.tv_contact).setOnClickListener(new QuickChildClickListener(this, helper));

        View rowView = helper.getView(R.id.ll_root);
        // The translation checks keep a rebind from restarting an animation that is already at its
        // end position.
        if (expanded && rowView.getTranslationX() == 0.0f) {
            ObjectAnimator.ofFloat(rowView, "translationX", 0.0f, ReflectUtils.dp2px(70.0f)).start();
        } else if (!expanded && rowView.getTranslationX() != 0.0f) {
            ObjectAnimator.ofFloat(rowView, "translationX", rowView.getTranslationX(), 0.0f).start();
        }

        ImageLoadKt.loadImage((ImageView) helper.getView(R.id.iv_icon), houseHistory.getImages());
        helper.setText(R.id.tv_room_title, houseHistory.getTitle());
        // Floor, area and orientation are joined with three tab characters between each pair.
        helper.setText(R.id.tv_room_desc, houseHistory.getLouCeng() + "\t\t\t" + houseHistory.getMianJi() + "\t\t\t" + houseHistory.getChaoXiang());
        helper.setText(R.id.tv_room_price, houseHistory.getZuJin());
    }
}
