/*
 * Type token capturing NorranixApi<User> for the unbind call's response.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi

class UnbindResultType:TypeToken<NorranixApi<User>>()
