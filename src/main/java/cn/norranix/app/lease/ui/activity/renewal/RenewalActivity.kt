/*
 * Loads the renewal index through the view model once on creation and routes the user by the
 * result. The status layout is bound to the LiveData first, so it reflects the request while it
 * runs. On success there are three outcomes: the monthly-pay notice web page opens, a fragment is
 * swapped into the status layout, or navigation moves on to the qualification route.
 */
package cn.norranix.app.lease.ui.activity.renewal

import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.launch
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.LeaseWebUrlConst
import cn.norranix.app.lease.ui.fragment.renewal.RenewalInfoFragment
import cn.norranix.app.lease.ui.fragment.renewal.RenewalKeeperFragment
import cn.norranix.app.lease.viewmodel.RenewalViewModel
import cn.norranix.coresdk.baseui.activity.BottomWebActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.router.findNavigator

class RenewalActivity : BaseActivity() {

    private val viewModel: RenewalViewModel by viewModels()

    /**
     * Both fragments are created with the activity and reused by showFragment, so statuses 1, 3
     * and 4 all show the same keeperFragment instance.
     */
    private val infoFragment = RenewalInfoFragment()
    private val keeperFragment = RenewalKeeperFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolBar().setUnderLineEnable(true)
        getToolBar().setTitle(getString(R.string.relet))
        viewModel.indexLiveData.bindStatusLayout(statusLayout)
        lifecycleScope.launch {
            // The response goes to the LiveData's observers, including the status layout bound
            // above, before any branching; the status checks below read indexLiveData.data rather
            // than api.data.
            val api = viewModel.indexLiveData.requestApi()
            viewModel.indexLiveData.notifyObserversWithApi(api)
            // When api.success is false, no fragment is shown and no navigation happens here.
            if (api.success) {
                // api.data is asserted non-null on success, so a successful response with null
                // data throws NullPointerException; payment_id equal to 1 skips the status routing
                // and opens the web page instead.
                if (api.data!!.payment_id != 1) {
                    // Status 0 shows the info fragment, 1, 3 and 4 show the keeper fragment, and 2
                    // moves to the qualification route; any other value, or null data, matches no
                    // branch and leaves the screen as it is.
                    when (viewModel.indexLiveData.data?.status) {
                        0 -> {
                            showFragment(infoFragment)
                        }

                        1 -> {
                            showFragment(keeperFragment)
                        }

                        2 -> {
                            // qianyue_id is wrapped in a SignInfo and passed to the qualification
                            // route under the "sign_info" key.
                            val qianyueId = viewModel.indexLiveData.data!!.qianyue_id
                            this@RenewalActivity.findNavigator()
                                .withPath("lease/renewal/qualification/info")
                                .putArg("sign_info", SignInfo(qianyueId))
                                .navigate(null)
                        }

                        3, 4 -> {
                            showFragment(keeperFragment)
                        }
                    }
                } else {
                    // The notice URL gets type=2 appended as a query parameter; the result is
                    // wrapped in a WebEntity under the "activity_transmit_data" extra that
                    // BottomWebActivity is started with.
                    val url = LeaseWebUrlConst.MONTH_PAY_NOTICE.appendQueryParams(
                        mapOf("type" to "2")
                    )
                    val intent = Intent(this@RenewalActivity, BottomWebActivity::class.java)
                    intent.putExtra("activity_transmit_data", WebEntity(url))
                    // Started for a result with request code 4112 and a scene-transition animation
                    // bundle built from this activity.
                    startActivityForResult(intent, 4112, ActivityOptionsCompat.makeSceneTransitionAnimation(this@RenewalActivity).toBundle())
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // statusLayout is cast to View so its id serves as the container id, and the given
        // fragment replaces whatever that container holds.
        replaceFragment((statusLayout as View).id, fragment)
    }
}
