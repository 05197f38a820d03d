package cn.norranix.app.lease.service

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.lease.entity.QualificationInfo

import app.http.TypeToken

/**
 * Subclassing fixes NorranixApi<QualificationInfo> in the superclass signature so it survives
 * erasure.
 */
class QualificationInfoType: TypeToken<NorranixApi<QualificationInfo>>() {
}
