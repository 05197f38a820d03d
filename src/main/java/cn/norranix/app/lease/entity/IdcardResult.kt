/*
 * Parcelable holder of a File, a number and a name; it is not a data class, so equality is by
 * reference.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
class IdcardResult(val file: File, val number: String, val name: String) :
    Parcelable
