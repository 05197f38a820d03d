/*
 * Holds a user's credit profile: a total score string plus five sub-scores, each stored as a score
 * string paired with a CreditInfo detail, along with status flags and identity entries.
 */
package cn.norranix.app.mine.entity

import android.os.Parcelable
import cn.norranix.app.common.entity.NameValue
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so nested CreditInfo and NameValue values must be
 * parcelable too; status and is_authenticated have no defaults and must always be supplied.
 */
@Parcelize
data class UserCredit(
    val score: String = "", // 总积分
    val lvyueScore: String = "", // 履约分
    val lvyue: CreditInfo = CreditInfo(),
    val xinyongScore: String = "", // 信用分
    val xinyong: CreditInfo = CreditInfo(),
    val zuzhuScore: String = "", // 租住分
    val zuzhu: CreditInfo = CreditInfo(),
    val waibuScore: String = "", // 外部分
    val waibu: CreditInfo = CreditInfo(),
    val shenfenScore: String = "", // 身份信息分
    val shenfen: CreditInfo = CreditInfo(),
    val status: Int,
    val is_authenticated: Int, // 是否已实名
    val xueli: Int? = null, // 学历
    val job: Int? = null, // 工作分类
    val zmAuthorize: Int? = null, // 芝麻信用授权状态
    val shimingInfo: List<NameValue> = mutableListOf()// 实名认证的信息
) : Parcelable
