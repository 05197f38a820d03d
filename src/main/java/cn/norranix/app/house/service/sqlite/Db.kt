/*
 * Builds one process-wide Room instance named house-database on the first getHouseDatabase call;
 * lazy's default locking makes concurrent first callers share that one instance.
 */
package cn.norranix.app.house.service.sqlite

import androidx.room.Room
import core.app.CoreApplication

@JvmField
val houseDatabase = lazy {
    Room.databaseBuilder(CoreApplication.instance, AbstractHouseDatabase::class.java, "house-database").build()
}


fun getHouseDatabase(): AbstractHouseDatabase = houseDatabase.value
