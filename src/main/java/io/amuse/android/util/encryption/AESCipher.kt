/*
 * Encrypts UTF-8 strings with AES/CBC/PKCS5Padding under the key given to the constructor and
 * returns Base64 of the cipher text with the 16-byte IV appended. decryptMessage reverses those
 * steps: it decodes the Base64, takes the last 16 bytes as the IV, and decrypts the rest. The
 * Base64 helpers use java.util.Base64 from API 26 (O) and android.util.Base64 below it.
 */
package io.amuse.android.util.encryption

import android.os.Build
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class AESCipher(private val secretAESKey: SecretKey) {

    // Only its length is used: the IV size appended to the cipher text
    private val iv = ByteArray(16)

    private fun base64decode(bytes: ByteArray): ByteArray {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(bytes)
        } else {
            android.util.Base64.decode(bytes, android.util.Base64.DEFAULT)
        }
    }

    private fun base64encode(bytes: ByteArray): ByteArray {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encode(bytes)
        } else {
            android.util.Base64.encode(bytes, android.util.Base64.DEFAULT)
        }
    }

    fun decryptMessage(encryptedBites: ByteArray): String {
        // Layout after decoding: cipher text followed by the IV
        val bytes = base64decode(encryptedBites)
        // The right-hand iv still refers to the 16-byte field, so 48 decoded bytes give 32 bytes
        // of cipher text and a 16-byte IV.
        val data = bytes.dropLast(iv.count()).toByteArray()
        val iv = bytes.takeLast(iv.count()).toByteArray()

        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        aesCipher.init(Cipher.DECRYPT_MODE, secretAESKey, IvParameterSpec(iv))

        // A wrong key or damaged input usually fails here with a padding exception rather than
        // returning text.
        val bytePlainText = aesCipher.doFinal(data)
        return bytePlainText.toString(StandardCharsets.UTF_8)
    }

    fun encryptMessage(message: String): ByteArray {
        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Passing a SecureRandom lets the cipher pick a fresh random IV, which is read back on the
        // next lines.
        aesCipher.init(Cipher.ENCRYPT_MODE, secretAESKey, SecureRandom())
        val bytePlainText = aesCipher.doFinal(message.toByteArray(StandardCharsets.UTF_8))
        val iv = aesCipher.iv

        // The IV must come after the cipher text because decryptMessage splits at the last 16
        // bytes.
        return base64encode(bytePlainText + iv)
    }

}
