/*
 * Names the type NorranixApi<Any>; PushRegisterCallback passes its type to execute.
 */
package cn.norranix.app.common.util

import app.http.TypeToken

class NorranixApiTypeToken : TypeToken<NorranixApi<Any>>()
