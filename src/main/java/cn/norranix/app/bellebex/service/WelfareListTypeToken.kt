package cn.norranix.app.bellebex.service

import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.bellebex.entity.BellebexList

/**
 * Declares the same type as BellebexListTypeToken. Only getWelfareList uses this one.
 */
class WelfareListTypeToken : TypeToken<NorranixApi<NorranixPage<BellebexList>>>()
