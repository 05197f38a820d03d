/*
 * Shows a lease detail screen from the view model's rentInfoLiveData and, on confirm, submits
 * through doLiveData, then opens the charge info route with the rent info, the submit result and
 * the view model's reservationList. The view binding is found by reflection on the content root,
 * so it can only be read after setContentView. When qianyue equals 1, a web page opens first and
 * the submit runs only in that navigation's callback; otherwise the submit starts at once. Three
 * adapters back three lists, and the last one gets a total footer.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import app.nav.ReflectUtils
import cn.norranix.coresdk.baseui.util.loadImage
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.lease.databinding.RentInfoBinding
import app.lease.databinding.TextItemBinding
import app.lease.bill.adapter.NameValueAdapter
import app.seekbar.ItemDividerDecoration
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.viewmodel.SignRentInfoViewModel
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.router.ActivityTargetNavigator
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.app.lease.R

/**
 * 租赁详情
 */
class SignRentInfoActivity : BaseActivity() {
    /**
     * Reads the shared lazy each time and casts the generic ViewBinding back to RentInfoBinding.
     */
    private val binding: RentInfoBinding
        get() = bindingLazy.value as RentInfoBinding
    /**
     * Lazy so the lookup happens on first access, which onCreate makes after setContentView; the
     * content frame's first child is the inflated layout root.
     */
    private val bindingLazy = lazy {
        val content = findViewById<ViewGroup>(android.R.id.content)
        if (content.childCount > 0) {
            val clazz = RentInfoBinding::class.java
            // Calls the static bind(View) of the binding class on the content root
            ReflectUtils.invokeMethod(clazz, null, "bind", arrayOf<Class<*>>(View::class.java), arrayOf<View>(content.getChildAt(0))) as ViewBinding
        } else {
            // Thrown if binding is read while the content frame still has no child.
            throw IllegalStateException("you can only invoke this after setContentView")
        }
    }
    private val viewModel by viewModels<SignRentInfoViewModel>()
    /**
     * Each list keeps its own adapter, so setList on one does not change the others.
     */
    private val rentInfoAdapter = NameValueAdapter()
    private val payTypeAdapter = NameValueAdapter()
    private val firstPaymentAdapter = NameValueAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_rent_info)
        getToolBar().run {
            setTitle(getString(R.string.rent_info))
            setUnderLineEnable(true)
        }
        binding.rvRentInfo.run {
            adapter = rentInfoAdapter
            addItemDecoration(ItemDividerDecoration(this@SignRentInfoActivity, RecyclerView.VERTICAL, -1))
        }
        binding.rvPayType.run {
            adapter = payTypeAdapter
            addItemDecoration(ItemDividerDecoration(this@SignRentInfoActivity, RecyclerView.VERTICAL, -1))
        }
        binding.rvFristPayment.run {
            adapter = firstPaymentAdapter
            addItemDecoration(ItemDividerDecoration(this@SignRentInfoActivity, RecyclerView.VERTICAL, -1))
        }
        binding.tvConfirm.setOnClickListener {
            // The safe call makes null data fall through to the direct submit.
            if (viewModel.rentInfoLiveData.data?.qianyue == 1) {
                // Adds type=0 as a query parameter to the terms page URL before it is wrapped in a
                // WebEntity.
                val url = CommonWebUrlConst.onlineQianyueYuefuTiaokuan.appendQueryParams(mapOf("type" to "0"))
                val navigator = findNavigator().withPath("/web/bottom")
                    .putArg("activity_transmit_data", WebEntity(url)) as ActivityTargetNavigator
                navigator.withOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(this))
                // The submit is deferred into the callback handed to navigate, so when it runs
                // depends on the navigator.
                navigator.navigate {
                    lifecycleScope.launch { handleSubmit() }
                }
            } else {
                lifecycleScope.launch { handleSubmit() }
            }
        }
        viewModel.rentInfoLiveData.bindStatusLayout(statusLayout)
        // Each emission replaces all three lists and rebuilds the header fields from the same data
        // object.
        viewModel.rentInfoLiveData.observeData(this) {
            binding.ivImg.loadImage(it.daiBiaoTu)
            binding.tvInfoTitle.text = it.title
            binding.tvDesc.text = "${it.louCeng}\t\t${it.mianJi}\t\t${it.chaoXiang}"
            binding.tvInfoPrice.text = it.zuJin
            rentInfoAdapter.setList(it.zuqiInfo)
            payTypeAdapter.setList(it.paywayInfo)
            firstPaymentAdapter.setList(it.costInfo)
            // Inflated against rvFristPayment with attachToRoot false, so the row gets list layout
            // params without being added to the RecyclerView itself.
            val view = TextItemBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.item_sign_pair, binding.rvFristPayment, false)
            ).run {
                tvTitle.text = getString(R.string.total_count)
                tvContent.text = it.feeTotal
                tvContent.setTextColor(getColor(R.color.colorAccent))
                tvContent.textSize = 18f
                root
            }
            firstPaymentAdapter.addFooterView(view)
        }
        // Connects the submit request's status to the confirm button.
        viewModel.doLiveData.bindStatusLayout(binding.tvConfirm)
    }

    /**
     * The result is pushed to doLiveData observers before success is checked, so the button's
     * status reflects failed calls as well; on failure the screen stays open.
     */
    private suspend fun handleSubmit() {
        val apiLiveData = viewModel.doLiveData.requestApi()
        viewModel.doLiveData.notifyObserversWithApi(apiLiveData)
        if (apiLiveData.success) {
            // The last navigate receives null, so no callback runs after this navigation.
            findNavigator().withPath("lease/sign/charge/info")
                .putArg("sign_rent_info", viewModel.rentInfoLiveData.data)
                .putArg("sign_info", apiLiveData.data)
                .putArg("sign_reservation_info", viewModel.reservationList)
                .navigate(null)
        }
    }
}
