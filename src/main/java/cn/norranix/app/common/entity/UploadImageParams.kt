/*
 * Carries the already selected LocalMedia items and a maximum count, nine by default, as a
 * Parcelable.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable

import com.luck.picture.lib.entity.LocalMedia

import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadImageParams(
    val selected: List<LocalMedia> = listOf(),
    val maxCount: Int = 9
) : Parcelable
