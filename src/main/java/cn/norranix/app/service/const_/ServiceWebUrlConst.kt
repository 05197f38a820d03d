/*
 * Builds help-page web addresses for WiFi, meter, door-lock and repair topics by appending a page
 * path and query to mainService.token. Each value is computed lazily on first read and then
 * cached, so it keeps whatever token held at that moment even if the token changes later.
 */
package cn.norranix.app.service.const_

/*
* description：一些服务的问题网页地址
*/
object ServiceWebUrlConst{
    //  WiFi
    val wifiQuestion1: String by lazy { mainService.token + "v5_wenti_info.php?id=57&app=1" }
    /**
     * Only the id query value differs among these v5_wenti_info.php pages, and each adds app=1.
     */
    val wifiQuestion2: String by lazy { mainService.token + "v5_wenti_info.php?id=58&app=1" }
    val wifiQuestion3: String by lazy { mainService.token + "v5_wenti_info.php?id=65&app=1" }
    val wifiQuestion4: String by lazy { mainService.token + "v5_wenti_info.php?id=67&app=1" }
    //  电表
    val ammeterQuestion: String by lazy { mainService.token + "dianbiao_doc.php" }
    //  智能门锁
    val lockQuestion1: String by lazy { mainService.token + "v5_wenti_info.php?id=47&app=1" }
    val lockQuestion2: String by lazy { mainService.token + "v5_wenti_info.php?id=64&app=1" }
    val lockQuestion3: String by lazy { mainService.token + "v5_wenti_info.php?id=46&app=1" }
    val lockQuestion4: String by lazy { mainService.token + "v5_wenti_info.php?id=33&app=1" }
    //  报修
    val repairQuestion1: String by lazy { mainService.token + "v5_wenti_info.php?id=14&app=1" }
    /**
     * This uses the same page as wifiQuestion1 (id=57), so the two must be changed separately.
     */
    val repairQuestion2: String by lazy { mainService.token + "v5_wenti_info.php?id=57&app=1" }
    val repairQuestion3: String by lazy { mainService.token + "v5_wenti_info.php?id=43&app=1" }
    val repairQuestion4: String by lazy { mainService.token + "v5_wenti_info.php?id=10&app=1" }
    /**
     * This page takes only app=1 and no id, while ammeterQuestion's page has no query at all.
     */
    val repairInstructions: String by lazy { mainService.token + "weixiu.html?app=1" }
}
