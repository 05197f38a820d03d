/*
 * Binds ScoreDetail records into item_list_jifen_jifen rows via PointsRecordBinding, showing the
 * content text, the add time and the points value. The points colour depends on the record type
 * and is set on every bind.
 */
package app.adapter.click;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.bellebex.databinding.PointsRecordBinding;

import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.entity.ScoreDetail;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ScoreDetailAdapter extends BindingQuickAdapter<ScoreDetail, ViewBinding> implements LoadMoreModule {
/****************************************************************************************************
 *        *       *       *       * * * * * *    构  造  函  数    * * * * * *       *       *        *
 ****************************************************************************************************/


    public ScoreDetailAdapter() {
        super(R.layout.item_list_jifen_jifen, null);
    }

    /****************************************************************************************************
     *        *       *       *       * * * * * *   显  示  数  据   * * * * * *       *       *        *
     ****************************************************************************************************/

    @Override
    public ViewBinding createBinding(View view) {
        PointsRecordBinding binding = PointsRecordBinding.bind(view);
        return binding;
    }

    @Override
    public void convert(BaseViewHolder helper, ScoreDetail item) {
        // The holder must carry the PointsRecordBinding from createBinding and the item must be a
        // ScoreDetail, or the cast fails.
        PointsRecordBinding binding = (PointsRecordBinding) ((BindingViewHolder<?>) helper).binding;
        ScoreDetail scoreDetail = (ScoreDetail) item;

        binding.txtTitle.setText(scoreDetail.getNeirong());
        binding.txtDate.setText(scoreDetail.getAddtime());
        binding.txtJifen.setText(scoreDetail.getJifen());
        // Type 1 gets the accent colour and every other value, including 0, gets dark gray. Both
        // branches set a colour, so a recycled row never keeps the previous item's colour.
        binding.txtJifen.setTextColor(KotlinExpansionKt.getColor(scoreDetail.getType() == 1 ? R.color.colorAccent : R.color.text_dark_gray));
    }
}
