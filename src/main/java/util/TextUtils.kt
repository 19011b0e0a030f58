package util

/** Small text helpers. */
object TextUtils {
    /** Drops one pair of surrounding double quotes, as a JSON string's text has; other text is kept. */
    fun unquote(text: String): String =
        if (text.length >= 2 && text.startsWith("\"") && text.endsWith("\"")) text.substring(1, text.length - 1) else text
}
