package cn.norranix.app.mine.service

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.StudentCert

import app.http.TypeToken

/**
 * Same pattern, keeping NorranixApi<StudentCert> available at runtime through .type.
 */
class CertStatusType : TypeToken<NorranixApi<StudentCert>>()
