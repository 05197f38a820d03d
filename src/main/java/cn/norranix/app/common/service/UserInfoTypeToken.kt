/*
 * Captures the generic type NorranixApi<User> so the HTTP layer can parse user-info responses.
 */
package cn.norranix.app.common.service

import app.http.TypeToken
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi

class UserInfoTypeToken : TypeToken<NorranixApi<User>>()
