package cn.norranix.app.common.service

import cn.norranix.app.common.entity.AppUpdate
import cn.norranix.app.common.util.NorranixApi
import core.app.base.http.TypeCapture

class ApiUpdateTypeToken : TypeCapture<NorranixApi<AppUpdate>>() {
  
}
