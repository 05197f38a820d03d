/*
 * Subclassing TypeToken keeps NorranixApi<NorranixPage<ModouDetail>> readable at runtime for
 * getModouDetail's paged replies.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.mine.entity.ModouDetail

internal class ModouDetailToken: TypeToken<NorranixApi<NorranixPage<ModouDetail>>>()
