package cn.norranix.app.service.const_

/*
* description：一些服务的问题网页地址
*/
object ServiceWebUrlConst{
    //  WiFi
    val WIFI_Q1: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=57&app=1" }
    /**
     * Each URL is built once, on first read, and kept; a later change to webBaseUrl() does not
     * reach values already read.
     */
    val WIFI_Q2: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=58&app=1" }
    val WIFI_Q3: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=65&app=1" }
    val WIFI_Q4: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=67&app=1" }
    //  电表
    val AMMETER_QUESTION: String by lazy { mainService.webBaseUrl() + "dianbiao_doc.php" }
    //  智能门锁
    val LOCK_Q1: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=47&app=1" }
    val LOCK_Q2: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=64&app=1" }
    val LOCK_Q3: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=46&app=1" }
    val LOCK_Q4: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=33&app=1" }
    //  报修
    val REPAIR_Q1: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=14&app=1" }
    /**
     * This uses the same page as WIFI_Q1 (id=57), so the two must be changed separately.
     */
    val REPAIR_Q2: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=57&app=1" }
    val REPAIR_Q3: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=43&app=1" }
    val REPAIR_Q4: String by lazy { mainService.webBaseUrl() + "v5_wenti_info.php?id=10&app=1" }
    /**
     * This is a static page, taking only app=1 and no question id.
     */
    val REPAIR_SHUOMING: String by lazy { mainService.webBaseUrl() + "weixiu.html?app=1" }
}
