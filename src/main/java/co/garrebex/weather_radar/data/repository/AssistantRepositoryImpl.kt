/*
 * Calls the assistant service over OkHttp and turns every outcome into a Resource. Each method
 * builds a request from an AssistantApi helper's URL, headers and body, runs it synchronously, and
 * reads the body once as a string. A success status is decoded with JsonUtils.jsonBuilder, after
 * optional decryption for messages. A failure status tries to read an ErrorResponse for message
 * and code. Network exceptions become Error results with fixed codes. The calls share only the
 * HTTPService client and the root logger.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.base.ErrorResponse
import co.garrebex.weather_radar.base.Resource
import co.garrebex.weather_radar.data.api_service.AssistantApi
import co.garrebex.weather_radar.model.chatgpt.AssistantAuthModelResponse
import co.garrebex.weather_radar.model.chatgpt.GptModel
import co.garrebex.weather_radar.model.chatgpt.MessageModelResponse
import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel
import co.garrebex.weather_radar.util.HTTPService
import co.garrebex.weather_radar.util.JsonUtils
import crypto.decrypt
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.decodeFromString
import logging.Logger
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AssistantRepositoryImpl : AssistantRepository {
    override suspend fun assistantAuth(
        clientID: String,
        userAgent: String,
        apiKey: String
    ): Resource<AssistantAuthModelResponse> {
        val logger = Logger.root
        val authApi = AssistantApi.AssistantAuth()
        val headers = authApi.getHeaders(clientID, userAgent, apiKey)
        // The auth call posts an empty body; the credentials travel only in the headers from
        // getHeaders.
        val request = Request.Builder()
            .url(authApi.url)
            .headers(headers)
            .post("".toRequestBody())
            .build()

        return try {
            logger.tag("HTTPService").debug("request: $request")
            // execute() is synchronous, so it runs on whatever thread the calling coroutine is
            // using.
            val response = HTTPService.client.newCall(request).execute()
            // The body is read into a string once, because both the success and the error branch
            // need it.
            val body = response.body?.string()
            logger.tag("HTTPService").debug("request: $request")
            logger.tag("HTTPService").debug("response: $response")

            if (response.isSuccessful) {
                try {
                    logger.tag("HTTPService").info("Got response: $body")
                    // body!! throws on a null body; the inner catch turns that into an Error
                    // carrying the HTTP status code.
                    val r = JsonUtils.jsonBuilder.decodeFromString<AssistantAuthModelResponse?>(body!!)
                    Resource.Success(data = r)
                } catch (e: Exception) {
                    logger.tag("HTTPService").error(e)
                    Resource.Error(
                        message = e.message ?: "Error data",
                        code = response.code
                    )
                }
            } else {
                logger.tag("HTTPService").warn("${response.message} ${response.code}")
                // The error body may carry its own message and code; otherwise fall back to the HTTP status
                val errorResponse = body?.let {
                    try {
                        val error = JsonUtils.jsonBuilder.decodeFromString<ErrorResponse>(it)
                        error.error to error.code
                    } catch (e: Exception) {
                        null
                    }
                }

                // Example: an error body with error "bad key" and code 401 gives Error("bad key",
                // 401); an unparsable or missing body gives "Something went wrong" with
                // response.code.
                Resource.Error(
                    message = errorResponse?.first ?: "Something went wrong",
                    code = errorResponse?.second ?: response.code
                )
            }
        } catch (e: SocketTimeoutException) {
            logger.tag("HTTPService").error(e)
            // A timeout is reported as 408, the HTTP request-timeout status.
            Resource.Error(
                message = e.message ?: "Timeout",
                code = 408
            )
        } catch (e: UnknownHostException) {
            logger.tag("Unknown Host").error(e)
            // A host that cannot be resolved is reported with code 404.
            Resource.Error(
                message = e.message ?: "Unknown host",
                code = 404
            )
        } catch (e: Exception) {
            logger.tag("Something went wrong").error(e)
            // Any other exception from the call or the body read also reports 404, so this code
            // alone does not tell a network failure from a not-found status.
            Resource.Error(message = e.message ?: "Something went wrong", code = 404)
        }
    }

    /**
     * Same flow as assistantAuth, but it posts the prompts and the chosen model as the body and
     * may decrypt the reply before parsing.
     */
    override suspend fun assistantMessage(
        clientID: String,
        token: String,
        content: List<PromptModel>,
        userAgent: String,
        apiKey: String,
        decryptKey: String?,
        gptModel: GptModel
    ): Resource<MessageModelResponse> {
        val logger = Logger.root
        val messageApi = AssistantApi.AssistantMessage()
        val headers = messageApi.getHeaders(clientID, token, userAgent, apiKey)
        // getBody builds the request body from the prompt list and the GptModel.
        val requestBody = messageApi.getBody(content, gptModel)
        val request = Request.Builder()
            .url(messageApi.url)
            .headers(headers)
            .post(requestBody)
            .build()

        return try {
            logger.tag("HTTPService").debug("request: $request")
            val response = HTTPService.client.newCall(request).execute()
            // A var, so the decrypted text can replace the raw body before parsing.
            var body: String? = response.body?.string()
            logger.tag("HTTPService").debug("request: $request")
            logger.tag("HTTPService").debug("response: $response")

            if (response.isSuccessful) {
                try {
                    logger.tag("HTTPService").info("Got response: $body")
                    // The body is encrypted when a key is given
                    if (decryptKey != null) {
                        // If decryption throws, the inner catch reports an Error with the HTTP
                        // status code, even though the status was a success.
                        body = body!!.decrypt(decryptKey)
                        logger.tag("HTTPService").info("Got response parsed: $body")
                    }

                    // Parsing always uses the final body, whether decrypted or raw.
                    val r = JsonUtils.jsonBuilder.decodeFromString<MessageModelResponse?>(body!!)
                    Resource.Success(data = r)
                } catch (e: Exception) {
                    logger.tag("HTTPService").error(e)
                    Resource.Error(
                        message = e.message ?: "Error data",
                        code = response.code
                    )
                }
            } else {
                logger.tag("HTTPService").warn("${response.message} ${response.code}")
                // The error body may carry its own message and code; otherwise fall back to the HTTP status
                val errorResponse = body?.let {
                    try {
                        val error = JsonUtils.jsonBuilder.decodeFromString<ErrorResponse>(it)
                        error.error to error.code
                    } catch (_: Exception) {
                        null
                    }
                }
                // Same fallback as in auth: the ErrorResponse fields win, and otherwise the code
                // is the HTTP status and the message is generic.
                Resource.Error(
                    message = errorResponse?.first ?: "Something went wrong",
                    code = errorResponse?.second ?: response.code
                )
            }
        } catch (e: SocketTimeoutException) {
            // Timeout gives 408; the two handlers below give 404 for an unknown host and for any
            // other exception.
            logger.tag("HTTPService").error(e)
            Resource.Error(
                message = e.message ?: "Timeout",
                code = 408
            )
        } catch (e: UnknownHostException) {
            logger.tag("Unknown Host").error(e)
            Resource.Error(
                message = e.message ?: "Unknown host",
                code = 404
            )
        } catch (e: Exception) {
            logger.tag("Something went wrong").error(e)
            Resource.Error(message = e.message ?: "Something went wrong", code = 404)
        }
    }
}
