/*
 * Scans for Bluetooth LE devices that advertise the configured service UUID and picks the one
 * stall the phone is clearly closest to. Each newly seen device, keyed by MAC address, becomes a
 * Stall recorded in knownStalls. The stalls found within the discovery timeout are frozen into one
 * list. Their RSSI streams are then combined, and a stall is chosen once its signal beats every
 * other by a margin and passes a strength threshold three readings in a row.
 */
package com.seltera.berlintoiletapp.bluetooth

import android.content.Context
import android.os.ParcelUuid

import com.seltera.berlintoiletapp.root.Constants
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class StallService(context: Context) {

    private val bleClient: RxBleClient = RxBleClient.create(context)
    private val knownStalls = mutableListOf<Stall>()

    /**
     * Every Stall is registered here so clearKnownStalls can later stop its RSSI reading.
     */
    private fun makeStall(device: RxBleDevice, rssi: Int): Stall {
        val stall = Stall(device, rssi)
        knownStalls += stall
        return stall
    }

    // Returns the index of the strongest RSSI if it beats the runner-up by the configured margin
    private fun findStrongRssiIndex(rssis: List<Int>): Int? {
        println("Finding strong RSSI in $rssis")
        if (rssis.size == 0) {
            return null
        } else if (rssis.size == 1) {
            return 0
        } else {
            // The top two are seeded from the first two entries before the rest are walked; a
            // later equal value takes over as highest.
            var highest = 0
            var secondHighest = 1
            if (rssis[0] < rssis[1]) {
                highest = 1
                secondHighest = 0
            }
            rssis.indices.drop(2).forEach {
                if (rssis[highest] <= rssis[it]) {
                    secondHighest = highest
                    highest = it
                } else if (rssis[it] >= rssis[secondHighest]) {
                    secondHighest = it
                }
            }
            // Example with a margin of 5: [-60, -70, -65] leaves highest at 0 and secondHighest at
            // 2, and -60 >= -65 + 5, so 0 is returned.
            if (rssis[highest] >= (rssis[secondHighest] + Constants.Bluetooth.nearbyStallRssiDifference)) {
                println("Found $highest: ${rssis[highest]}")
                return highest
            }
            return null
        }
    }

    fun findStallToOpen(): Single<Stall> {
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
        val scanFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid(Constants.Bluetooth.serviceId)).build()
        val stalls = bleClient.scanBleDevices(scanSettings, scanFilter)
                .distinct { it.bleDevice.macAddress }
                .map { makeStall(it.bleDevice, it.rssi) }
                .doOnNext { println("Discovered $it") }
                .share()

        // The empty seed list is emitted first, so the collected result is never empty and last()
        // is the full set found before the timeout.
        val stallsList = stalls.scan(emptyList<Stall>(), { list, new ->
            if (!list.contains(new)) {
                list + new
            } else {
                list
            }
        })
                .distinctUntilChanged()
                .take(Constants.Bluetooth.discoveryTimeout, TimeUnit.SECONDS)
                .toList()
                // Both subscribers below get this one list, so their indices match.
                .cache()

        val currentStalls = stallsList
                .flatMapObservable { stalls ->
                    if (stalls.last().isEmpty()) {
                        // If no device was seen in the discovery window, the whole search fails.
                        Observable.error(TimeoutException("No stalls found"))
                    } else {
                        Observable.just(stalls.last())
                    }
                }

        // Emits a stall index once it has been the strongest three times in a row
        val discovery = currentStalls
                .flatMap { Observable.combineLatest(it.map { stall -> stall.rssi }) { rssis -> rssis.toList() } }
                .map { it as List<Int> }
                .flatMap { rssis ->
                    findStrongRssiIndex(rssis)?.let { strongIndex ->
                        if (rssis[strongIndex] >= Constants.Bluetooth.strongRssiThreshold) {
                            Observable.just(strongIndex)
                        } else {
                            Observable.empty<Int>()
                        }
                    } ?: Observable.empty<Int>()
                }
                .scan(emptyList<Int>(), { list, new ->
                    if (list.isNotEmpty() && list.last() != new) {
                        listOf(new)
                    } else {
                        list + new
                    }
                })
                .flatMap { list -> if (list.size >= 3) Observable.just(list.first()) else Observable.empty<Int>() }
                .doOnNext { println("Found stall index $it") }

        // The timeout spans both the discovery window and the time allowed for one stall to stand
        // out.
        return Observable.combineLatest(currentStalls, discovery, BiFunction<List<Stall>, Int, Stall> { stalls, index -> stalls[index] })
                .take(1)
                .timeout(Constants.Bluetooth.discoveryTimeout + Constants.Bluetooth.nearbyStallTimeout, TimeUnit.SECONDS)
                .singleOrError()
    }

    fun clearKnownStalls() {
        // The snapshot lets the list be emptied before each old stall is stopped.
        val oldStalls = knownStalls.toList()
        knownStalls.clear()
        oldStalls.forEach { it.stopRssiReading() }
    }

}
