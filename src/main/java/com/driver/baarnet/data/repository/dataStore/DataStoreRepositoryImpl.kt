/*
 * Keeps app settings in a single Preferences DataStore, turning each typed put into an edit of one
 * key and each get into a read of the latest snapshot.
 */
package com.driver.baarnet.data.repository.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * One Preferences DataStore file for the whole app; the delegate keeps a single instance per
 * process, as DataStore requires.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data_store")

/**
 * Each call wraps the key name in a new typed Preferences key, so the same name string reaches the
 * same stored entry across calls.
 */
class DataStoreRepositoryImpl(private val context: Context) : DataStoreRepository {

    override suspend fun putBoolean(key: String, value: Boolean) {
        // edit suspends until the change has been written, so a get that follows sees the new
        // value.
        context.dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    override suspend fun putInt(key: String, value: Int) {
        context.dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    override suspend fun putLong(key: String, value: Long) {
        context.dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    override suspend fun putString(key: String, value: String) {
        context.dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    override suspend fun clear() {
        // Removes every key in the file, not only the ones a single caller wrote.
        context.dataStore.edit { it.clear() }
    }

    // first() takes the current snapshot and stops collecting, so the read does not keep watching
    // for changes.
    override suspend fun getBoolean(key: String): Boolean? =
        context.dataStore.data.first()[booleanPreferencesKey(key)]

    override suspend fun getInt(key: String): Int? = context.dataStore.data.first()[intPreferencesKey(key)]

    override suspend fun getLong(key: String): Long? = context.dataStore.data.first()[longPreferencesKey(key)]

    override suspend fun getString(key: String): String? =
        context.dataStore.data.first()[stringPreferencesKey(key)]
}
