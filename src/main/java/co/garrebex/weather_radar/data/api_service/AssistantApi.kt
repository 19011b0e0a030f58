/*
 * Builds chat assistant requests from endpoint definitions read through RemoteConfigService:
 * AssistantMessage uses the gpt_message entry and AssistantAuth uses the gpt_auth entry. Each
 * class decodes its JSON definition once, at construction, into a URL and a header template, and
 * AssistantMessage also gets a body template. Callers read url, then call getHeaders with their
 * credentials and, for messages, getBody with the conversation, which yields OkHttp Headers and a
 * JSON RequestBody. Because the definitions are read only when an instance is created, a new
 * instance is needed to pick up changed remote config.
 */
package co.garrebex.weather_radar.data.api_service

import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.model.chatgpt.AssistanceApiDefinitionModel
import co.garrebex.weather_radar.data.remote.dto.GptModel
import co.garrebex.weather_radar.data.remote.dto.toApiModel
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel
import co.garrebex.weather_radar.util.JsonUtils

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

sealed class AssistantApi{
    class AssistantMessage{
        val url: String
        private val remoteApi: String = RemoteConfigService.apiDefinition["gpt_message"]?.jsonPrimitive?.content.toString()
        private val apiDefinitionModel = JsonUtils.jsonBuilder.decodeFromString<AssistanceApiDefinitionModel>(remoteApi).toApiModel()
        private val header: MutableMap<String, String>
        private val body: MutableMap<String, JsonElement>

        init {
            header = apiDefinitionModel.header.toMutableMap()
            body = apiDefinitionModel.body.toMutableMap()
            url = apiDefinitionModel.url
        }
        /**
         * Only keys already in the remote template are replaced, so the template decides which
         * credentials are sent, and a key missing from it stays missing. Replacements are written
         * into the stored map, so later calls start from the last values.
         */
        fun getHeaders(clientId: String, token: String, userAgent: String, apiKey: String): Headers {
            header["User-Agent"]?.let { header["User-Agent"] = userAgent }
            header["clientID"]?.let { header["clientID"] = clientId }
            header["apiKey"]?.let { header["apiKey"] = apiKey }
            header["token"]?.let { header["token"] = token }
            val headerBuilder = Headers.Builder()
            header.forEach {
                headerBuilder.add(it.key, it.value)
            }
            return headerBuilder.build()
        }

        /**
         * Without a prompt key, the template body is sent as it is, and neither content nor
         * gptModel is used.
         */
        fun getBody(content: List<PromptModel>, gptModel: GptModel): RequestBody {
            body["prompt"] ?: return JsonUtils.jsonBuilder.encodeToString(body)
                .toRequestBody("application/json".toMediaType())
            // Example: the template prompt holds one entry with empty content and content has two
            // prompts. The empty entry is removed, which leaves exactly the caller's two prompts
            // in their order.
            val prompts = JsonUtils.jsonBuilder.decodeFromJsonElement(ListSerializer(PromptModel.serializer()), body["prompt"]!!).toMutableList()
            if(prompts.isNotEmpty() && prompts.first().content == ""){
                prompts.removeFirst()
            }
            content.forEach { prompts.add(it) }
            // The stored template stays untouched; each request gets its own copy
            val requestBody = body.toMutableMap()
            requestBody["prompt"] = JsonUtils.jsonBuilder.encodeToJsonElement(ListSerializer(PromptModel.serializer()), prompts)
            // The model field is always overwritten from gptModel, whatever the template held.
            requestBody["model"] = JsonUtils.jsonBuilder.encodeToJsonElement(String.serializer(), gptModel.model)
            return JsonUtils.jsonBuilder.encodeToString(requestBody)
                .toRequestBody("application/json".toMediaType())
        }
    }
    class AssistantAuth {
        val url: String
        private val remoteApi: String = RemoteConfigService.apiDefinition["gpt_auth"]?.jsonPrimitive?.content.toString()
        private val apiDefinitionModel = JsonUtils.jsonBuilder.decodeFromString<AssistanceApiDefinitionModel>(remoteApi).toApiModel()
        private val header: MutableMap<String, String> = apiDefinitionModel.header.toMutableMap()

        init {
            url = apiDefinitionModel.url
        }

        fun getHeaders(clientId: String, userAgent: String, apiKey: String): Headers {
            header["User-Agent"]?.let { header["User-Agent"] = userAgent }
            header["clientID"]?.let { header["clientID"] = clientId }
            header["apiKey"]?.let { header["apiKey"] = apiKey }
            val headerBuilder = Headers.Builder()
            header.forEach {
                headerBuilder.add(it.key, it.value)
            }
            return headerBuilder.build()
        }
    }
}
