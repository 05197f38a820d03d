/*
 * Carries the full generic NorranixApi<AppUpdate> type, which type erasure would otherwise lose.
 */
package cn.norranix.app.common.service

import cn.norranix.app.common.entity.AppUpdate
import cn.norranix.app.common.util.NorranixApi
import app.http.TypeToken

class ApiUpdateTypeToken : TypeToken<NorranixApi<AppUpdate>>() {
  
}
