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
import cn.norranix.app.lease.entity.IdcardResult
import cn.norranix.app.lease.viewmodel.SignUserInfoViewModel
import cn.norranix.coresdk.baseui.util.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindTagCheckedSelect
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.clickWithVerify
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.setImageUrl
import cn.norranix.coresdk.baseui.util.viewBinding
import cn.norranix.coresdk.image.ImagePickerActivity
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.registerNavigatorResult
import com.luck.picture.lib.entity.LocalMedia
import app.platform.PermissionUtils
import app.status.StatusLayoutApi
import app.util.validate
import app.util.verify
import app.validation.Validators
import kotlinx.coroutines.launch
import java.io.File

class SignUserInfoActivity : BaseActivity() {
    private val binding: BankCardInfoBinding by viewBinding()
    private val viewModel: SignUserInfoViewModel by viewModels()
    private val imageService = ImageService()

    /**
     * handleIdcardTakeSucceed suspends for the upload, so it runs in lifecycleScope and is
     * cancelled if the activity is destroyed first.
     */
    private val idcardResultLauncher = registerNavigatorResult<IdcardResult> {
        lifecycleScope.launch {
            handleIdcardTakeSucceed(it.transmitData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_user_info)

        getToolBar().apply {
            setTitle(getString(R.string.user_info))
            setUnderLineEnable(true)
        }

        binding.tvIdcardTip.setOnClickListener { }
        // Shared gallery picker for the back, handheld and bank-card photos: the status layout
        // shows upload progress and the live data receives the uploaded image. The front photo
        // only comes from the camera recognition flow.
        val imagePick = { status: StatusLayoutApi, liveData: MutableLiveData<ImageEntity> ->
            val callback =
                object : ImagePickerActivity.ResultCallbackAdapter() {
                    override fun onSingleImagePickSucceed(data: LocalMedia) {
                        lifecycleScope.launch {
                            // The layout stays in this state until the upload returns, then goes
                            // back to custom whether it succeeded or not.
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
            options.isSingleMode = true
            ImagePickerActivity.launch(this, callback, options)
        }

        binding.ivIdcardFront.setOnClickListener {
            lifecycleScope.launch {
                handleShotRecognition()
            }
        }
        binding.ivIdcardBack.setOnClickListener {
            // The cast lets the activity write the uploaded image and throws ClassCastException if
            // the instance is not a MutableLiveData.
            imagePick(binding.msvIdcardBack, viewModel.backPhotoLiveData as MutableLiveData<ImageEntity>)
        }
        binding.ivIdcardHand.setOnClickListener {
            imagePick(binding.msvIdcardHand, viewModel.handheldPhotoLiveData as MutableLiveData<ImageEntity>)
        }
        binding.ivBankCard.setOnClickListener {
            imagePick(binding.msvBankCard, viewModel.bankPicLiveData as MutableLiveData<ImageEntity>)
        }
        binding.clickerBankName.setOnClickListener { }

        binding.tvConfrim.clickWithVerify({
            // Only the signer name, id number and the three id-card photos are checked. All three
            // photos share one message.
            validate(
                viewModel.signerName.value.verify(Validators.REQUIRED, message = binding.tvName.hint.toString()),
                viewModel.signerId.value.verify(Validators.REQUIRED, message = binding.tvIdcard.hint.toString()),
                viewModel.frontPhotoLiveData.value.verify(Validators.REQUIRED, message = R.string.upload_id_card_hint.getStringRes()),
                viewModel.backPhotoLiveData.value.verify(Validators.REQUIRED, message = R.string.upload_id_card_hint.getStringRes()),
                viewModel.handheldPhotoLiveData.value.verify(Validators.REQUIRED, message = R.string.upload_id_card_hint.getStringRes())
            )
        }) {
            lifecycleScope.launch {
                val r = viewModel.submitLiveData.requestApi()
                // Pushes the result to observers so the button bound below reflects the request
                // state.
                viewModel.submitLiveData.notifyObserversWithApi(r)
                // Navigation happens only on success and carries the rent info, the submit
                // response and the reservation.
                if (r.success) {
                    findNavigator().build("lease/sign/qualification/info")
                        .withExtra("sign_rent_info", viewModel.rentInfo.value)
                        .withExtra("sign_info", r.data)
                        .withExtra("sign_reservation_info", viewModel.getReservation())
                        .navigate(null)
                }
            }
        }

        viewModel.signerName.bindText(binding.tvName)
        viewModel.signerId.bindText(binding.tvIdcard)
        viewModel.frontPhotoLiveData.observeValue(this) {
            with(binding.ivIdcardFront) {
                setImageUrl(it.url)
            }
        }
        viewModel.backPhotoLiveData.observeValue(this) {
            with(binding.ivIdcardBack) {
                setImageUrl(it.url)
            }
        }
        viewModel.handheldPhotoLiveData.observeValue(this) {
            with(binding.ivIdcardHand) {
                setImageUrl(it.url)
            }
        }
        viewModel.maritalStatus.bindTagCheckedSelect(binding.rgMarriage)

        viewModel.bankName.observe(this) {
            binding.tvBankName.text = it
        }
        viewModel.bankCard.bindText(binding.tvBankCardNumber)
        viewModel.bankMobile.bindText(binding.tvBankCardPhone)
        viewModel.bankPicLiveData.observeValue(this) {
            with(binding.ivBankCard) {
                setImageUrl(it.url)
            }
        }

        // Loading the info drives the whole page's status layout, while submitting only drives the
        // confirm button.
        viewModel.infoLiveData.bindStatusLayout(mMultipleStatusLayout)
        viewModel.submitLiveData.bindStatusLayout(binding.tvConfrim)
    }

    private suspend fun handleIdcardTakeSucceed(data: IdcardResult) {
        // Name and number are filled before the upload, so they stay set even if the photo upload
        // fails.
        viewModel.signerName.value = data.name
        viewModel.signerId.value = data.number
        binding.msvIdcardFront.showNoNetwork()
        val file = data.file
        val r = imageService.uploadImageFile(file)
        binding.msvIdcardFront.showCustom()
        if (r.success) {
            (viewModel.frontPhotoLiveData as MutableLiveData<ImageEntity>).value = r.data
        } else {
            showShortToast(r.message)
        }
    }

    // 拍摄识别
    private suspend fun handleShotRecognition() {
        // Without camera permission nothing happens, and the tap is silently ignored.
        if (PermissionUtils.requestPermissions(arrayOf(Manifest.permission.CAMERA), true) == PermissionStatus.GRANTED) {
            // 去拍摄找身份证页面
            findNavigator()
                .build("lease/idcard/take")
                .navigateForResult(idcardResultLauncher)
        }
    }
}
