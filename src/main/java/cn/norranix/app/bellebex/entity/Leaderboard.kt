/*
 * One leaderboard row, with every field held as a string.
 */
package cn.norranix.app.bellebex.entity

data class Leaderboard(val num: String, val nickname: String, val jifen: String, val touxiang: String)
