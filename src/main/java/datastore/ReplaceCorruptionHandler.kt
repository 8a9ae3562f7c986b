package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Corruption handler that replaces unreadable data with new data returned by [produceNewData].
 */
class ReplaceCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    /**
     * The returned value replaces the unreadable data; if produceNewData throws, that exception
     * propagates.
     */
    override suspend fun handleCorruption(ex: CorruptionException) = produceNewData(ex)
}
