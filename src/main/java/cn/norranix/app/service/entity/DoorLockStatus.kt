package cn.norranix.app.service.entity

/**
 * 门锁状态
 */
data class DoorLockStatus(val gongyuStatus: Int?, val fangjianStatus: Int?)
