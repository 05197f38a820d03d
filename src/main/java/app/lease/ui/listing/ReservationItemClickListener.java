/*
 * Routes taps on child views of a reservation row in MyReservationActivity, where the view id
 * picks one action for the tapped ReservationList. Contact dials the reservation's mobile, and
 * online signing opens the rent info route with the whole reservation. The apartment block opens
 * house info with the fangjianId, and evaluation opens the add-evaluation route with an
 * EvaluteParams of type RESERVE. Traffic opens the routes screen with the reservation's
 * coordinates, or shows a toast when they are missing. Ids that match none of these do nothing.
 */
package app.lease.ui.listing;

import android.view.View;

import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.ReservationList;
import cn.norranix.app.lease.ui.activity.MyReservationActivity;
import cn.norranix.app.service.service.const_.EvaluteType;
import cn.norranix.app.service.service.entity.EvaluteParams;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import app.navigator.Navigator;
import app.nav.ReflectUtils;

/**
 * 预约列表点击事件
 */
public final class ReservationItemClickListener implements OnItemChildClickListener {
    public final MyReservationActivity activity;

    public ReservationItemClickListener(MyReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(@NotNull final BaseQuickAdapter baseQuickAdapter, @NotNull View view, int position) {
        // The data and the navigator are fetched before the id is checked so that every branch
        // below can share them. Each handled branch returns at once.
        final ReservationList reservationList = activity.getAdapter().getData().get(position);
        final Navigator navigator = UtilsKt.findNavigator(activity);
        final int i = view.getId();
        if (i == R.id.tv_contact) {
            ReflectUtils.dial(activity, reservationList.getMobile());
            return;
        }
        if (i == R.id.tv_online_sub) {
            navigator.withPath("lease/sign/rent/info").putTransmitData(reservationList).navigate(null);
            return;
        }
        if (i == R.id.ll_apartment_info) {
            navigator.withPath("/house/info").putTransmitData(reservationList.getFangjianId()).navigate(null);
            return;
        }
        if (i == R.id.tv_evaluation) {
            navigator.withPath("service/evaluation/add").putTransmitData(new EvaluteParams(
                    EvaluteType.RESERVE,
                    reservationList.getId(),
                    null
            )).navigate(null);
            return;
        }
        if (i == R.id.tv_traffic) {
            // Both coordinates must be non-null, because doubleValue() on a null would throw. For
            // example, a reservation with lat set but lng null gets the toast.
            if (reservationList.getLat() != null && reservationList.getLng() != null) {
                navigator.withPath("/house/commuting/traffice/routes").putTransmitData(new TrafficRoutesRouteParams(
                        reservationList.getLat().doubleValue(),
                        reservationList.getLng().doubleValue(),
                        reservationList.getTitle(),
                        1, "", null, null
                )).navigate(null);
            } else {
                activity.showShortToast(KotlinExpansionKt.getStringRes(R.string.traffic_routes_error_tips));
            }
        }
    }
}
