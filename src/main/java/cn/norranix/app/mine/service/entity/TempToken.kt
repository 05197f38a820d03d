/*
 * Holds a temporary token; omitted fields default to empty strings or zero.
 */
package cn.norranix.app.mine.service.entity

data class TempToken(val temp_token:String="", val temp_token_expiration:Long=0,val yzm:String="")
