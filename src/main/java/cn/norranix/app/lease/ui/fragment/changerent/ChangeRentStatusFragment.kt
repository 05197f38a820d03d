/*
 * Shows the progress of a lease-renewal request from a RenewalIndex, taken from navigation params
 * or, failing that, from the activity-scoped ChangeRentViewModel. The header fields and contact
 * row are filled first. The status code then decides which icon, rows and bottom buttons appear.
 * The buttons either dial the steward, open the cancel page or the house list, or query
 * ChangeRentService for rooms and then open the room-selection page or the no-room page. The
 * binding is assigned in createContentView, which must run before onViewCreated touches any view.
 */
package cn.norranix.app.lease.ui.fragment.changerent

import cn.norranix.app.common.util.loadAvatar
import cn.norranix.coresdk.baseui.util.showDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.databinding.FragmentChangerentStatusBinding
import cn.norranix.app.lease.service.ChangeRentService
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.ChangeRentViewModel
import app.nav.ReflectUtils
import cn.norranix.base.utils.TimeUtils
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 续租进度详情
 */
class ChangeRentStatusFragment : BaseFragment() {

    /**
     * The view is inflated with attachToRoot false and then bound. This assignment must happen
     * before onViewCreated, because every later step reads binding.
     */
    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangerentStatusBinding.bind(
            inflater.inflate(
                R.layout.fragment_changerent_status,
                container, false
            )
        )
        return binding.root
    }

    /**
     * Prefers the "renewal_index" navigation param and falls back to the activity's
     * ChangeRentViewModel data. The result can still be null. Being lazy, requireActivity runs
     * only on first access, after the fragment is attached.
     */
    private val renewalIndex by lazy {
        requireActivity().let {
            var temp: RenewalIndex? = it.navParams<RenewalIndex>("renewal_index").value
            if (temp == null) {
                val vm: ChangeRentViewModel by it.viewModels()
                temp = vm.infoLiveData.data
            }
            temp
        }
    }
    /**
     * Forwarded unchanged as "user_lease" to the cancel and room-selection pages, so a null here
     * reaches those pages as null.
     */
    private val leaseContract by lazy {
        requireActivity().navParams<LeaseContract>("user_lease").value
    }

    /**
     * Reading this before createContentView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChangerentStatusBinding

    private val changeRentService = ChangeRentService()

    /**
     * <item>1=待处理、2=带任务、5=办理完成、3=办理失败、10=预约未成功、50=已取消</item>
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no index, the inflated layout stays unfilled and no listeners are set.
        var entity = renewalIndex ?: return
        // The success icon is the default. Statuses 3 and 10 replace it with the error icon.
        binding.ivStatus.setImageResource(R.drawable.ic_state_ok)
        binding.tvStatus.text = entity.title
        binding.tvDesc.text = entity.tips1
        binding.ivIcon.loadAvatar(entity.touxiang)
        binding.tvName.text = entity.xingming
        binding.tvMobile.text = entity.mobile
        binding.tvApplyTime.text = entity.shenqingTime
        binding.tvAboutTime.text = entity.yuyueTime
        binding.ivMobile.setOnClickListener {
            // Rereads the same lazy value, so it dials the number shown in tvMobile.
            ReflectUtils.dial(context, renewalIndex?.mobile)
        }
        // The cancel-time rows start hidden, and only status 50 reveals them.
        binding.tvCancelTimeTitle.visibility = View.GONE
        binding.tvCancelTime.visibility = View.GONE

        when (entity.status) {
            1, 2 -> {
                binding.tvBottomLeft.text = context?.getString(R.string.contact_steward)
                binding.tvBottomRight.text = context?.getString(R.string.cancel_change_rent)

                binding.tvBottomLeft.setOnClickListener {
                    // The contact button reuses the phone icon's click, so dialing stays in one
                    // listener.
                    binding.ivMobile.performClick()
                }
                binding.tvBottomRight.setOnClickListener {
                    requireActivity().findNavigator()
                        .withPath("lease/changerent/cancel")
                        .putArg("user_lease", leaseContract)
                        .navigate(null)
                }
            }
            3 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_state_error)
                // The literal is a Long because it exceeds Int.MAX_VALUE, and toInt() reinterprets
                // its bits as the ARGB int that setTextColor takes.
                binding.tvStatus.setTextColor(0xFFFA4A5E.toInt())
                binding.tvBottomLeft.text = context?.getString(R.string.online_find_room)
                binding.tvBottomRight.text = context?.getString(R.string.apply_other_house)
                binding.tvBottomLeft.setOnClickListener {
                    requireActivity().findNavigator().withPath("/house/list").navigate(null)
                }
                binding.tvBottomRight.setOnClickListener {
                    handleApplyOtherRoom()
                }
                // On failure the time rows and the applicant's contact row are hidden, so only the
                // status text and the two buttons remain.
                binding.tvApplyTimeTitle.visibility = View.GONE
                binding.tvApplyTime.visibility = View.GONE
                binding.tvAboutTimeTitle.visibility = View.GONE
                binding.tvAboutTime.visibility = View.GONE
                binding.ivIcon.visibility = View.GONE
                binding.tvName.visibility = View.GONE
                binding.tvMobile.visibility = View.GONE
                binding.ivMobile.visibility = View.GONE
                binding.tvBottomLeft.text = context?.getString(R.string.online_find_room)
                binding.tvBottomRight.text = context?.getString(R.string.apply_other_house)
                binding.tvBottomLeft.setOnClickListener {
                    requireActivity().findNavigator().withPath("/house/list")
                        .navigate(null)
                }
                binding.tvBottomRight.setOnClickListener {
                    handleApplyOtherRoom()
                }
            }
            10 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_state_error)
                binding.tvStatus.setTextColor(0xFFFA4A5E.toInt())
                binding.tvBottomLeft.text = context?.getString(R.string.online_find_room)
                binding.tvBottomRight.text = context?.getString(R.string.apply_other_house)
                binding.tvBottomLeft.setOnClickListener {
                    requireActivity().findNavigator().withPath("/house/list").navigate(null)
                }
                binding.tvBottomRight.setOnClickListener {
                    handleApplyOtherRoom()
                }
            }
            50 -> {
                binding.ivIcon.visibility = View.GONE
                binding.tvName.visibility = View.GONE
                binding.tvMobile.visibility = View.GONE
                binding.ivMobile.visibility = View.GONE
                binding.tvBottomLeft.visibility = View.GONE
                binding.tvBottomRight.visibility = View.GONE
                binding.tvCancelTimeTitle.visibility = View.VISIBLE
                binding.tvCancelTime.visibility = View.VISIBLE
                // The cancel time shown is the device's current time when this view is created,
                // formatted as zero-padded 24-hour "yyyy-MM-dd HH:mm:ss" with Locale.US digits.
                TimeUtils.getInstance()
                val time = System.currentTimeMillis();
                val d = Date(time)
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                binding.tvCancelTime.text = sdf.format(d)
            }
            5 -> {
                // A completed request needs no actions, so both bottom buttons are removed.
                binding.tvBottomLeft.visibility = View.GONE
                binding.tvBottomRight.visibility = View.GONE
            }
            else -> {
                // Any status not listed shows the empty state, and does nothing if
                // multipleStatusView is null. The header fields set above stay filled.
                multipleStatusView?.showEmpty()
            }
        }

    }

    /**
     * Returns the launched Job. Because it runs in lifecycleScope, the request is cancelled when
     * the fragment's lifecycle is destroyed.
     */
    private fun handleApplyOtherRoom() =
        // 查询可申请的房间信息,有结果则显示选择框，没结果则显示重新申请的页面
        lifecycleScope.launch {
            // The button shows loading for the duration of the suspend call and returns to content
            // whether the call succeeds or fails.
            binding.tvBottomRight.showLoading()
            val res = changeRentService.getRoomList()
            binding.tvBottomRight.showContent()
            if (res.success) {
                // Casting to List<*>? lets isNullOrEmpty send both a null and an empty list to the
                // no-room page. The uncast res.data is what gets passed on.
                val samelist =
                    res.data as List<*>?
                if (!samelist.isNullOrEmpty()
                ) {
                    requireActivity().findNavigator().withPath("lease/changerent/room/select")
                        .putArg("user_lease", leaseContract)
                        .putArg("changerent_selected_room", res.data).navigate(null)
                } else {
                    //进入无房间的页面
                    requireActivity().findNavigator().withPath("lease/changerent/room/non").navigate(null)
                }
            } else {
                // On a failed request the service message is shown in a dialog and no navigation
                // happens.
                this@ChangeRentStatusFragment.showDialog(res.message)
            }
        }

}
