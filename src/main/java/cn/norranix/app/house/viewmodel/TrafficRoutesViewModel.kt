/*
 * Plans a route between two coordinates with one RoutePlanSearch instance and exposes the
 * resulting route lines as live data. routeParams is resolved from the arguments, and its type
 * seeds routeType. Each load of routesLiveData registers a fresh listener, starts the search
 * chosen by the current routeType and suspends until a callback resumes it. The search instance
 * lives as long as the ViewModel and is destroyed in onCleared.
 */
package cn.norranix.app.house.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigator.BundleSource
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.RouteLine
import com.baidu.mapapi.search.core.RouteStep
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TrafficRoutesViewModel(
    private val arguments: Bundle?,
    application: Application
) : ArgsViewModel(arguments, application), BundleSource {
    /**
     * Returns the constructor's bundle to satisfy BundleSource.
     */
    override fun getArguments(): Bundle? = arguments

    override fun <T : Any> observeResult(key: String): Lazy<T> = super.observeResult(key)

    /**
     * One instance serves every load; each load replaces its listener, so callbacks reach only the
     * most recently registered continuation.
     */
    private val routePlanSearch: RoutePlanSearch = RoutePlanSearch.newInstance()

    override fun onCleared() {
        // Releases the search instance before the base class clears the rest of the ViewModel.
        routePlanSearch.destroy()
        super.onCleared()
    }

    /**
     * This is a lazy delegate, but routeType and routesLiveData read it while the object is
     * constructed, so it is resolved as the ViewModel is built.
     */
    val routeParams: TrafficRoutesRouteParams by observeResult<TrafficRoutesRouteParams>()

    /**
     * Holds the travel mode index, which starts from the passed params; the when below maps 0 to
     * driving, 1 to mass transit, 2 to biking and 3 to walking.
     */
    val routeType = ObservableLiveData(routeParams.type)
    /**
     * The flag is false when there is no start latitude; the block itself asserts startLat and
     * startLng as non-null, so it depends on a start point being present.
     */
    val routesLiveData = ApiLiveData(routeParams.startLat != null) {
        // Registers the listener and issues the search on the main thread, then waits there
        // without blocking until a callback fires.
        withContext(Dispatchers.Main) {
            // Bridges the Baidu search callbacks into the suspending call
            suspendCoroutine<NorranixApi<List<RouteLine<out RouteStep>>>> { continuation ->
                routePlanSearch.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
                    // Each handled callback wraps routeLines in NorranixApi with 1 as the first
                    // argument. A null result becomes an empty list, not an error.
                    override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {
                        continuation.resume(
                            NorranixApi(
                                1,
                                reqdata = result?.routeLines ?: mutableListOf()
                            )
                        )
                    }

                    // This callback and the transit one below never resume; only the driving, mass
                    // transit, biking and walking callbacks do, matching the four searches issued
                    // below.
                    override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {
                    }

                    override fun onGetTransitRouteResult(result: TransitRouteResult?) {
                    }

                    // Receives the answer to masstransitSearch, which is used when routeType is 1.
                    override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {
                        continuation.resume(
                            NorranixApi(
                                1,
                                reqdata = result?.routeLines ?: mutableListOf()
                            )
                        )
                    }

                    // Receives the answer to drivingSearch, which is used when routeType is 0.
                    override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
                        continuation.resume(
                            NorranixApi(
                                1,
                                reqdata = result?.routeLines ?: mutableListOf()
                            )
                        )
                    }

                    // Receives the answer to bikingSearch, which is used when routeType is 2.
                    override fun onGetBikingRouteResult(result: BikingRouteResult?) {
                        continuation.resume(
                            NorranixApi(
                                1,
                                reqdata = result?.routeLines ?: mutableListOf()
                            )
                        )
                    }
                })
                // routeType is read when the load runs, not when the ViewModel was built. For
                // example, if it is set to 2 before a reload, bikingSearch is issued and its
                // result arrives in onGetBikingRouteResult. Any other value, null included, issues
                // no search, so nothing resumes the continuation.
                when (routeType.value) {
                    0 -> {
                        // Each branch builds the same pair of nodes: the asserted start
                        // coordinates become the from node and the end coordinates the to node.
                        routePlanSearch.drivingSearch(
                            DrivingRoutePlanOption().from(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.startLat!!,
                                        routeParams.startLng!!
                                    )
                                )
                            ).to(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.endLat,
                                        routeParams.endLng
                                    )
                                )
                            )
                        )
                    }

                    1 -> {
                        routePlanSearch.masstransitSearch(
                            MassTransitRoutePlanOption().from(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.startLat!!,
                                        routeParams.startLng!!
                                    )
                                )
                            ).to(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.endLat,
                                        routeParams.endLng
                                    )
                                )
                            )
                        )
                    }

                    2 -> {
                        routePlanSearch.bikingSearch(
                            BikingRoutePlanOption().from(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.startLat!!,
                                        routeParams.startLng!!
                                    )
                                )
                            ).to(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.endLat,
                                        routeParams.endLng
                                    )
                                )
                            )
                        )
                    }

                    3 -> {
                        // Walking is index 3; its result resumes through onGetWalkingRouteResult.
                        routePlanSearch.walkingSearch(
                            WalkingRoutePlanOption().from(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.startLat!!,
                                        routeParams.startLng!!
                                    )
                                )
                            ).to(
                                PlanNode.withLocation(
                                    LatLng(
                                        routeParams.endLat,
                                        routeParams.endLng
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
