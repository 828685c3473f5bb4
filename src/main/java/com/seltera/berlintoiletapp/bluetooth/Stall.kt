/*
 * Wraps one Bluetooth stall around a single shared connection that feeds two streams: a
 * once-per-second RSSI poll, smoothed into a BehaviorSubject, and status notifications parsed into
 * StallStatus values. Unlocking sends three framed writes in order: a status request, then a token
 * built from the unlock code and the toilet id the device reports, then a completion command. Each
 * write resolves with the next status notification, or fails on an error status or after 5
 * seconds. Equality and hashing use only the MAC address.
 */
package com.seltera.berlintoiletapp.bluetooth

import android.util.Base64
import com.seltera.berlintoiletapp.root.Constants
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToInt

class Stall(val device: RxBleDevice, rssi: Int) {
    /**
     * Seeded with the scan RSSI so currentRssi has a value before the first read completes.
     */
    private val rssiSubject = BehaviorSubject.create<Int>()
    /**
     * Formats the unlock code's timestamp as 14 digits with no separators, which go into the
     * token.
     */
    private val dateFormat = SimpleDateFormat(
        "yyyyMMddHHmmss", Locale.ROOT)

    val rssi: Observable<Int> = rssiSubject.hide()

    private val connection: Observable<RxBleConnection>
    private val status: Observable<StallStatus>
    private val rssiObserver: Disposable

    init {
        rssiSubject.onNext(rssi)
        // replay(1).refCount() lets the RSSI poll, the status stream and each write share one
        // physical connection, which stays open while any of them is subscribed.
        connection = device
            .establishConnection(false)
            .doOnSubscribe {
                println("${device.macAddress}: Connection established") }
            .replay(1)
            .refCount()

        // Subscribing here opens the connection as soon as a Stall is constructed.
        rssiObserver = connection
            .flatMap { Observable.interval(1, TimeUnit.SECONDS).flatMapSingle { _ -> it.readRssi() } }
            .subscribe(
                { measurement -> rssiSubject.onNext(calculateNewRssi(measurement)) },
                { t ->
                    t.printStackTrace()
                    // Once the subject has errored, its value reads as null, so currentRssi falls
                    // back to -999.
                    rssiSubject.onError(StallException("${device.macAddress}: Error reading RSSI", t))
                })

        // Notifications are only set up when a write subscribes, so nothing is parsed before the
        // first unlock step.
        status = connection
            .flatMap { it.setupNotification(Constants.Bluetooth.statusCharacteristicId) }
            .flatMap { it }
            .share()
            .map { value ->
                println("Stall status ${Arrays.toString(value)}")
                // Byte 1 must be 2 and byte 2 carries the result, where 4 means success.
                if (value.size >= 3 && value[1] == 2.toByte()) {
                    // For any other result byte, bytes 3 and 4 form a big-endian error code, e.g.
                    // [x,2,1,0,3] gives 3, which is BUSY; fewer than 5 bytes gives UNKNOWN_ERROR.
                    when {
                        value[2] == 4.toByte() -> {
                            when {
                                // Any bytes after index 2 are the toilet id, e.g. [x,2,4,a,b]
                                // gives StatusReady([a,b]).
                                value.size > 3 -> StallStatus.StatusReady(value.copyOfRange(3, value.size))
                                else -> StallStatus.StatusOk()
                            }
                        }
                        else -> StallStatus.Error(
                            StallUnlockException(
                                if (value.size < 5) StallErrorCode.UNKNOWN_ERROR
                                else StallErrorCode.fromInt(
                                    (value[3].toInt() shl 8) or value[4]
                                        .toInt())))
                    }
                } else {
                    StallStatus.Error(StallUnlockException(StallErrorCode.UNKNOWN_ERROR))
                }
            }
    }

    val name: String? get() = device.name

    val currentRssi: Int get() = rssiSubject.value ?: -999

    // Exponential smoothing of the measured RSSI against the current value
    private fun calculateNewRssi(measurement: Int): Int {
        // With a factor of 0.25, a current value of -60 and a reading of -80, this gives -20 + -45
        // = -65.
        return ((Constants.Bluetooth.rssiSmoothingFactor * measurement) +
                ((1 - Constants.Bluetooth.rssiSmoothingFactor)
                        * currentRssi))
            .roundToInt()
    }

    /**
     * Writes one framed command and returns the first status notification that arrives alongside
     * it; an Error status, a failed write or no notification within 5 seconds fails the Single.
     */
    internal fun writeUnlockerValue(command: StallCommand, data: ByteArray): Single<StallStatus> {
        println("${device.macAddress}: Write command $command data ${Arrays.toString(data)}")

        val dataToWrite = dataToWrite(command, data)

        val operation = connection.flatMapSingle {
            println("Writing characteristic value")
            return@flatMapSingle it.writeCharacteristic(
                Constants.Bluetooth.unlockerCharacteristicId,
                dataToWrite
            )
        }

        // This is the first argument to combineLatest, so it is subscribed before the write is
        // issued.
        val normalStatus = status.take(1).singleOrError().timeout(5, TimeUnit.SECONDS)

        // combineLatest emits only after both the status and the write have produced a value, and
        // take(1) keeps exactly one status.
        return Observable.combineLatest(
            normalStatus.flatMap {
                when (it) {
                    is StallStatus.Error -> Single.error(it.error)
                    else -> Single.just(it)
                }
            }.toObservable(),
            operation,
            BiFunction { status, _ ->
                status
            }).take(1).singleOrError()
    }

    fun unlock(code: StallUnlockCode): Completable {
        println("${device.macAddress}: Unlocking with $code")

        val identifier = code.identifier.toByteArray()
        val timeStamp = dateFormat.format(code.timestamp).toByteArray()

        val operation =

            writeUnlockerValue(StallCommand.STATUS_REQUEST, ByteArray(0))
                .flatMap {
                    when (it) {
                        is StallStatus.StatusReady -> {
                            // The device's toilet id from the status reply must be ready before
                            // the token can be built.
                            val token = createToken(identifier, timeStamp, it.toiletId)
                            if (token == null) {
                                Single.error(StallException("Could not create token"))
                            } else {
                                writeUnlockerValue(
                                    StallCommand.TOKEN,
                                    token
                                )
                            }
                        }
                        else -> Single.error(StallException("Did not receive toilet id"))
                    }
                }.flatMap {
                    // Only an error in the final acknowledgement matters, because ignoreElement
                    // discards its status.
                    writeUnlockerValue(
                        StallCommand.WORKED,
                        ByteArray(0)
                    )
                }

        return operation.ignoreElement()
    }

    fun stopRssiReading() {
        println("${device.macAddress}: Stopping RSSI reading")
        // The connection stays open while a status stream or write still holds it.
        rssiObserver.dispose()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is Stall) return false

        // Repeated scans of the same device compare equal.
        return device.macAddress == other.device.macAddress
    }

    override fun hashCode(): Int {
        return device.macAddress.hashCode()
    }

    override fun toString(): String {
        return "Stall(${device.name}, rssi=$currentRssi, MAC=${device.macAddress})"
    }
}

/**
 * Frames are [1, 1, command, data...], e.g. TOKEN with [9,8] gives [1,1,1,9,8].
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

/**
 * The AES key is the 16-byte MD5 digest of the configured key string, and the plaintext is
 * toiletId + timestamp + identifier.
 */
private fun createToken(identifier: ByteArray, timestamp: ByteArray, toiletId: ByteArray): ByteArray {
    println("Encrypting data ${(toiletId + timestamp + identifier).contentToString()}")
    val digest = MessageDigest.getInstance("MD5").apply {
        update(Constants.Bluetooth.encryptionKey.toByteArray())
    }.digest()
    val secretKey = SecretKeySpec(digest, "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    // The IV the cipher generates is prepended so the receiver can decrypt it. For example, a
    // 16-byte IV and 30 plaintext bytes padded to 32 give 48 bytes, which encode as 64 Base64
    // characters plus a newline.
    return Base64.encode(cipher.iv + cipher.doFinal(toiletId + timestamp + identifier), Base64.DEFAULT)
}
