package cn.norranix.app.lease.service

import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.util.NorranixApi

import app.http.TypeToken

/**
 * Subclassing fixes NorranixApi<SignInfo> in the superclass signature so it survives erasure.
 */
class QualificationSignInfoType: TypeToken<NorranixApi<SignInfo>>() {
}
