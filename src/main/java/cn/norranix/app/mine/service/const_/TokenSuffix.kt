/*
 * Each constant carries one fixed suffix string, exposed read-only through its suffix property.
 */
package cn.norranix.app.mine.service.const_

enum class TokenSuffix(val suffix:String){
    REGISTER_ANDROID_USER_FINGER("registerAndroidUserFinger"), //用户绑定指纹
    GET_LOCK_PASSWORD("getLockPassword"),
    EDIT_LOCK_PASSWORD("editLockPassword"),
    ADD_TIXIAN("addTixian"), //用户提现信息
    LIST_ADD_TIXIAN("listAddTixian"), //用户提现信息列表
    MODIFY_NEW_MOBILE("modifyNewMobile"), //绑定新的手机验证短信验证码token
}
