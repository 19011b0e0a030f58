/*
 * Sends two POST requests through the shared HTTPService client and wraps each outcome in a
 * Resource. assistantAuth obtains authentication data from a bodyless request. assistantMessage
 * sends prompts with a token and model and decrypts the reply with decryptKey before parsing it.
 * Both methods follow the same path: take headers, and a body for messages, from AssistantApi,
 * execute synchronously, and read the body once. They then map success, a server error response or
 * a thrown exception to Success or Error. execute blocks the calling thread until the response or
 * a timeout arrives.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.base.ErrorResponse
import co.garrebex.weather_radar.base.Resource
import co.garrebex.weather_radar.data.api_service.AssistantApi
import co.garrebex.weather_radar.data.remote.dto.GptModel
import co.garrebex.weather_radar.data.remote.response.AssistantAuthModelResponse
import co.garrebex.weather_radar.data.remote.response.MessageModelResponse
import co.garrebex.weather_radar.model.repository.MessageRepository
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel
import co.garrebex.weather_radar.util.HTTPService
import co.garrebex.weather_radar.util.JsonUtils
import crypto.HandlerParams
import java.net.UnknownHostException
import java.util.Objects
import java.net.SocketTimeoutException
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class MessageRepositoryImp() : MessageRepository {

    override fun assistantAuth(
        clientID: String,
        userAgent: String,
        apiKey: String
    ): Resource<AssistantAuthModelResponse> {
        // A null body or a body that is not a valid ErrorResponse gives (null, null), so the
        // caller falls back to its default text and the HTTP status.
        fun decodeErr(body: String?): Pair<String?, Int?> {
            return try {
                val parsed = body?.let { JsonUtils.jsonBuilder.decodeFromString<ErrorResponse>(it) }
                Pair(parsed?.error, parsed?.code)
            } catch (e: Exception) {
                Pair(null, null)
            }
        }

        val assistantAuthApi = AssistantApi.AssistantAuth()
        val headers = assistantAuthApi.getHeaders(
            clientId = clientID,
            userAgent = userAgent,
            apiKey = apiKey
        )

        val request = Request.Builder().url(assistantAuthApi.url)
            .headers(headers)
            .post("".toRequestBody())
            .build()

        return try {
            Timber.tag("HTTPService").d(Objects.toString(request))

            val response = HTTPService.client.newCall(request).execute()
            // string() consumes the response stream, so the body is read once here and reused by
            // both branches.
            val bodyString = response.body?.string()
            Timber.tag("HTTPService").d(Objects.toString(request))
            Timber.tag("HTTPService").d(Objects.toString(response.toString()))

            if (response.isSuccessful) {
                try {
                    Timber.tag("HTTPService").i("")
                    // A null body makes the !! throw, which the inner catch turns into an Error
                    // carrying the success status code.
                    val data = JsonUtils.jsonBuilder.decodeFromString<AssistantAuthModelResponse>(bodyString!!)
                    Resource.Success(data)
                } catch (e: Exception) {
                    Timber.tag("HTTPService").e("")
                    Resource.Error(messageError = e.message ?: "Error data", code = response.code)
                }
            } else {
                Timber.tag("HTTPService").w(Objects.toString(response.message) + " " + Objects.toString(response.code))
                // Example: a 401 whose body decodes with error "bad token" and code 4001 becomes
                // Error("bad token", 4001). A 401 with a non-JSON body becomes Error("Something
                // went wrong", 401).
                val (serverError, serverCode) = decodeErr(bodyString)
                val messageError = serverError ?: "Something went wrong"
                val code = serverCode ?: response.code
                Resource.Error(messageError, code)
            }
        } catch (e: SocketTimeoutException) {
            Timber.tag("HTTPService").e("")
            Resource.Error(e.message ?: "Timeout", 408)
        } catch (e: UnknownHostException) {
            Timber.tag("Unknown Host").e("")
            Resource.Error(e.message ?: "Unknown host", 404)
        } catch (e: Exception) {
            val messageError = e.message ?: "Something went wrong"
            Timber.tag("Something went wrong").e("")
            Resource.Error(messageError, 404)
        }
    }

    override fun assistantMessage(
        clientID: String,
        token: String,
        content: List<PromptModel>,
        userAgent: String,
        apiKey: String,
        decryptKey: String,
        gptModel: GptModel
    ): Resource<MessageModelResponse> {
        // Same fallback rule as decodeErr in assistantAuth: an undecodable or null body yields
        // (null, null).
        fun decodeErr(body: String?): Pair<String?, Int?> {
            return try {
                val parsed = body?.let { JsonUtils.jsonBuilder.decodeFromString<ErrorResponse>(it) }
                Pair(parsed?.error, parsed?.code)
            } catch (e: Exception) {
                Pair(null, null)
            }
        }

        val assistantMessageApi = AssistantApi.AssistantMessage()
        val headers = assistantMessageApi.getHeaders(
            clientId = clientID,
            token = token,
            userAgent = userAgent,
            apiKey = apiKey
        )
        // The body is built from the prompt list and chosen model before the try, so an exception
        // thrown there escapes this method instead of becoming a Resource.Error.
        val body = assistantMessageApi.getBody(content, gptModel)

        val request = Request.Builder().url(assistantMessageApi.url).headers(headers).post(body).build()

        return try {
            Timber.tag("HTTPService").d(Objects.toString(request))

            val response = HTTPService.client.newCall(request).execute()
            val bodyString = response.body?.string()

            Timber.tag("HTTPService").d(Objects.toString(request))
            Timber.tag("HTTPService").d(Objects.toString(response.toString()))

            if (response.isSuccessful) {
                try {
                    Timber.tag("HTTPService").i("")
                    // The body is passed through HandlerParams.decrypt with decryptKey before
                    // parsing. A failure in either step lands in the inner catch, giving an Error
                    // with the 2xx status code.
                    val finalResponse = HandlerParams.decrypt(bodyString!!, decryptKey)
                    Timber.tag("HTTPService").i(Objects.toString("Got response parsed: ".plus(finalResponse)))
                    val data = JsonUtils.jsonBuilder.decodeFromString<MessageModelResponse>(finalResponse)
                    Resource.Success(data)
                } catch (e: Exception) {
                    Timber.tag("HTTPService").e("")
                    Resource.Error(messageError = e.message ?: "Error data", code = response.code)
                }
            } else {
                Timber.tag("HTTPService").w(Objects.toString(response.message) + " " + Objects.toString(response.code))
                val (serverError, serverCode) = decodeErr(bodyString)
                val messageError = serverError ?: "Something went wrong"
                val code = serverCode ?: response.code
                Resource.Error(messageError, code)
            }
        } catch (e: SocketTimeoutException) {
            Timber.tag("HTTPService").e("")
            Resource.Error(e.message ?: "Timeout", 408)
        } catch (e: UnknownHostException) {
            Timber.tag("Unknown Host").e("")
            Resource.Error(e.message ?: "Unknown host", 404)
        } catch (e: Exception) {
            val messageError = e.message ?: "Something went wrong"
            Timber.tag("Something went wrong").e("")
            Resource.Error(messageError, 404)
        }
    }
}
