/*
 * Mutable certificate record whose defaults allow construction with no arguments.
 */
package cn.norranix.app.mine.entity

/**
 * education, review_status and cert_imgs default to null, not to empty values.
 */
data class StudentCert(
    var name: String = "",
    var id_card: String = "",
    var school_name: String = "",
    var education: Int? = null,
    var graduation_time: String = "",
    var cert_imgs: String? = null,
    var review_status: Int? = null,
    var review_memo: String = ""
)
