package com.seltera.berlintoiletapp.bluetooth

import android.util.Base64

import com.seltera.berlintoiletapp.root.Constants

import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Frame is two leading 1 bytes, the command byte, then the payload; empty data gives a 3-byte
 * frame.
 */
private fun dataToWrite(command: StallCommand, data: ByteArray): ByteArray {
    return ByteArray(data.size + 3) {
        when (it) {
            0 -> 1
            1 -> 1
            2 -> command.value
            else -> data[it - 3]
        }
    }
}

private fun createToken(identifier: ByteArray, timestamp: ByteArray, toiletId: ByteArray): ByteArray {
    println("Encrypting data ${(toiletId + timestamp + identifier).contentToString()}")
    // The AES key is the 16-byte MD5 of the configured key string, giving AES-128.
    val digest = MessageDigest.getInstance("MD5").apply {
        update(Constants.Bluetooth.encryptionKey.toByteArray())
    }.digest()
    val secretKey = SecretKeySpec(digest, "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    // The random IV from init is prepended so the receiver can decrypt; the whole blob is then
    // Base64 encoded.
    return Base64.encode(cipher.iv + cipher.doFinal(toiletId + timestamp + identifier), 0)
}
