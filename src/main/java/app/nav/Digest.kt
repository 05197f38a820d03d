package app.nav

import java.io.File
import java.security.MessageDigest

/**
 * MD5 of the UTF-8 text as 32 lowercase hex digits.
 */
fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray()).toHex()

/**
 * MD5 of the file's content, read whole, as 32 lowercase hex digits.
 */
fun File.md5(): String = MessageDigest.getInstance("MD5").digest(readBytes()).toHex()

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
