/*
 * Parcelable route inputs with a Baidu LatLng point; time and type stay mutable.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import com.baidu.mapapi.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrafficListRouteParams(var time: String,var type:Int,val latlng: LatLng,val addr:String):
    Parcelable
