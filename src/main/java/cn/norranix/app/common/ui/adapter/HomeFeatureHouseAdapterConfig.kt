/*
 * Configures a QuickAdapterBuilder for JingXuan items: HomeFeatureHouseLayout sets the row layout
 * and HomeFeatureHouseBinder fills each row.
 */
package cn.norranix.app.common.ui.adapter

import cn.norranix.app.common.entity.JingXuan
import cn.norranix.coresdk.baseui.adapter.base.QuickAdapterBuilder

internal object HomeFeatureHouseAdapterConfig: (QuickAdapterBuilder<JingXuan>) -> Unit {
    override fun invoke(builder: QuickAdapterBuilder<JingXuan>) {
        builder.configView(HomeFeatureHouseLayout)
        builder.setItemConverter(HomeFeatureHouseBinder)
    }
}
