/*
 * Builds H5 page URLs lazily by appending fixed paths, each ending in app=1, to apiService.token.
 * Each value is computed once on first access, so apiService must be resolvable by then.
 */
package cn.norranix.app.lease.const_

/**
 * H5链接常量
 */

object LeaseWebUrlConst {

    val IDCARD_EXAMPLE: String by lazy { "${apiService.token}shili.php?app=1" }

    val QIAN_YUE_GONG_YUE: String by lazy { "${apiService.token}qianyue/gongyue.php?app=1" }
    val MONTH_PAY_NOTICE: String by lazy { "${apiService.token}qianyue/yuefu_tiaokuan.php?app=1" }

    val ZHUANZU_XUZHI: String by lazy { "${apiService.token}zhuanzu/notice.php?app=1" }

    val HUANZU_QUESTION: String by lazy { "${apiService.token}huanzu_question.php?app=1" }
    val HUANZU_ZHUANTI: String by lazy { "${apiService.token}huanzu.html?app=1" }

    val ZHANGDAN_WENTI: String by lazy { "${apiService.token}wenti-list.html?cateid=4&app=1" }
}
