/*
 * Derives an AES key by hashing the given string with SHA-256. This yields a 32-byte, AES-256 key,
 * and the same string always gives the same key.
 */
package io.amuse.android.util.encryption

import java.security.MessageDigest
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AESKeyType(private val key: String) {

    private var secretKey: SecretKey? = null
    private val sha: MessageDigest = MessageDigest.getInstance("SHA-256")

    fun generate(): SecretKey {
        val keyBytes = sha.digest(key.toByteArray(Charsets.UTF_8))
        val secretAESKey = SecretKeySpec(keyBytes, "AES")
        secretKey = secretAESKey
        return secretAESKey
    }

}
