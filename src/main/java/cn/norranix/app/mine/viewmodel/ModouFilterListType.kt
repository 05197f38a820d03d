package cn.norranix.app.mine.viewmodel

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.entity.ModouFilter

import app.http.TypeToken

/**
 * Subclassing TypeToken keeps the full generic type NorranixApi<List<ModouFilter>> available at
 * runtime.
 */
class ModouFilterListType : TypeToken<NorranixApi<List<ModouFilter>>>()
