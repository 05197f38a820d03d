package cn.norranix.app.house.ui.adapter

import com.baidu.mapapi.search.core.RouteStep

// Concrete RouteStep for the end point of a route.
class TrafficPagerAdapterConvertEnd : RouteStep() {
}
