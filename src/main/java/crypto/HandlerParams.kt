package crypto

/**
 * The assistant's answers come encrypted with a key from the app's hidden config. How they are
 * decrypted is not in this code, so decrypt fails, and the caller's error path reports the answer
 * as an error.
 */
object HandlerParams {
    fun decrypt(text: String, key: String): String =
        throw UnsupportedOperationException("The assistant's answer cannot be decrypted here")
}
