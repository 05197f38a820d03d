/*
 * Builds the repair request form for the repair type passed in navigation parameters. onCreate
 * sets the layout, titles the toolbar with that type, and fills the adapter with a fixed option
 * list chosen by the type, setting repairCategory as it goes. Clicks go to helper listener classes
 * that receive the activity. The form state (selected item, description, images and the submit
 * result) lives in the view model's observable fields. Submitting validates the form, sends the
 * request and opens the result screen on success.
 */
package cn.norranix.app.service.ui.activity.repair

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import app.service.binding.MoneyInputBinding as ActivityRepairAddBinding
import app.repair.click.OpenRepairAddUrl
import app.repair.click.OpenRepairHistoryFromAdd
import app.repair.click.RepairItemClickListener
import app.repair.click.RepairItemObserver
import app.repair.click.UploadRepairImages
import cn.norranix.app.service.entity.RepairItem
import app.repair.adapter.RepairItemAdapter
import cn.norranix.app.service.viewmodel.RepairAddViewModel
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.router.registerForResult
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import app.nav.ReflectUtils.invokeMethod
import app.platform.clickWithVerify
import app.validation.verify
import app.validation.verifyAll
import app.validation.Validators
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch

/**
 *报修添加
 */
class RepairAddActivity : BaseActivity() {
    // Binds the layout's root view reflectively via the generated static bind(View)
    val binding: ActivityRepairAddBinding by lazy {
        // Resolves the binding from the first child of the content frame, so it may only be read
        // after setContentView; onCreate calls that first, and any earlier read throws the
        // IllegalStateException below.
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // The null receiver makes this a static call to the binding class's bind(View), with the
        // inflated layout root as its argument.
        invokeMethod(
            ActivityRepairAddBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as ActivityRepairAddBinding
    }
    /**
     * Read from navigation parameters under the key "service_repair_type"; it serves both as the
     * toolbar title and as the value that picks the option list, so any value matching none of the
     * seven labels falls to the else branch.
     */
    private val repairType: String by navParams("service_repair_type")
    val viewModel: RepairAddViewModel by viewModels()
    /**
     * Set in onCreate to a fixed code per repair type, from 1 to 8, with the else branch giving 8.
     */
    var repairCategory:Int = 0
    val adapter = RepairItemAdapter()
    /**
     * Receives images back from the upload screen and stores them in imageList; its observer at
     * the end of onCreate then rewrites the upload label with the count, so three returned images
     * show 3.
     */
    val imageUploadRegister = registerForResult<List<ImageEntity>> {
        viewModel.imageList.value = it.transmitData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_add)
        // The toolbar is configured only after setContentView, and its title is the raw repairType
        // string.
        val bar = getToolBar()
        bar.setTitle(repairType)
        bar.setUnderLineEnable(true)
        // Adds a single right-side text item that opens the repair history through
        // OpenRepairHistoryFromAdd.
        bar.addRightViews(
            *arrayOf(
                bar.createItem().apply {
                    text = "我的报修"
                    clickListener = OpenRepairHistoryFromAdd(this@RepairAddActivity)
                }.build()
            )
        )
        with(binding) {
            rvItem.adapter = this@RepairAddActivity.adapter
            var list: ArrayList<RepairItem> =
                ArrayList<RepairItem>()
            // Each branch sets repairCategory and fills the list with that type's items, and every
            // list ends with the same catch-all "其他" item; only the plumbing and door/window lists
            // pass non-zero second arguments (100 twice, 60 once).
            when (repairType) {
                "家电维修" -> {
                    repairCategory = 5
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("洗衣机", 0, R.drawable.selector_fix_xiyiji),
                            RepairItem("空调", 0, R.drawable.selector_fix_kongtiao),
                            RepairItem("冰箱", 0, R.drawable.selector_fix_bingxiang),
                            RepairItem("油烟机", 0, R.drawable.selector_fix_youyanji),
                            RepairItem("燃气灶", 0, R.drawable.selector_fix_ranqi),
                            RepairItem("热水器", 0, R.drawable.selector_fix_reshuiqi),
                            RepairItem("微波炉", 0, R.drawable.selector_fix_weibolu),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)

                        )
                    )
                }

                "家具维修" -> {
                    repairCategory = 4
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("床/床头柜", 0, R.drawable.selector_fix_chuang),
                            RepairItem("衣柜/晾衣架", 0, R.drawable.selector_fix_guizi),
                            RepairItem("置物架/挂画", 0, R.drawable.selector_fix_zhiwujia),
                            RepairItem("桌椅/沙发", 0, R.drawable.selector_fix_zhuoyi),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)
                        )
                    )
                }

                "门锁宽带" -> {
                    repairCategory = 3
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("大门门锁", 0, R.drawable.selector_fix_damensuo),
                            RepairItem("卧室门锁", 0, R.drawable.selector_fix_woshisuo),
                            RepairItem("网络宽带", 0, R.drawable.selector_fix_wifi),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)

                        )
                    )
                }

                "电路灯具" -> {
                    repairCategory = 2
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("照明灯", 0, R.drawable.selector_fix_zhaomingdeng),
                            RepairItem("插座开关", 0, R.drawable.selector_fix_chazuo),
                            RepairItem("线路", 0, R.drawable.selector_fix_xianlu),
                            RepairItem("浴霸/排风", 0, R.drawable.selector_fix_weiyudeng),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)
                        )
                    )
                }

                "水路管件" -> {
                    repairCategory = 1
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("水管龙头", 0, R.drawable.selector_fix_shuilongtou),
                            RepairItem("马桶", 100, R.drawable.selector_fix_matong),
                            RepairItem("洗手/洗菜池", 100, R.drawable.selector_fix_chi),
                            RepairItem("淋浴", 0, R.drawable.selector_fix_shower),
                            RepairItem("地漏", 0, R.drawable.selector_fix_dilou),
                            RepairItem("阀门/角阀", 0, R.drawable.selector_fix_famen),
                            RepairItem("上下漏水", 0, R.drawable.selector_fix_shutong),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)

                        )
                    )
                }

                "墙体地板" -> {
                    repairCategory = 7
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("墙体", 0, R.drawable.selector_fix_qiang),
                            RepairItem("地板", 0, R.drawable.selector_fix_diban),
                            RepairItem("天花板/吊顶", 0, R.drawable.selector_fix_diaoding),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)


                        )
                    )
                }

                "门窗维修" -> {
                    repairCategory = 6
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("入户大门", 0, R.drawable.selector_fix_men),
                            RepairItem("卧室门", 0, R.drawable.selector_fix_woshimen),
                            RepairItem("厨卫门", 0, R.drawable.selector_fix_chuweimen),
                            RepairItem("窗户/窗纱", 60, R.drawable.selector_fix_chuanghu),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)

                        )
                    )
                }

                else -> {
                    // Any repairType not equal to one of the seven labels lands here, with
                    // category 8 and three items.
                    repairCategory = 8
                    Collections.addAll<RepairItem>(
                        list,
                        *arrayOf<RepairItem>(
                            RepairItem("电表", 0, R.drawable.selector_fix_dianbiao),
                            RepairItem("暖气片", 0, R.drawable.selector_fix_nuanqipian),
                            RepairItem("其他", 0, R.drawable.selector_fix_qita)
                        )
                    )
                }
            }
            // The list is handed over before listeners are attached; item clicks go to
            // RepairItemClickListener, which receives this activity.
            adapter.setList(list)
            adapter.setOnItemClickListener(RepairItemClickListener(this@RepairAddActivity))
            // The money row and the upload row both delegate to helper classes that receive this
            // activity.
            llMoney.setOnClickListener(OpenRepairAddUrl(this@RepairAddActivity))
            infoUpload.setOnClickListener(UploadRepairImages(this@RepairAddActivity))
            // The first lambda checks that a repair item is selected and a description is filled
            // in, each with its own message; the second block performs the submission.
            txtSubmit.clickWithVerify({
                verifyAll(
                    viewModel.selectedRepair.value.verify(Validators.REQUIRED, message = "请选择维修项目"),
                    viewModel.description.value.verify(Validators.REQUIRED, message = "请填写备注信息")
                )
            }) {
                // The request runs in lifecycleScope, so it is tied to this activity's lifecycle;
                // observers are notified of the result either way, and only a successful call
                // navigates to the result route.
                lifecycleScope.launch {
                    val api = viewModel.addResult.requestApi()
                    viewModel.addResult.notifyObserversWithApi(api)
                    if (api.success) {
                        findNavigator().withPath("service/repair/add/result").navigate(null)
                    }
                }
            }
            // Binds the submit result's status to the submit button.
            viewModel.addResult.bindStatusLayout(txtSubmit)
            // RepairItemObserver gets this activity and reacts to each change of the selected
            // item.
            viewModel.selectedRepair.observe(this@RepairAddActivity, RepairItemObserver<Any>(this@RepairAddActivity))
            // Keeps the description field and the view model value in step, so the validation
            // above reads what was typed.
            viewModel.description.bindText(etContent)
            // Each new image list replaces the label text rather than adding to it.
            viewModel.imageList.observe(this@RepairAddActivity) {
                infoUpload.setValue("已上传${it.size}张图片")
            }
        }
    }
}
