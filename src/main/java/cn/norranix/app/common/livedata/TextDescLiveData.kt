/*
 * Loads a map of text descriptions from HomeService and exposes its wxNotifyKind entry.
 */
package cn.norranix.app.common.livedata

import cn.norranix.app.common.R
import cn.norranix.app.common.service.HomeService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.util.getStringRes

/**
 * 文字描述
 */
class TextDescLiveData : ApiLiveData<Map<String, String>>(true, {
    val service = (this as TextDescLiveData).homeService
    service.getTextDesc()
}) {
    val homeService = HomeService()

    val wxNotifyKind: String get() {
        // If no data has loaded or the map lacks the key, the string resource is used instead.
        var ret = data?.get("wxNotifyKind")
        if (ret == null) {
            ret = getStringRes(R.string.wx_notify_open_tips_1)
        }
        return ret!!
    }

}
