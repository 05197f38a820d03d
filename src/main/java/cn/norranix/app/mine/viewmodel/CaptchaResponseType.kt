package cn.norranix.app.mine.viewmodel

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.Captcha

/**
 * Its type is passed to execute so the body is read as NorranixApi<Captcha>.
 */
class CaptchaResponseType : TypeToken<NorranixApi<Captcha>>()
