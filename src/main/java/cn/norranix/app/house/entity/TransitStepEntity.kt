/*
 * Pairs a Baidu RouteStep with an itemType, which multi-item adapters use to pick layouts.
 */
package cn.norranix.app.house.entity

import com.baidu.mapapi.search.core.RouteStep
import com.chad.library.adapter.base.entity.MultiItemEntity

data class TransitStepEntity(override val itemType: Int, val data: RouteStep) :
    MultiItemEntity
