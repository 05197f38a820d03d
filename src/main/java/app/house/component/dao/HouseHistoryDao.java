/*
 * Declares Room's data access for browsing-history rows, with HouseHistoryDaoImpl supplying the
 * bodies. Each method takes a Continuation and returns Object, which is the Java shape of a Kotlin
 * suspend function.
 */
package app.house.component.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.norranix.app.house.entity.HouseHistoryList;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HouseHistoryDao {
    /**
     * REPLACE means that inserting a row which clashes with a stored row's unique key overwrites
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull HouseHistoryList houseHistoryList, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object deleteAll(@NotNull List<HouseHistoryList> houseHistoryList, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns the newest rows first. For example, limit 20 with offset 40 returns the third page
     * of twenty.
     */
    @Query("select * from househistorylist order by browsingTime desc limit :limit offset :offset")
    Object findPage(
            int limit, int offset, @NotNull Continuation<? super List<HouseHistoryList>> continuation
    );

    @Query("select * from househistorylist where id in (:ids)")
    Object findByIds(@NotNull int[] ids, @NotNull Continuation<? super List<HouseHistoryList>> continuation);

    @Query("select count(1) from househistorylist")
    Object countAll(@NotNull Continuation<? super Long> continuation);
}
