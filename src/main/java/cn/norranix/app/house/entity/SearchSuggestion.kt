/*
 * Room table of search suggestions; sid starts null so Room generates the key on insert, and type
 * has no default.
 */
package cn.norranix.app.house.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchSuggestion(
    @PrimaryKey(autoGenerate = true)
    var sid: Long? = null,
    val id: Int? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val type: Int,
    val typename: String? = "",
    val label: String? = "",
    val value: String = "",
    val ct: Int? = null
)
