/*
 * Wraps a Preferences DataStore. Reads go through a caller-supplied mapping and come back as a
 * Flow; writes go through an edit block. Read failures from IOException become empty preferences,
 * and write failures are logged with Timber and never rethrown to the caller.
 */
package co.garrebex.mlstorekit.model.storage

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class MLDataStore(private val context: Context) {
    /**
     * The delegate is keyed by DATASTORE_NAME, which also serves as the Timber tag for every log
     * line here.
     */
    private val Context.dataStore by preferencesDataStore(name = DATASTORE_NAME)

    /**
     * The transform runs on each emitted snapshot, so callers get a new value whenever the stored
     * preferences change.
     */
    fun <T> getValue(transform: (Preferences) -> T): Flow<T> {
        return context.dataStore.data.catch { exception ->
            // A failed read falls back to empty preferences; anything else is rethrown.
            if (exception is IOException) {
                Timber.tag(DATASTORE_NAME).e(exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map(transform)
    }

    /**
     * On success this returns the updated Preferences from edit; on any caught exception it
     * returns Unit, so the result type is the only signal of failure.
     */
    suspend fun setValue(transform: MutablePreferences.() -> Unit): Any {
        return try {
            context.dataStore.edit { transform(it) }
        } catch (e: IOException) {
            Timber.tag(DATASTORE_NAME).e(e)
            Unit
        } catch (e: Exception) {
            Timber.tag(DATASTORE_NAME).e(e)
            Unit
        }
    }

    companion object {
        const val DATASTORE_NAME = "MLStoreKitStorage"
    }
}
