/*
 * Builds a repair landing screen: it inflates its layout, sets the toolbar title and a right-side
 * item, gives four question tiles their icons, and attaches click listeners. The lease contract
 * received as a navigation parameter is passed on, together with a category string, whenever the
 * add-repair route is opened. The view binding is resolved lazily from the content view, so
 * setContentView must run before anything touches the binding.
 */
package cn.norranix.app.service.ui.activity.repair

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.nav.ReflectUtils
import app.service.binding.IntroBinding
import app.repair.click.CallCommonHotline
import app.repair.click.CallPrimaryPhone
import app.repair.click.CallQuaternaryPhone
import app.repair.click.CallSecondaryPhone
import app.repair.click.CallTertiaryPhone
import app.repair.click.OpenRepairHistory
import app.repair.click.PickRepairCategoryEight
import app.repair.click.PickRepairCategoryFive
import app.repair.click.PickRepairCategoryFour
import app.repair.click.PickRepairCategoryOne
import app.repair.click.PickRepairCategorySeven
import app.repair.click.PickRepairCategorySix
import app.repair.click.PickRepairCategoryThree
import app.repair.click.PickRepairCategoryTwo
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams

class RepairActivity : BaseActivity() {

    /**
     * Resolved on first access and then cached for the activity's lifetime; it assumes the
     * inflated layout root is the first child of the content frame.
     */
    private val binding: IntroBinding by lazy {
        val rootLayout: ViewGroup = findViewById(android.R.id.content)
        // Throws IllegalStateException if the content frame is still empty, which happens when the
        // binding is read before setContentView.
        check(rootLayout.childCount > 0) {
            "you can only invoke this after setContentView"
        }
        // Binds the first child of the content view through the static bind(View) method
        return@lazy ReflectUtils.invokeMethod(IntroBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf(rootLayout.getChildAt(0))) as IntroBinding
    }
    /**
     * Read under the key "user_lease" and passed on unchanged, under the same key, to the
     * add-repair route.
     */
    val leaseContract by navParams<LeaseContract>("user_lease")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call must stay ahead of the first binding access below; otherwise the lazy check
        // throws.
        setContentView(R.layout.activity_repair)
        val bar = getToolBar()
        bar.setTitle(getString(R.string.repair))
        bar.setUnderLineEnable(true)
        val item = bar.createItem()
        item.text = "我的报修"
        item.clickListener = OpenRepairHistory(this)
        bar.addRightViews(item.build())

        binding.layoutQ1.ivIcon.setImageResource(R.drawable.bg_fix_question1)
        binding.layoutQ2.ivIcon.setImageResource(R.drawable.bg_fix_question2)
        binding.layoutQ3.ivIcon.setImageResource(R.drawable.bg_fix_question3)
        binding.layoutQ4.ivIcon.setImageResource(R.drawable.bg_fix_question4)
        binding.ivJieshao.setOnClickListener(CallCommonHotline)

        // The String argument is sent as service_repair_type, and navigate is called with null.
        val addRepairClickListener: (String) -> Unit = {
            findNavigator().withPath("service/repair/add").putArg("user_lease", leaseContract).putArg("service_repair_type", it).navigate(null)
        }

        // All eight category listeners are handed this one navigation callback.
        binding.rlSlgj.setOnClickListener(PickRepairCategoryOne(addRepairClickListener))
        binding.rlDldj.setOnClickListener(PickRepairCategoryTwo(addRepairClickListener))
        binding.rlMskd.setOnClickListener(PickRepairCategoryThree(addRepairClickListener))
        binding.rlJjwx.setOnClickListener(PickRepairCategoryFour(addRepairClickListener))
        binding.rlJdwx.setOnClickListener(PickRepairCategoryFive(addRepairClickListener))
        binding.rlMcwx.setOnClickListener(PickRepairCategorySix(addRepairClickListener))
        binding.rlQtdb.setOnClickListener(PickRepairCategorySeven(addRepairClickListener))
        binding.rlQt.setOnClickListener(PickRepairCategoryEight(addRepairClickListener))

        // The four icons given images above are also the click targets for the phone listeners, so
        // each tile's image and call action stay paired.
        binding.layoutQ1.ivIcon.setOnClickListener(CallPrimaryPhone)
        binding.layoutQ2.ivIcon.setOnClickListener(CallSecondaryPhone)
        binding.layoutQ3.ivIcon.setOnClickListener(CallTertiaryPhone)
        binding.layoutQ4.ivIcon.setOnClickListener(CallQuaternaryPhone)
    }
}
