/*
 * Stores MessageType values in ObjectBox as JSON text: writing serializes the value with one Gson
 * instance shared by the converter, and reading parses the stored string back into a MessageType.
 */
package co.garrebex.weather_radar.database

import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageType
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

object ObjectBoxConvert {

    private val gson = Gson()

    class MessageTypeConverter : PropertyConverter<MessageType, String> {
        override fun convertToDatabaseValue(entityProperty: MessageType): String {
            return gson.toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String): MessageType {
            return gson.fromJson(databaseValue, MessageType::class.java)
        }
    }

}
