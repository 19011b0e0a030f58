/*
 * Persists billing purchases as a set of JSON strings under a single string-set preference key.
 * Each Purchase is converted through MLPurchase in both directions. Reads follow the DataStore
 * flow, and writes replace the whole stored set.
 */
package co.garrebex.mlstorekit.model.storage

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import co.garrebex.mlstorekit.model.MLPurchase
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

internal class MLStoreKitStorage(context: Context) {
    private val store = MLDataStore(context)

    /**
     * Unknown fields in stored JSON are ignored, so strings that carry extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun getPastPurchases(): Flow<List<Purchase>> {
        // A missing key maps to an empty set, so the flow then emits an empty list.
        return store.getValue { preferences ->
            preferences[KEY_PAST_PURCHASE] ?: setOf()
        }.map { list ->
            list.map {
                json.decodeFromString(
                    MLPurchase.serializer(),
                    it
                ).toPurchase()
            }
        }
    }

    suspend fun setPastPurchases(purchases: List<Purchase>) {
        // The toSet call collapses purchases whose encoded JSON is identical into one stored
        // entry.
        val list = purchases.map {
            json.encodeToString(
                MLPurchase.serializer(),
                MLPurchase(it)
            )
        }.toSet()

        // This overwrites any earlier set. Write errors are logged inside MLDataStore and do not
        // reach the caller.
        store.setValue {
            set(KEY_PAST_PURCHASE, list)
        }
    }

    companion object {
        private val KEY_PAST_PURCHASE = stringSetPreferencesKey("PastPurchases")
    }
}
