package app.home

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.navigateToUrl

object WebLinkBClick : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Stateless singleton shared across views; opens CommonWebUrlConst.mainBaojie with no
        // arguments.
        navigateToUrl(CommonWebUrlConst.mainBaojie)
    }
}
