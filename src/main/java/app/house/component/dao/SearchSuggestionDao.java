/*
 * Declares Room access for saved search suggestions as Kotlin suspend functions, each returning
 * Object and taking a Continuation. findAll and findFirst read the table in opposite sid orders.
 */
package app.house.component.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cn.norranix.app.house.entity.SearchSuggestion;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SearchSuggestionDao {
    /**
     * With no onConflict value, Room uses ABORT, so inserting a row that clashes on a key fails
     * rather than replacing the stored row.
     */
    @Insert
    @Nullable
    Object insert(@NotNull SearchSuggestion entity, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object deleteAll(@NotNull List<SearchSuggestion> list, @NotNull Continuation<? super Unit> continuation);

    @Query("select * from searchsuggestion where value = :value")
    Object findByValue(@NotNull String value, @NotNull Continuation<? super List<SearchSuggestion>> continuation);

    /**
     * Returns only the row with the lowest sid, which is the last row that findAll lists. An empty
     * table gives null.
     */
    @Query("select * from searchsuggestion order by sid asc limit 1")
    @Nullable
    Object findFirst(@NotNull Continuation<? super SearchSuggestion> continuation);

    @Query("select * from searchsuggestion order by sid desc")
    Object findAll(@NotNull Continuation<? super List<SearchSuggestion>> continuation);

    @Query("select count(1) from searchsuggestion")
    Object countAll(@NotNull Continuation<? super Long> continuation);
}
