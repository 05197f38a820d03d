/*
 * Renders the step list of a walking, driving or biking route. Each TransitStepEntity's item type
 * selects a row layout. Start and end rows show the step name in tv_title, and step rows show the
 * step's instructions in tv_desc.
 */
package app.house.adapter2;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.TransitStepEntity;

import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// Item types: 1 start, 2 end, 3 walking/driving/biking step.
public final class TrafficStepAdapter extends BaseMultiItemQuickAdapter<TransitStepEntity, BaseViewHolder> {
    public TrafficStepAdapter(@NotNull List<TransitStepEntity> data) {
        super(data);
        // No layout is registered for type 4, so bus entries must go to TransitStepAdapter
        // instead.
        addItemType(1, R.layout.item_traffic_transit_start_detail);
        addItemType(2, R.layout.item_traffic_transit_end_detail);
        addItemType(3, R.layout.item_traffic_other_detail);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull TransitStepEntity entity) {
        Object data = entity.getData();
        int type = entity.getItemType();
        switch (type) {
            case 1:
            case 2:
                // Start and end entries hold a RouteStep that carries only a name.
                baseViewHolder.setText(R.id.tv_title, ((RouteStep) data).getName());
                break;
            case 3:
                // Any other kind of data leaves tv_desc as the layout or an earlier binding set
                // it.
                if (data instanceof WalkingRouteLine.WalkingStep) {
                    baseViewHolder.setText(R.id.tv_desc, ((WalkingRouteLine.WalkingStep) data).getInstructions());
                } else if (data instanceof DrivingRouteLine.DrivingStep) {
                    baseViewHolder.setText(R.id.tv_desc, ((DrivingRouteLine.DrivingStep) data).getInstructions());
                } else if (data instanceof BikingRouteLine.BikingStep) {
                    baseViewHolder.setText(R.id.tv_desc, ((BikingRouteLine.BikingStep) data).getInstructions());
                }
                break;

        }

    }


}
