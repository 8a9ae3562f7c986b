/*
 * Declares suspending typed writes and reads over string keys, plus clear; each of the four
 * getters pairs with a put of the same type.
 */
package com.driver.baarnet.data.repository.dataStore

/**
 * Typed key-value store. A key never written reads as null.
 */
interface DataStoreRepository {
    /**
     * Every write suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun putBoolean(key: String, value: Boolean)

    suspend fun putInt(key: String, value: Int)

    suspend fun putLong(key: String, value: Long)

    suspend fun putString(key: String, value: String)

    suspend fun clear()

    suspend fun getBoolean(key: String): Boolean?

    suspend fun getInt(key: String): Int?

    suspend fun getLong(key: String): Long?

    suspend fun getString(key: String): String?
}
