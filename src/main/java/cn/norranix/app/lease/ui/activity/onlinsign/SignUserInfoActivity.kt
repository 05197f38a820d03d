/*
 * Collects the signer's identity and bank details for online signing and submits them. The ID card
 * front comes from a camera route that returns the recognized name, number and image file. The
 * back, hand-held and bank-card photos are picked from the gallery. Each image is uploaded through
 * ImageService, and the result is written into a view model LiveData whose observer shows it. The
 * confirm button checks the required fields, submits through the view model and, on success,
 * navigates onward with the returned data.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.service.ImageService
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.PermissionStatus
import cn.norranix.app.lease.R
import app.lease.databinding.BankCardInfoBinding
import app.lease.onlinesign.capture.BankListClickListener
import app.lease.onlinesign.capture.SignAgreementUrlListener
import cn.norranix.app.lease.entity.IdcardResult
import cn.norranix.app.lease.viewmodel.SignUserInfoViewModel
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindTagCheckedSelect
import cn.norranix.coresdk.baseui.util.bindText
import app.platform.clickWithVerify
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.setImageUrl
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.image.ImagePickerActivity
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.registerForResult
import com.luck.picture.lib.entity.LocalMedia
import app.platform.requestPermissionStatus
import app.status.StatusLayoutApi
import app.validation.verify
import app.validation.verifyAll
import app.validation.Validators
import kotlinx.coroutines.launch
import java.io.File

class SignUserInfoActivity : BaseActivity() {
    private val binding: BankCardInfoBinding by viewBinding()
    val viewModel: SignUserInfoViewModel by viewModels()
    private val imageService = ImageService()

    /**
     * Created as a property, so the launcher exists before handleShotRecognition hands it to the
     * navigator. A result whose transmitData is null is ignored. Otherwise it is handled in a
     * coroutine, because the upload suspends.
     */
    private val idcardResultLauncher = registerForResult<IdcardResult> {
        lifecycleScope.launch {
            handleIdcardTakeSucceed(it.transmitData ?: return@launch)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_user_info)

        getToolBar().apply {
            setTitle(getString(R.string.user_info))
            setUnderLineEnable(true)
        }

        binding.tvIdcardExampleView.setOnClickListener(SignAgreementUrlListener)
        // Shared by the back, hand-held and bank-card photos, so each caller passes its own status
        // layout and target LiveData. The picker allows one image, which is uploaded. On success
        // the returned entity becomes the LiveData value and its observer shows the image. On
        // failure only a toast appears and the previous value stays.
        val imagePick = { status: StatusLayoutApi, liveData: MutableLiveData<ImageEntity> ->
            val callback =
                object : ImagePickerActivity.ResultCallbackAdapter() {
                    override fun onResult(data: LocalMedia) {
                        lifecycleScope.launch {
                            // The photo's status layout switches to its no-network view during the
                            // upload and back to the custom view afterwards, whatever the outcome.
                            status.showNoNetwork()
                            val file = File(ImagePickerActivity.getFinalPath(data))
                            val r = imageService.uploadImageFile(file)
                            status.showCustom()

                            if (r.success) {
                                liveData.value = r.data
                            } else {
                                showShortToast(r.message)
                            }
                        }
                    }
                }
            val options = ImagePickerActivity.PickerOptions()
            options.singleMode = true
            ImagePickerActivity.launch(this, callback, options)
        }

        // The front photo goes through camera recognition instead of the picker, so it also fills
        // the name and ID number.
        binding.ivIdcardFrontView.setOnClickListener {
            lifecycleScope.launch {
                handleShotRecognition()
            }
        }
        binding.ivIdcardBackView.setOnClickListener {
            imagePick(binding.msvIdcardBackView, viewModel.backPhotoLiveData as MutableLiveData<ImageEntity>)
        }
        binding.ivIdcardHandView.setOnClickListener {
            imagePick(binding.msvIdcardHandView, viewModel.handheldPhotoLiveData as MutableLiveData<ImageEntity>)
        }
        binding.ivBankCardView.setOnClickListener {
            imagePick(binding.msvBankCardView, viewModel.bankPicLiveData as MutableLiveData<ImageEntity>)
        }
        binding.clickerBankNameView.setOnClickListener(BankListClickListener(this))

        // Checks name, ID number and the three ID photos as required. Name and number use their
        // field hints as messages, and the photos use the upload hint. The bank fields and marital
        // status are not part of this check.
        binding.tvConfirmView.clickWithVerify({
            verifyAll(
                viewModel.signerName.value.verify(Validators.REQUIRED, message = binding.tvNameView.hint.toString()),
                viewModel.signerId.value.verify(Validators.REQUIRED, message = binding.tvIdcardView.hint.toString()),
                viewModel.frontPhotoLiveData.value.verify(Validators.REQUIRED, message = getStringRes(R.string.upload_id_card_hint)),
                viewModel.backPhotoLiveData.value.verify(Validators.REQUIRED, message = getStringRes(R.string.upload_id_card_hint)),
                viewModel.handheldPhotoLiveData.value.verify(Validators.REQUIRED, message = getStringRes(R.string.upload_id_card_hint))
            )
        }) {
            lifecycleScope.launch {
                // The API result is pushed to the submit LiveData's observers, which include the
                // confirm button bound at the end of onCreate. Navigation happens only on success
                // and passes the rent info, the returned sign data and the reservation.
                val r = viewModel.submitLiveData.requestApi()
                viewModel.submitLiveData.notifyObserversWithApi(r)
                if (r.success) {
                    findNavigator().withPath("lease/sign/qualification/info")
                        .putArg("sign_rent_info", viewModel.rentInfo)
                        .putArg("sign_info", r.data)
                        .putArg("sign_reservation_info", viewModel.getReservation())
                        .navigate(null)
                }
            }
        }

        viewModel.signerName.bindText(binding.tvNameView)
        viewModel.signerId.bindText(binding.tvIdcardView)
        viewModel.frontPhotoLiveData.observeValue(this) {
            with(binding.ivIdcardFrontView) {
                setImageUrl(it.url)
            }
        }
        viewModel.backPhotoLiveData.observeValue(this) {
            with(binding.ivIdcardBackView) {
                setImageUrl(it.url)
            }
        }
        viewModel.handheldPhotoLiveData.observeValue(this) {
            with(binding.ivIdcardHandView) {
                setImageUrl(it.url)
            }
        }
        viewModel.maritalStatus.bindTagCheckedSelect(binding.rgMarriageView)

        // The bank name is only displayed here and has no binding back into the view model.
        viewModel.bankName.observe(this) {
            binding.tvBankNameView.text = it
        }
        viewModel.bankCard.bindText(binding.tvBankCardNumberView)
        viewModel.bankMobile.bindText(binding.tvBankCardPhoneView)
        viewModel.bankPicLiveData.observeValue(this) {
            with(binding.ivBankCardView) {
                setImageUrl(it.url)
            }
        }

        // Info loading drives the page-wide status layout, while submit state drives only the
        // confirm button.
        viewModel.infoLiveData.bindStatusLayout(statusLayout)
        viewModel.submitLiveData.bindStatusLayout(binding.tvConfirmView)
    }

    /**
     * Name and number are set before the upload, so they stay filled even if the upload fails. The
     * front photo LiveData changes only when the upload succeeds.
     */
    private suspend fun handleIdcardTakeSucceed(data: IdcardResult) {
        viewModel.signerName.value = data.name
        viewModel.signerId.value = data.number
        binding.msvIdcardFrontView.showNoNetwork()
        val file = data.file
        val r = imageService.uploadImageFile(file)
        binding.msvIdcardFrontView.showCustom()
        if (r.success) {
            (viewModel.frontPhotoLiveData as MutableLiveData<ImageEntity>).value = r.data
        } else {
            showShortToast(r.message)
        }
    }

    // 拍摄识别
    private suspend fun handleShotRecognition() {
        // The camera route opens only when camera permission is granted; any other status does
        // nothing.
        if (requestPermissionStatus(arrayOf(Manifest.permission.CAMERA), true) == PermissionStatus.GRANTED) {
            // 去拍摄找身份证页面
            findNavigator()
                .withPath("lease/idcard/take")
                .registerResult(idcardResultLauncher)
        }
    }
}
