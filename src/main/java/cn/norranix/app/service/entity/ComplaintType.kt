package cn.norranix.app.service.entity

/**
 * 投诉分类
 */
data class ComplaintType(val id:Int,val text:String,val parent:Int,val children:List<ComplaintType>?)
