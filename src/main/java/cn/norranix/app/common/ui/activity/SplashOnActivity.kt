/*
 * Gates the app behind a privacy-consent dialog. The dialog is built by hand from a
 * PromptDialog.Builder on each resume while the stored "tag" flag is still true and no dialog is
 * showing. The agree path stores false, commits it, opens SplashActivity and closes this one. The
 * disagree path only closes this one. Once the flag is false, a resume skips the dialog and
 * forwards at once. The preferences and editor fields are created in onCreate and shared with the
 * click listener through its owner.
 */
package cn.norranix.app.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launch.ui.PromptDialog
import app.launch.ui.NegativeClickListener
import app.launch.ui.PositiveClickListener
import app.launch.ui.PrivacyPolicySpan
import app.launch.ui.UserAgreementSpan
import cn.norranix.app.common.R

public class SplashOnActivity : Activity() {

    /**
     * Assigned in onCreate; onResume and the click listener assume they are non-null from then on.
     */
    var preferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    private var consentDialog: PromptDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_on)
        preferences = getSharedPreferences("PREFERENCE_NAME", Activity.MODE_PRIVATE)
        editor = preferences?.edit()
    }

    // type 0: agree and continue, type 1: disagree and exit
    class PrivacyDialogClickListener(private val type: Int, private val owner: Any) : DialogInterface.OnClickListener   {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (type) {
                0 -> {
                    dialog.dismiss()
                    (owner as SplashOnActivity).editor!!.putBoolean("tag",false)
                    owner.editor!!.commit()
                    val intent = Intent(owner, SplashActivity()::class.java)
                    owner.startActivity(intent)
                    owner.finish()
                }
                1 -> {
                    dialog.dismiss()
                    (owner as SplashOnActivity).finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stops a second dialog from stacking when the activity is resumed while one is showing.
        if (consentDialog?.isShowing == true) return
        // Checked on every resume, so the dialog is rebuilt whenever none is showing until the user
        // agrees.
        if(preferences!!.getBoolean("tag",true)) {
            val builder = PromptDialog.Builder(this)
            builder.message = "cesh"
            builder.negativeText = "同意"
            // Agree (type 0) goes in the negative slot and exit (type 1) in the positive slot, so
            // the button wiring below follows that mapping.
            builder.negativeListener = PrivacyDialogClickListener(0,this)
            builder.titleColor = Color.BLACK
            builder.positiveText = "不同意并退出"
            builder.positiveListener = PrivacyDialogClickListener(1,this)
            builder.widthRatio = 0.8f

            // The builder only holds settings; the dialog and its layout are put together here
            // step by step.
            val dialog = PromptDialog(builder.context, R.style.custom_dialog2)
            consentDialog = dialog
            val dialogLayoutView = (builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.base_common_dialog_layout, null)
            dialog.addContentView(
                dialogLayoutView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            if (!TextUtils.isEmpty(builder.title)) {
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_title).text = builder.title
            }
            if (builder.titleColor != 0) {
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_title).setTextColor(builder.titleColor)
            }
            // The builder message is only checked for emptiness. The text actually shown is the
            // fixed spannable, which goes into the title view.
            if (!TextUtils.isEmpty(builder.message)) {
                val message = SpannableString("　　欢迎您使用示例之家ＡＰＰ，请您阅读并同意《示例之家隐私协议政策》以及《示例之家用户协议》（尤其是协议中加粗划线的内容）并确定了解我们对您个人信息的处理规则。阅读过程中有任何疑问，可及时与我们联系（联系方式以隐私政策里约定的为准）。如您不同意协议中的任何条款，您应立即停止访问。")
                // Two separate span objects are needed, because setting the same span instance
                // again would move it rather than add a second range.
                val privacyColorSpan = ForegroundColorSpan(Color.parseColor("#FF9833"))
                val agreementColorSpan = ForegroundColorSpan(Color.parseColor("#FF9833"))
                val privacyPolicySpan = PrivacyPolicySpan(builder)
                val userAgreementSpan = UserAgreementSpan(builder)
                // ranges cover the privacy policy title and the user agreement title
                message.setSpan(privacyPolicySpan, 22, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                message.setSpan(userAgreementSpan, 37, 46, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                message.setSpan(privacyColorSpan, 22, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                message.setSpan(agreementColorSpan, 37, 46, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_title).text = message
                // Without a LinkMovementMethod, tappable spans in a TextView do not react to
                // clicks.
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_title).movementMethod =
                    LinkMovementMethod.getInstance()
            }
            if (!TextUtils.isEmpty(builder.positiveText)) {
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_pos).text = builder.positiveText
                if (builder.positiveListener != null) {
                    dialog.findViewById<TextView>(R.id.tv_dialog_pos)
                        .setOnClickListener(PositiveClickListener(builder, dialog))
                }
            } else {
                // The divider line is hidden together with the positive button.
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_pos).visibility = View.GONE
                dialogLayoutView.findViewById<View>(R.id.line).visibility = View.GONE
            }
            if (!TextUtils.isEmpty(builder.negativeText)) {
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_neg).text = builder.negativeText
                if (builder.negativeListener != null) {
                    dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_neg)
                        .setOnClickListener(NegativeClickListener(builder, dialog))
                }
            } else {
                dialogLayoutView.findViewById<TextView>(R.id.tv_dialog_neg).visibility = View.GONE
            }
            dialog.setContentView(dialogLayoutView)
            // The dialog cannot be dismissed by tapping outside it, so the user has to pick one of
            // the two buttons.
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val defaultDisplay = (builder.context as Activity).windowManager.defaultDisplay
            val attributes = window!!.attributes
            // With ratio 0.8 on a 1080 px wide display the width is 864 px; the 0.77 fallback
            // would give 831. The height ratio is not set here, so the height keeps the window's
            // default.
            if (builder.widthRatio != 0f) {
                attributes.width = (defaultDisplay.width * builder.widthRatio).toInt()
            } else {
                attributes.width = (defaultDisplay.width * 0.77).toInt()
            }
            if (builder.heightRatio != 0f) {
                attributes.height = (defaultDisplay.height * builder.heightRatio).toInt()
            }
            window.attributes = attributes
            dialog.show()
        }else{
            // Consent was already stored, so the dialog is skipped.
            startActivity(Intent(this, SplashActivity()::class.java))
            finish()
        }

    }



}
