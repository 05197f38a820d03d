package cn.norranix.app.mine.service

import app.http.TypeToken
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi

/**
 * Subclassing keeps NorranixApi<User> in the superclass signature, which stays readable at runtime
 * despite generic erasure.
 */
class BindResultType:TypeToken<NorranixApi<User>>()
