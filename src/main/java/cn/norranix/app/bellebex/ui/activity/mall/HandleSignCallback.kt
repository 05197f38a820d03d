package cn.norranix.app.bellebex.ui.activity.mall

import cn.norranix.app.common.entity.User

/**
 * Signs the logged-in user in for today's points once the user check has passed.
 */
class HandleSignCallback(private val activity: ScoreMallActivity) : (User) -> Unit {
    override fun invoke(user: User) = activity.handleSign(user)
}
