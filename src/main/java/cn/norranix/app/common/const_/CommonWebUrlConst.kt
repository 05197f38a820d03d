/*
 * Builds web page URLs by appending a fixed page path, usually with the app=1 query flag, to a
 * mainService property. Every value is a lazy delegate, so mainService is only consulted when that
 * page URL is first read, and the resulting string is then kept for later reads. Touching one
 * entry never forces the others to be built.
 */
package cn.norranix.app.common.const_

object CommonWebUrlConst {

    val jiaMeng: String by lazy { mainService.token + "v5_jiameng.php?app=1" }

    val mainBaojie: String by lazy { mainService.token + "v5_baojie.html?app=1" }

    val mainWeixiu: String by lazy { mainService.token + "v5_weixiu.html?app=1" }

    val mainGuanjia: String by lazy { mainService.token + "v5_guanjia.html?app=1" }

    val mainKefu: String by lazy { mainService.token + "v5_kefu.html?app=1" }

    val mainZhineng: String by lazy { mainService.token + "v5_shebei.html?app=1" }

    val myShenghuoGuanjia: String by lazy { mainService.token + "v5_my_life_manage.php?app=1" }

    val zukeTuijian: String by lazy { mainService.token + "tuijian/index.php?app=1" }

    val ruzhuGuifan: String by lazy { mainService.token + "v5_guifan.php?app=1" }

    val changjianWenti: String by lazy { mainService.token + "v5_wenti.php?app=1" }

    val couponRules: String by lazy { mainService.token + "rules.html?app=1" }

    val zhimaXinyong: String by lazy { mainService.token + "xinyong/addZhimaXinyong.php" }

    /**
     * Unlike its neighbours, this page is built on baseUrl rather than token and has no query
     * flag.
     */
    val modouRule: String by lazy { mainService.baseUrl + "static/rules/modou.html" }

    val onlineKefu: String by lazy { mainService.token + "v5_kefu.php?app=1" }

    val onlineQianyue: String by lazy { mainService.token + "qianyue/index_5.php?app=1" }

    val onlineQianyueYuefuTiaokuan: String by lazy { mainService.token + "qianyue/yuefu_tiaokuan.php?app=1" }

    /**
     * No app=1 flag is appended here.
     */
    val jifenGuize: String by lazy { mainService.token + "jifen.html" }
}
