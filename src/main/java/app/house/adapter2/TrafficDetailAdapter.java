/*
 * Lays out one card per route line from the Baidu map search SDK (mass transit, walking, driving
 * or biking). Each card shows a header with icon, title, subtitle and minutes, and a nested step
 * list that starts with a start entry and ends with an end entry. When the card root sits in a
 * CoordinatorLayout, a ScrollBehavior is attached that turns vertical nested scrolls of the step
 * list into vertical translation of the shared ViewPager2, clamped between 0 and maxOffset.
 * Crossing half of maxOffset flips one shared isCollapsed flag, which is pushed to every live
 * arrow icon through weak references and reapplied on each bind. Transit lines get a
 * TransitStepAdapter; the other types get a TrafficStepAdapter.
 */
package app.house.adapter2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.TransitStepEntity;
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.HouseRoutesBinding;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TrafficDetailAdapter extends BindingQuickAdapter<RouteLine, HouseRoutesBinding> {
    /**
     * Supplies the start and end names that are formatted into the first and last step entries of
     * every card.
     */
    public final TrafficRoutesRouteParams params;
    public final ViewPager2 viewPager;
    /**
     * True while the pager's translation is below half of maxOffset; one value shared by all cards
     * and shown as the arrow icons' selected state.
     */
    public boolean isCollapsed;
    /**
     * Holds the arrow icon of each created holder, added once per holder; entries whose view has
     * been collected are dropped only while a flip walks the list.
     */
    public final List<WeakReference<View>> itemViews;
    /**
     * Upper limit for the pager's downward translation; ScrollBehavior reads it, but it is never
     * assigned in this class.
     */
    public float maxOffset;

    public TrafficDetailAdapter(@NotNull TrafficRoutesRouteParams params, @NotNull ViewPager2 viewPager) {
        super(R.layout.item_traffic_detail, null);
        this.params = params;
        this.viewPager = viewPager;
        itemViews = new ArrayList();
    }

    @Override
    public HouseRoutesBinding createBinding(@NotNull View view) {
        return HouseRoutesBinding.bind(view);
    }


    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With clipping off, the 30dp side padding stays drawable, so neighbouring items can show
        // beside the current one.
        recyclerView.setClipToPadding(false);
        KotlinExpansionKt.updatePadding(recyclerView, KotlinExpansionKt.dpToPx(30), 0, KotlinExpansionKt.dpToPx(30), 0);

    }

    // Moves the view pager with the nested scroll of an item and flips the arrow icons at half of maxOffset.
    public final class ScrollBehavior extends CoordinatorLayout.Behavior<View> {
        /**
         * Set when a downward pull starts while the list can still scroll toward its top; from
         * then on the pager stays put until a new touch scroll is accepted.
         */
        public boolean isLocked;

        @Override
        public void onNestedPreScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View child, @NotNull View target, int dx, int dy, @NotNull int[] consumed, int type) {
            if (isLocked) {
                return;
            }
            // A positive dy lifts the pager. Example: translation 100 and dy 30 give 70, and all
            // 30 px are consumed so the list does not move. From 10 with dy 30 the result is -20,
            // clamped to 0, and nothing is consumed, so the list still gets the full 30.
            float translationY = viewPager.getTranslationY() - dy;
            if (dy > 0) {
                if (translationY < 0) {
                    translationY = 0;
                    consumed[1] = 0;
                } else {
                    consumed[1] = dy;
                }
                viewPager.setTranslationY(translationY);
            } else if (dy < 0) {
                if (!target.canScrollVertically(-1)) {
                    if (translationY > maxOffset) {
                        translationY = maxOffset;
                        consumed[1] = 0;
                    } else {
                        consumed[1] = dy;
                    }
                } else {
                    // The list still has content above, so it scrolls itself; locking keeps the
                    // following events of this gesture from moving the pager.
                    isLocked = true;
                    translationY = viewPager.getTranslationY();
                    consumed[1] = 0;
                }
                viewPager.setTranslationY(translationY);
            }
            float curY = viewPager.getTranslationY();
            // Example: with maxOffset 400, a translation below 200 counts as collapsed.
            boolean isCollapsed = curY < maxOffset / 2;
            // Views are walked only when the flag actually changes, not on every scroll event.
            if (isCollapsed != TrafficDetailAdapter.this.isCollapsed) {
                TrafficDetailAdapter.this.isCollapsed = isCollapsed;
                Iterator<WeakReference<View>> iterator = itemViews.iterator();
                WeakReference<View> reference;
                View view;
                while (iterator.hasNext()) {
                    reference = iterator.next();
                    view = reference.get();
                    if (view == null) {
                        iterator.remove();
                        continue;
                    }
                    view.setSelected(isCollapsed);
                }
            }
        }

        @Override
        public boolean onStartNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View child, @NotNull View directTargetChild, @NotNull View target, int axes, int type) {
            // Only a purely vertical nested scroll is accepted, so horizontal paging never moves
            // the pager up or down.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
        }

        @Override
        public void onNestedScrollAccepted(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View child, @NotNull View directTargetChild, @NotNull View target, int axes, int type) {
            // Only a new touch scroll clears the lock; a fling that follows a locked gesture
            // arrives as a non-touch type and stays locked.
            if (type == ViewCompat.TYPE_TOUCH) {
                isLocked = false;
            }
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
        HouseRoutesBinding binding = ((BindingViewHolder<HouseRoutesBinding>) holder).binding;
        FrameLayout root = binding.ssvRoot;
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // The behavior is attached only when the root's parent is a CoordinatorLayout; otherwise
        // this card never moves the pager.
        CoordinatorLayout.LayoutParams params = layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null;
        if (params != null) {
            params.setBehavior(new ScrollBehavior());
        }
        // Setting the same params object again makes the view re-read them after the behavior
        // change.
        root.setLayoutParams(layoutParams);
        // Registered once per holder rather than once per bind, so recycled holders add no
        // duplicates.
        itemViews.add(new WeakReference<>(binding.ivArrowIcon));
    }

    // Step item types: 1 start, 2 end, 3 walking/driving/biking step, 4 bus step.
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RouteLine item) {
        HouseRoutesBinding binding = ((BindingViewHolder<HouseRoutesBinding>) holder).binding;
        ImageView arrowIcon = binding.ivArrowIcon;
        // A recycled card may carry a stale state, so the shared flag is applied again here.
        arrowIcon.setSelected(isCollapsed);
        binding.ivArrowIcon.setOnClickListener(new PanelToggleClickListener(TrafficDetailAdapter.this));
        // Anonymous RouteStep instances that carry only a name, formatted from a string resource
        // and the start or end name in params.
        RouteStep start = new RouteStep() {
            {
                setName(String.format(getContext().getString(R.string.start_tips), params.getStartName()));
            }
        };
        RouteStep end = new RouteStep() {
            {
                setName(String.format(getContext().getString(R.string.end_tips), params.getEndName()));
            }
        };
        ArrayList<TransitStepEntity> stepEntities = new ArrayList<>();
        stepEntities.add(new TransitStepEntity(1, start));
        int totalTime = 0;
        // Chooses the transit branch below and TransitStepAdapter at the end, the adapter that
        // handles type 4 bus entries.
        boolean isBus = item instanceof MassTransitRouteLine;
        if (isBus) {
            MassTransitRouteLine transitLine = (MassTransitRouteLine) item;
            totalTime = transitLine.getDuration();
            // Only the first step of each inner list is shown; empty inner lists are skipped.
            List<List<MassTransitRouteLine.TransitStep>> transitSteps = transitLine.getNewSteps();
            int totalStation = 0;
            int totalWalk = 0;
            String startBusStation = "";
            String endBusStation = "";
            for (List<MassTransitRouteLine.TransitStep> steps : transitSteps) {
                if (steps.isEmpty()) {
                    continue;
                }
                MassTransitRouteLine.TransitStep step = steps.get(0);
                // Walking legs add their distance to totalWalk; all other legs are shown only when
                // they carry bus info.
                if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {
                    totalWalk += step.getDistance();
                    stepEntities.add(new TransitStepEntity(3, step));
                } else {
                    if (step.getBusInfo() == null) {
                        continue;
                    }
                    stepEntities.add(new TransitStepEntity(4, step));
                    totalStation += step.getBusInfo().getStopNum();
                    // The first bus name becomes the start, and every bus leg with a start already
                    // set overwrites the end. Example: walk, bus A, walk, bus B gives "A→B"; a
                    // single bus A gives start equal to end, so the title is just "A". With no bus
                    // legs both names stay empty.
                    if (TextUtils.isEmpty(startBusStation)) {
                        startBusStation = step.getBusInfo().getName();
                    }
                    if (!TextUtils.isEmpty(startBusStation)) {
                        endBusStation = step.getBusInfo().getName();
                    }
                }
            }
            TextView title = binding.title;
            if (!startBusStation.equals(endBusStation)) {
                StringBuilder sb = new StringBuilder();
                sb.append(startBusStation);
                sb.append("→");
                sb.append(endBusStation);
                title.setText(sb.toString());
            } else {
                title.setText(startBusStation);
            }
            TextView subTitle = binding.subTitle;
            String subTitleTips = getContext().getString(R.string.traffic_gongjiao_sub_title);
            // Fills the subtitle with the summed stop count and the summed walking distance.
            String format = String.format(subTitleTips, totalStation, totalWalk);
            subTitle.setText(format);
            ImageView wayIcon = binding.wayIcon;
            wayIcon.setImageResource(R.drawable.ic_commute_gj_normal);
        } else if (item instanceof WalkingRouteLine) {
            WalkingRouteLine walkingRouteLine = (WalkingRouteLine) item;
            totalTime = walkingRouteLine.getDuration();
            // Filled into the total_meter pattern for the subtitle.
            int distance = walkingRouteLine.getDistance();
            ImageView wayIcon = binding.wayIcon;
            wayIcon.setImageResource(R.drawable.ic_commute_bx_normal);
            binding.title.setText(KotlinExpansionKt.getStringRes(R.string.walk));
            TextView subTitle = binding.subTitle;
            String subTitleTips = getContext().getString(R.string.total_meter);
            String format = String.format(subTitleTips, distance);
            subTitle.setText(format);
            List<WalkingRouteLine.WalkingStep> allStep = walkingRouteLine.getAllStep();
            for (WalkingRouteLine.WalkingStep step : allStep) {
                stepEntities.add(new TransitStepEntity(3, step));
            }
        } else if (item instanceof DrivingRouteLine) {
            DrivingRouteLine drivingLine = (DrivingRouteLine) item;
            totalTime = drivingLine.getDuration();
            int distance = drivingLine.getDistance();
            ImageView wayIcon = binding.wayIcon;
            wayIcon.setImageResource(R.drawable.ic_commute_jc_normal);
            binding.title.setText(KotlinExpansionKt.getStringRes(R.string.drive));
            TextView subTitle = binding.subTitle;
            String subTitleTips = getContext().getString(R.string.total_meter);
            String format = String.format(subTitleTips, distance);
            subTitle.setText(format);
            List<DrivingRouteLine.DrivingStep> allStep = drivingLine.getAllStep();
            for (DrivingRouteLine.DrivingStep step : allStep) {
                stepEntities.add(new TransitStepEntity(3, step));
            }
        } else if (item instanceof BikingRouteLine) {
            BikingRouteLine bikingRouteLine = (BikingRouteLine) item;
            totalTime = bikingRouteLine.getDuration();
            int distance = bikingRouteLine.getDistance();
            ImageView wayIcon = binding.wayIcon;
            wayIcon.setImageResource(R.drawable.ic_commute_qx_normal);
            binding.title.setText(KotlinExpansionKt.getStringRes(R.string.cycling));
            TextView subTitle = binding.subTitle;
            String subTitleTips = getContext().getString(R.string.total_meter);
            String format = String.format(subTitleTips, distance);
            subTitle.setText(format);
            List<BikingRouteLine.BikingStep> allStep = bikingRouteLine.getAllStep();
            for (BikingRouteLine.BikingStep step : allStep) {
                stepEntities.add(new TransitStepEntity(3, step));
            }
        }
        TextView time = binding.time;
        // Integer division truncates, e.g. 150 gives 2. A RouteLine of none of the four types
        // leaves the header views untouched and shows 0.
        time.setText(String.valueOf(totalTime / 60));

        stepEntities.add(new TransitStepEntity(2, end));

        RecyclerView content = binding.routesContent;
        // A fresh step adapter is built on every bind from this card's entity list.
        BaseQuickAdapter adapter = isBus ? new TransitStepAdapter(stepEntities) : new TrafficStepAdapter(stepEntities);
        content.setAdapter(adapter);
    }


}
