package app.mine.ui.listener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.norranix.app.mine.ui.activity.UserInfoActivity

/**
 * Puts the cursor at the end of the nickname and opens the keyboard for it.
 */
class NicknameClickListener(private val activity: UserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val nickname = activity.binding.etNickname
        nickname.requestFocus()
        nickname.setSelection(nickname.text.length)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(nickname, InputMethodManager.SHOW_IMPLICIT)
    }
}
