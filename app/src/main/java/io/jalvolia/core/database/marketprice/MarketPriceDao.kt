/*
 * Declares the Room DAO for cached market price summaries. It offers a replacing insert, a full
 * delete, and two lookups that share one filter and ordering: one returns an observable single
 * row, the other a blocking list.
 */
package io.jalvolia.core.database.marketprice

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
public interface MarketPriceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) public fun insert(vararg summary: MarketPriceSummaryCache)

    /**
     * Every filter uses LIKE, so SQLite compares the text form of both sides and treats any % or _
     * in a bound value as a wildcard.
     */
    @Query(
        "SELECT * FROM marketPriceSummaryCache WHERE locationId LIKE :locationId and resolution LIKE :resolution and fromDate LIKE :fromDate and toDate LIKE :toDate ORDER by fromDate",
    )
    public fun getMarketPriceSummary(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDate,
        toDate: LocalDate,
    ): Flow<MarketPriceSummaryCache?>

    @Query(
        "SELECT * FROM marketPriceSummaryCache WHERE locationId LIKE :locationId and resolution LIKE :resolution and fromDate LIKE :fromDate and toDate LIKE :toDate ORDER by fromDate",
    )
    public fun getMarketPriceSummaryList(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDate,
        toDate: LocalDate,
    ): List<MarketPriceSummaryCache>

    @Query("DELETE FROM marketPriceSummaryCache") public fun deleteAll()
}
