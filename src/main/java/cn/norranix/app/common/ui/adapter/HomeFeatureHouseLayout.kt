/*
 * Sets item_home_feature_house as the default row layout for HomeFeatureHouseAdapterConfig.
 */
package cn.norranix.app.common.ui.adapter

import cn.norranix.app.common.R
import app.adapter.choice.ViewCreatorConfig

internal object HomeFeatureHouseLayout: (ViewCreatorConfig) -> Unit{

    override fun invoke(config: ViewCreatorConfig) {
        config.defaultLayoutId = R.layout.item_home_feature_house
    }
}
