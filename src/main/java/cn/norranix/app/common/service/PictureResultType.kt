package cn.norranix.app.common.service

import app.http.TypeToken
import cn.norranix.app.common.entity.PictureEntity
import cn.norranix.app.common.util.NorranixApi

/**
 * Keeps the full generic type so the body parses as NorranixApi<PictureEntity>.
 */
class PictureResultType : TypeToken<NorranixApi<PictureEntity>>()
