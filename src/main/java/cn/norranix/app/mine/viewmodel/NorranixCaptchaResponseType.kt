package cn.norranix.app.mine.viewmodel

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.Captcha

/**
 * Same type argument as CaptchaResponseType; fetchNorranixCaptcha uses this one.
 */
class NorranixCaptchaResponseType : TypeToken<NorranixApi<Captcha>>()
