/*
 * Keeps NorranixApi<List<ModouFilter>> readable at runtime for getModouFilter's unpaged reply.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.ModouFilter

internal class ModouFilterListToken: TypeToken<NorranixApi<List<ModouFilter>>>()
