// A stand-in for the app's backend, which can't be had here: the S3 and Cognito Identity calls
// that the AWS SDK makes. S3 objects (path-style /bucket/key) are files in a folder; Cognito's
// GetId and GetCredentialsForIdentity (AWS JSON 1.1, X-Amz-Target) hand out made-up identities and
// temporary credentials. Signatures are not checked.
package apiserver

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** The URL of an uploaded object with this key, in whichever bucket holds it; null before the upload. */
fun State.objectUrl(key: String): String? =
    storage.listFiles()?.firstOrNull { File(it, key).isFile }?.let { "$base/${it.name}/$key" }

/**
 * Keeps objects as files under storage/bucket/key and multipart parts in memory; unlike S3, it
 * stores no Content-Type or x-amz-meta headers from the upload, so reads get a type from the key's
 * extension.
 */
class Aws(private val state: State, private val storage: File) {
    private val uploads = mutableMapOf<String, MutableMap<Int, ByteArray>>()

    init {
        state.storage = storage
    }

    /** A signed request (header or query), or a path into a bucket that exists, goes to S3. */
    fun isS3(ex: HttpExchange, path: List<String>): Boolean =
        ex.requestHeaders.getFirst("Authorization")?.startsWith("AWS") == true ||
            ex.requestURI.rawQuery.orEmpty().let { "X-Amz-Signature" in it || "AWSAccessKeyId" in it } ||
            (path.size > 1 && File(storage, path[0]).isDirectory)

    fun s3(ex: HttpExchange, path: List<String>, raw: ByteArray): Reply {
        val bucket = path.firstOrNull() ?: return s3Error(400, "InvalidBucketName", "No bucket named.")
        val key = ex.requestURI.path.trimStart('/').substringAfter('/', "")
        // A bucket-level GET with no key gets InvalidArgument here, where S3 would list the
        // bucket's objects.
        if (key.isEmpty() || ".." in key.split('/')) return s3Error(400, "InvalidArgument", "A key is needed.")
        val file = File(File(storage, bucket), key)
        val q = Call.params(ex.requestURI.rawQuery)
        val uploadId = q["uploadId"]
        return when {
            ex.requestMethod == "POST" && "uploads" in q -> UUID.randomUUID().toString().let { id ->
                uploads[id] = sortedMapOf()
                xml("InitiateMultipartUploadResult", "<Bucket>$bucket</Bucket><Key>$key</Key><UploadId>$id</UploadId>")
            }
            ex.requestMethod == "PUT" && uploadId != null -> {
                val parts = uploads[uploadId] ?: return s3Error(404, "NoSuchUpload", "The upload does not exist.")
                val bytes = body(ex, raw)
                // Part numbers go unchecked here, while S3 accepts only 1 to 10,000.
                parts[q["partNumber"]!!.toInt()] = bytes
                Reply(200, headers = mapOf("ETag" to etag(bytes)))
            }
            ex.requestMethod == "POST" && uploadId != null -> {
                val parts = uploads.remove(uploadId) ?: return s3Error(404, "NoSuchUpload", "The upload does not exist.")
                // The request's part list is ignored and all stored parts are joined in number
                // order; S3 checks the listed ETags and gives a multipart object an ETag of the
                // form "...-N", not the whole object's MD5.
                val bytes = parts.toSortedMap().values.fold(ByteArrayOutputStream()) { out, p -> out.apply { write(p) } }.toByteArray()
                write(file, bytes)
                xml("CompleteMultipartUploadResult", "<Location>${state.base}/$bucket/$key</Location><Bucket>$bucket</Bucket><Key>$key</Key><ETag>${etag(bytes)}</ETag>")
            }
            ex.requestMethod == "DELETE" && uploadId != null -> { uploads.remove(uploadId); Reply(204) }
            ex.requestMethod == "PUT" -> {
                val bytes = ex.requestHeaders.getFirst("x-amz-copy-source")?.let { src ->
                    File(storage, java.net.URLDecoder.decode(src.trimStart('/'), "UTF-8")).takeIf { it.isFile }?.readBytes()
                        ?: return s3Error(404, "NoSuchKey", "The copy source does not exist.")
                } ?: body(ex, raw)
                write(file, bytes)
                if (ex.requestHeaders.getFirst("x-amz-copy-source") != null) xml("CopyObjectResult", "<ETag>${etag(bytes)}</ETag>")
                else Reply(200, headers = mapOf("ETag" to etag(bytes)))
            }
            ex.requestMethod == "GET" || ex.requestMethod == "HEAD" -> {
                if (!file.isFile) return s3Error(404, "NoSuchKey", "The specified key does not exist.")
                val bytes = file.readBytes()
                val meta = mapOf("ETag" to etag(bytes), "Accept-Ranges" to "bytes",
                    "Last-Modified" to DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(file.lastModified()), ZoneOffset.UTC)))
                // A suffix range such as bytes=-500 does not match and gets the whole object with
                // 200, and a start at or past the end gives an empty 206, where S3 answers 416.
                val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
                when {
                    ex.requestMethod == "HEAD" -> Reply(200, null, headers = meta + mapOf("Content-Length" to bytes.size.toString(), "Content-Type" to type(key)))
                    range != null -> {
                        val from = range.groupValues[1].toInt().coerceAtMost(bytes.size)
                        val to = (range.groupValues[2].toIntOrNull() ?: (bytes.size - 1)).coerceAtMost(bytes.size - 1)
                        Reply(206, bytes.copyOfRange(from, to + 1), headers = meta + ("Content-Range" to "bytes $from-$to/${bytes.size}"), type = type(key))
                    }
                    else -> Reply(200, bytes, headers = meta, type = type(key))
                }
            }
            ex.requestMethod == "DELETE" -> { file.delete(); Reply(204) }
            else -> s3Error(405, "MethodNotAllowed", "The method is not allowed.")
        }
    }

    /** The payload, with the aws-chunked framing of a streamed SigV4 upload taken off. */
    private fun body(ex: HttpExchange, raw: ByteArray): ByteArray {
        val chunked = ex.requestHeaders.getFirst("x-amz-content-sha256")?.startsWith("STREAMING-") == true ||
            ex.requestHeaders.getFirst("Content-Encoding")?.contains("aws-chunked") == true
        if (!chunked) return raw
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < raw.size) {
            var end = i
            while (end + 1 < raw.size && !(raw[end] == '\r'.code.toByte() && raw[end + 1] == '\n'.code.toByte())) end++
            val size = String(raw, i, end - i).substringBefore(';').trim().toInt(16)
            if (size == 0) break
            out.write(raw, end + 2, size)
            i = end + 2 + size + 2
        }
        return out.toByteArray()
    }

    private fun write(file: File, bytes: ByteArray) {
        file.parentFile.mkdirs()
        file.writeBytes(bytes)
    }

    private fun etag(bytes: ByteArray) = "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) } + "\""

    private fun type(key: String) = when (key.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "wav" -> "audio/wav"; "mp3" -> "audio/mpeg"; "flac" -> "audio/flac"
        else -> "application/octet-stream"
    }

    private fun xml(root: String, inner: String) =
        Reply(200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><$root xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">$inner</$root>", type = "application/xml")

    private fun s3Error(status: Int, code: String, message: String) = Reply(status,
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$message</Message><RequestId>${UUID.randomUUID()}</RequestId></Error>",
        type = "application/xml")

    /** Cognito Identity: an identity per pool and login, and fresh credentials for a known identity. */
    fun cognito(ex: HttpExchange, raw: ByteArray): Reply {
        val body = if (raw.isEmpty()) com.google.gson.JsonObject() else JsonParser.parseString(String(raw)).asJsonObject
        val json = "application/x-amz-json-1.1"
        fun error(type: String, message: String) = Reply(400, mapOf("__type" to type, "message" to message), type = json)
        return when (ex.requestHeaders.getFirst("X-Amz-Target").substringAfter('.')) {
            "GetId" -> {
                val pool = body.s("IdentityPoolId") ?: return error("InvalidParameterException", "IdentityPoolId is required.")
                val login = body.get("Logins")?.toString() ?: "unauthenticated"
                val existing = state.identities.entries.firstOrNull { it.value == "$pool|$login" }?.key
                // Any pool id is accepted and logins match by their JSON text, so a new token for
                // the same user makes a new identity, unlike Cognito, which maps logins by the
                // provider's user.
                val id = existing ?: "${pool.substringBefore(':')}:${UUID.randomUUID()}".also { state.identities[it] = "$pool|$login" }
                Reply(200, mapOf("IdentityId" to id), type = json)
            }
            "GetCredentialsForIdentity" -> {
                val id = body.s("IdentityId")?.takeIf { it in state.identities } ?: return error("ResourceNotFoundException", "Identity not found.")
                Reply(200, mapOf("IdentityId" to id, "Credentials" to mapOf(
                    "AccessKeyId" to "ASIA" + UUID.randomUUID().toString().replace("-", "").take(16).uppercase(),
                    "SecretKey" to UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "").take(8),
                    "SessionToken" to java.util.Base64.getEncoder().encodeToString("$id:${UUID.randomUUID()}".toByteArray()),
                    "Expiration" to Instant.now().plusSeconds(3600).epochSecond)), type = json)
            }
            "GetOpenIdToken" -> {
                val id = body.s("IdentityId")?.takeIf { it in state.identities } ?: return error("ResourceNotFoundException", "Identity not found.")
                Reply(200, mapOf("IdentityId" to id, "Token" to java.util.Base64.getUrlEncoder().encodeToString("$id:${UUID.randomUUID()}".toByteArray())), type = json)
            }
            else -> error("UnknownOperationException", "Unknown operation.")
        }
    }
}
