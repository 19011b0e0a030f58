/*
 * Converts MessageType values to and from JSON strings for an ObjectBox string column, using one
 * private Gson instance that the nested converter shares.
 */
package co.garrebex.weather_radar.data.database

import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageType
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

object ObjetBoxConvert {

    class MessageTypeConverter : PropertyConverter<MessageType, String> {
        override fun convertToDatabaseValue(entityProperty: MessageType?): String {
            return gson.toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): MessageType {
            return gson.fromJson(databaseValue, MessageType::class.java)
        }
    }

    private val gson = Gson()
}
