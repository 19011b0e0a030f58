package auth

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Seals the assistant's api key and cam id with the config key: AES-256-CBC in the OpenSSL
 * "Salted__" form that CryptoJS writes (MD5 key derivation), Base64 encoded, the same form in which
 * the app receives its map key.
 */
object AuthApi {
    fun encode(text: String, key: String): String {
        val salt = ByteArray(8).also { SecureRandom().nextBytes(it) }
        val md5 = MessageDigest.getInstance("MD5")
        val keyIv = ByteArray(48)
        var block = ByteArray(0)
        var filled = 0
        while (filled < keyIv.size) {
            md5.update(block)
            md5.update(key.toByteArray())
            block = md5.digest(salt)
            val n = minOf(block.size, keyIv.size - filled)
            System.arraycopy(block, 0, keyIv, filled, n)
            filled += n
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyIv.copyOf(32), "AES"),
            IvParameterSpec(keyIv.copyOfRange(32, 48))
        )
        val sealed = "Salted__".toByteArray() + salt + cipher.doFinal(text.toByteArray())
        return Base64.getEncoder().encodeToString(sealed)
    }
}
