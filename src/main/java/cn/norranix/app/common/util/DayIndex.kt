package cn.norranix.app.common.util

import java.util.Date
import java.util.TimeZone

/**
 * The number of whole local days since 1970-01-01; two dates on the same local day give the same
 * index.
 */
fun Date.dayIndex(): Long = (time + TimeZone.getDefault().getOffset(time)) / (24 * 60 * 60 * 1000L)
