// Stand-in for the stall, a BLE device no machine here has: a simulated peripheral on Robolectric's
// Bluetooth shadows. It advertises Constants.Bluetooth.serviceId, offers the unlocker (write) and
// status (notify) characteristics and answers the protocol of Stall.kt: STATUS_REQUEST with its
// toilet id, TOKEN checked with the shared key against that id, WORKED with ok.
package stubs

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.location.LocationManager
import android.os.SystemClock
import android.util.Base64
import com.seltera.berlintoiletapp.bluetooth.StallCommand
import com.seltera.berlintoiletapp.bluetooth.StallErrorCode
import com.seltera.berlintoiletapp.root.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * One stall at [macAddress]; [place] makes it visible to scans and connectable, [close] hides it.
 * A stall built with another [key] refuses every token with INVALID_TOKEN, as one with a
 * different secret would.
 */
class SimulatedStall(
    val macAddress: String,
    val toiletId: String,
    rssi: Int,
    private val key: String = Constants.Bluetooth.encryptionKey
) : AutoCloseable {
    /** Every frame written to the unlocker characteristic, in order. */
    val writes: MutableList<ByteArray> = CopyOnWriteArrayList()

    /** When set, every write is answered with this frame instead of the protocol's answer. */
    @Volatile var fixedAnswer: ByteArray? = null

    /** True once WORKED followed an accepted token. */
    @Volatile var opened = false
        private set

    private val gatts = CopyOnWriteArrayList<BluetoothGatt>()
    private var advertising: ScheduledFuture<*>? = null
    @Volatile private var tokenAccepted = false

    /** The RSSI the stall advertises with and that RSSI reads on its connections return. */
    var rssi: Int = rssi
        set(value) {
            field = value
            gatts.forEach { shadowOf(it).setRssi(value) }
        }

    /** The command byte of each write, e.g. [0, 1, 2] for a full unlock. */
    val commands: List<Byte> get() = writes.map { it[2] }

    /** Answers every command from now on with an error frame carrying [code]. */
    fun refuse(code: StallErrorCode) {
        fixedAnswer = errorFrame(code.value)
    }

    /**
     * Advertises the stall every [ADVERTISING_INTERVAL_MS] to the running scans whose filters match,
     * as a real one does (never within the startScan call), and accepts GATT connections to it.
     */
    fun place(): SimulatedStall {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(macAddress)
        shadowOf(device).setName("Stall $toiletId")
        shadowOf(device).setGattConnectionInterceptor { connect(it) }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val record = ScanRecord.parseFromBytes(advertisement())
        advertising = radio.scheduleWithFixedDelay({
            val result = ScanResult(device, record, rssi, SystemClock.elapsedRealtimeNanos())
            try {
                scanner.activeScans.toList()
                    .filter { scan -> scan.scanFilters().isEmpty() || scan.scanFilters().any { it.matches(result) } }
                    .forEach { it.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
            } catch (e: Exception) {
                // A scan started or stopped meanwhile; the next advertisement reaches it. (An
                // exception leaving this task would end the advertising.)
            }
        }, ADVERTISING_INTERVAL_MS, ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS)
        return this
    }

    /** Stops advertising; connections already made stay. */
    override fun close() {
        advertising?.cancel(false)
    }

    private fun advertisement(): ByteArray {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(Constants.Bluetooth.serviceId.leastSignificantBits)
            .putLong(Constants.Bluetooth.serviceId.mostSignificantBits).array()
        val name = "Stall".toByteArray()
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid + byteArrayOf((name.size + 1).toByte(), 0x09) + name
    }

    private fun connect(gatt: BluetoothGatt) {
        val status = BluetoothGattCharacteristic(Constants.Bluetooth.statusCharacteristicId,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_READ)
        status.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        val unlocker = BluetoothGattCharacteristic(Constants.Bluetooth.unlockerCharacteristicId,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val service = BluetoothGattService(Constants.Bluetooth.serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(unlocker)
        service.addCharacteristic(status)

        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(status)
        shadow.setRssi(rssi)
        // The app's callback sees everything; a write to the unlocker is answered on the status
        // characteristic shortly after its write completes, as the stall's notification would be.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, s: Int, state: Int) = app.onConnectionStateChange(g, s, state)
            override fun onServicesDiscovered(g: BluetoothGatt, s: Int) = app.onServicesDiscovered(g, s)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, s: Int) = app.onDescriptorWrite(g, d, s)
            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, s: Int) = app.onReadRemoteRssi(g, rssi, s)

            @Suppress("DEPRECATION")
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, s: Int) {
                app.onCharacteristicWrite(g, c, s)
                if (c.uuid != Constants.Bluetooth.unlockerCharacteristicId) return
                val frame = c.value.copyOf()
                writes += frame
                val reply = fixedAnswer ?: answer(frame)
                radio.schedule({
                    status.value = reply
                    app.onCharacteristicChanged(g, status)
                }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS)
            }
        })
        gatts += gatt
        shadow.notifyConnection(macAddress)
    }

    private fun answer(frame: ByteArray): ByteArray {
        if (frame.size < 3 || frame[0] != 1.toByte() || frame[1] != 1.toByte()) {
            return errorFrame(StallErrorCode.UNKNOWN_ERROR.value)
        }
        return when (frame[2]) {
            StallCommand.STATUS_REQUEST.value -> okFrame + toiletId.toByteArray()
            StallCommand.TOKEN.value -> checkToken(frame.copyOfRange(3, frame.size))
            StallCommand.WORKED.value -> okFrame.also { opened = tokenAccepted }
            else -> errorFrame(StallErrorCode.UNKNOWN_ERROR.value)
        }
    }

    // Undoes createToken: Base64 of a 16-byte IV and AES/CBC/PKCS5 with the MD5 of the key; the
    // plaintext is toilet id + timestamp + identifier.
    private fun checkToken(token: ByteArray): ByteArray {
        if (token.isEmpty()) return errorFrame(StallErrorCode.MISSING_TOKEN.value)
        val plain = try {
            val blob = Base64.decode(token, Base64.DEFAULT)
            val secret = SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES")
            Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(blob, 0, 16))
                doFinal(blob, 16, blob.size - 16)
            }
        } catch (e: Exception) {
            null
        }
        val id = toiletId.toByteArray()
        tokenAccepted = plain != null && plain.size >= id.size && plain.copyOf(id.size).contentEquals(id)
        return if (tokenAccepted) okFrame else errorFrame(StallErrorCode.INVALID_TOKEN.value)
    }

    companion object {
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** A real stall's answer comes a radio round trip after the write, never within it. */
        private const val ANSWER_DELAY_MS = 20L
        private const val ADVERTISING_INTERVAL_MS = 50L
        private val radio = Executors.newSingleThreadScheduledExecutor { Thread(it, "stall radio").apply { isDaemon = true } }

        // Status frames: byte 1 is 2; byte 2 is 4 for ok (then an optional toilet id), anything
        // else an error with its code in bytes 3 and 4.
        private val okFrame get() = byteArrayOf(1, 2, 4)
        private fun errorFrame(code: Int) = byteArrayOf(1, 2, 0, (code shr 8).toByte(), code.toByte())

        /** A phone ready to scan: BLE permissions granted, Bluetooth and location switched on. */
        fun allowBluetooth(app: Application = RuntimeEnvironment.getApplication()) {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        }
    }
}
