package cn.norranix.app.house.ui.adapter

import com.baidu.mapapi.search.core.RouteStep

// Concrete RouteStep for the start point of a route.
class TrafficPagerAdapterConvertStart : RouteStep() {
}
