/*
 * Runs OpenToiletActivity and the Bluetooth classes against SimulatedStall instances through
 * RxAndroidBle. The tests check which stall is chosen, what is written to it, the message shown
 * and whether the paid token is spent. @Before swaps RxJava's computation scheduler for
 * FastScheduler, so discovery, RSSI polling and timeouts run speed times faster. @After destroys
 * the screen, closes each placed stall and resets RxJava's hooks. Each test places its stalls
 * first and sets the token if needed. It then opens the screen, or calls StallService or Stall
 * directly.
 */
package com.seltera.berlintoiletapp

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.polidea.rxandroidble2.RxBleClient
import com.seltera.berlintoiletapp.activities.bluetooth.OpenToiletActivity
import com.seltera.berlintoiletapp.bluetooth.Stall
import com.seltera.berlintoiletapp.bluetooth.StallCommand
import com.seltera.berlintoiletapp.bluetooth.StallErrorCode
import com.seltera.berlintoiletapp.bluetooth.StallService
import com.seltera.berlintoiletapp.bluetooth.StallStatus
import com.seltera.berlintoiletapp.bluetooth.StallUnlockException
import com.seltera.berlintoiletapp.http.PlaceApiModel.Address
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.utils.SharedPrefsUtil
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.SimulatedStall
import java.util.concurrent.TimeUnit

/** The open-toilet job against simulated stalls, driven by the real RxAndroidBle. */
@RunWith(RobolectricTestRunner::class)
class OpenToiletTest {

    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so tearDown can destroy the screen a test started.
     */
    private var controller: ActivityController<OpenToiletActivity>? = null
    private val stalls = mutableListOf<SimulatedStall>()

    /** How much faster than real time RxJava's computation scheduler runs (discovery, RSSI polls, timeouts). */
    private var speed = 10L

    @Before
    fun simulateBluetooth() {
        // Disposing a connection raises an undeliverable BleDisconnectedException.
        RxJavaPlugins.setErrorHandler { }
        // The handler reads speed when it wraps a computation scheduler, so tests that change
        // speed do it before any Bluetooth work starts.
        RxJavaPlugins.setComputationSchedulerHandler { FastScheduler(it, speed) }
        SimulatedStall.allowBluetooth()
    }

    @After
    fun tearDown() {
        controller?.destroy()
        stalls.forEach { it.close() }
        // Clears the error handler and scheduler hook so they don't carry over into other tests.
        RxJavaPlugins.reset()
    }

    /**
     * Whatever place() returns is recorded so tearDown can close it.
     */
    private fun SimulatedStall.placed() = place().also { stalls += it }

    /** Opens the screen as the detail page does and returns the outcome it shows. */
    private fun openToilet(): String {
        val intent = Intent(app, OpenToiletActivity::class.java).putExtra("lavatory", LAVATORY)
        // The controller is stored before setup, so tearDown can destroy the screen even if setup
        // throws.
        val activity = Robolectric.buildActivity(OpenToiletActivity::class.java, intent).also { controller = it }.setup().get()
        val label = activity.findViewById<TextView>(R.id.openToiletMessageLabel)
        // The label becomes visible once the screen has an outcome to show.
        waitFor { label.visibility == View.VISIBLE }
        return label.text.toString()
    }

    @Test
    fun `the stronger of two stalls is unlocked in three steps and the paid token is used up`() {
        // -40 dBm is stronger than -80 dBm, so near must be the stall that gets written to.
        val near = SimulatedStall("C0:FF:EE:00:00:01", "WC-0001", -40).placed()
        val far = SimulatedStall("C0:FF:EE:00:00:02", "WC-0002", -80).placed()
        SharedPrefsUtil(app).hasLavatoryToken = true

        assertEquals(app.getString(R.string.openToiletOpenedMessage), openToilet())
        // Near must receive exactly three writes with these leading bytes in this order, and the
        // first and third must be exactly three bytes long.
        assertEquals(listOf(listOf<Byte>(1, 1, 0), listOf<Byte>(1, 1, 1), listOf<Byte>(1, 1, 2)), near.writes.map { it.take(3) })
        assertEquals(listOf(3, 3), listOf(near.writes[0].size, near.writes[2].size))
        assertTrue("the stall accepted the token", near.opened)
        assertTrue(far.writes.isEmpty())
        // A successful open clears the stored token.
        assertEquals(false, SharedPrefsUtil(app).hasLavatoryToken)
    }

    @Test
    fun `a stall that refuses the token makes the screen say why and the token stays`() {
        // Given a different key, the stall rejects what the screen writes.
        val stall = SimulatedStall("C0:FF:EE:00:00:03", "WC-0003", -40, key = "another stall's key").placed()
        SharedPrefsUtil(app).hasLavatoryToken = true

        // The error code's name is formatted into the unlock error message.
        assertEquals(app.getString(R.string.openToiletUnlockErrorMessage, "INVALID_TOKEN"), openToilet())
        // The refusal leaves only two commands recorded, and the door stays shut.
        assertEquals(listOf<Byte>(0, 1), stall.commands)
        assertFalse(stall.opened)
        assertEquals(true, SharedPrefsUtil(app).hasLavatoryToken)
    }

    @Test
    fun `stalls whose readings lie closer than nearbyStallRssiDifference give no stall to open`() {
        speed = 40
        // These readings differ by 10 dBm, which the test name places within
        // nearbyStallRssiDifference, so neither stall may be written to.
        val both = listOf(SimulatedStall("C0:FF:EE:00:00:04", "WC-0004", -40).placed(),
            SimulatedStall("C0:FF:EE:00:00:05", "WC-0005", -50).placed())

        assertEquals(app.getString(R.string.openToiletNoStallMessage), openToilet())
        assertTrue(both.all { it.writes.isEmpty() })
    }

    @Test
    fun `the stall whose RSSI readings pull ahead is chosen`() {
        speed = 40
        val pulling = SimulatedStall("C0:FF:EE:00:00:06", "WC-0006", -60).placed()
        SimulatedStall("C0:FF:EE:00:00:07", "WC-0007", -60).placed()
        // Both start equal at -60 dBm; raising one to -35 after placing puts it 25 dBm ahead.
        pulling.rssi = -35
        val service = StallService(app)
        try {
            // awaitDone waits 3 s of real time, and the scaled discovery must finish inside that
            // window.
            val chosen = service.findStallToOpen().test().awaitDone(3, TimeUnit.SECONDS)
            assertEquals(pulling.macAddress, chosen.values().single().device.macAddress)
        } finally {
            // The finally block clears the service's known stalls even when an assertion fails.
            service.clearKnownStalls()
        }
    }

    @Test
    fun `Stall parses status frames - ready with the toilet id, ok, an error code, an error without its code, not a status frame`() {
        val simulated = SimulatedStall("C0:FF:EE:00:00:08", "WC-0008", -40).placed()
        // Built straight on the RxAndroidBle device, bypassing discovery, with -40 as its RSSI.
        val stall = Stall(RxBleClient.create(app).getBleDevice(simulated.macAddress), -40)
        // Returns the single emitted StallStatus, or the single error if the write failed; every
        // call sends an empty payload.
        fun answer(command: StallCommand): Any = stall.writeUnlockerValue(command, ByteArray(0))
            .test().awaitDone(3, TimeUnit.SECONDS).run { values().singleOrNull() ?: errors().single() }
        try {
            assertEquals("WC-0008", String((answer(StallCommand.STATUS_REQUEST) as StallStatus.StatusReady).toiletId))
            assertTrue(answer(StallCommand.WORKED) is StallStatus.StatusOk)
            // After refuse, Stall must raise a StallUnlockException carrying OUT_OF_ORDER.
            simulated.refuse(StallErrorCode.OUT_OF_ORDER)
            assertEquals(StallErrorCode.OUT_OF_ORDER, (answer(StallCommand.STATUS_REQUEST) as StallUnlockException).code)
            // fixedAnswer replaces the stall's reply, and both fixed answers below must come out
            // as UNKNOWN_ERROR.
            simulated.fixedAnswer = byteArrayOf(1, 2, 0, 5)
            assertEquals(StallErrorCode.UNKNOWN_ERROR, (answer(StallCommand.STATUS_REQUEST) as StallUnlockException).code)
            simulated.fixedAnswer = byteArrayOf(1, 1, 4, 7)
            assertEquals(StallErrorCode.UNKNOWN_ERROR, (answer(StallCommand.STATUS_REQUEST) as StallUnlockException).code)
            // One command is recorded per answer() call, in call order.
            assertEquals(listOf<Byte>(0, 2, 0, 0, 0), simulated.commands)
        } finally {
            // RSSI polling is stopped even when an assertion fails.
            stall.stopRssiReading()
        }
    }

    companion object {
        private val LAVATORY = Lavatory("lav-01", "Toilette Alexanderplatz", Address("Alexanderplatz", "1"),
            52.5219, 13.4132, true, true, false, true, false, 1, 0.5, false, 1)
    }
}

/** Runs [base]'s time [speed] times faster: the 10 s discovery and 1 s RSSI polling take a fraction. */
private class FastScheduler(private val base: Scheduler, private val speed: Long) : Scheduler() {
    /**
     * Converts to nanoseconds before dividing, so coarse units lose nothing. For example, 10 s at
     * speed 10 becomes 1,000,000,000 ns, and 1 s at speed 40 becomes 25,000,000 ns; any delay
     * shorter than speed nanoseconds becomes 0.
     */
    private fun fast(time: Long, unit: TimeUnit) = unit.toNanos(time) / speed

    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit) =
        base.scheduleDirect(run, fast(delay, unit), TimeUnit.NANOSECONDS)

    override fun schedulePeriodicallyDirect(run: Runnable, initialDelay: Long, period: Long, unit: TimeUnit) =
        base.schedulePeriodicallyDirect(run, fast(initialDelay, unit), fast(period, unit), TimeUnit.NANOSECONDS)

    /**
     * Each worker wraps one base worker, scaling every delay and forwarding disposal, so
     * cancelling through the wrapper cancels the base work.
     */
    override fun createWorker() = object : Worker() {
        private val worker = base.createWorker()
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) =
            worker.schedule(run, fast(delay, unit), TimeUnit.NANOSECONDS)
        override fun schedulePeriodically(run: Runnable, initialDelay: Long, period: Long, unit: TimeUnit) =
            worker.schedulePeriodically(run, fast(initialDelay, unit), fast(period, unit), TimeUnit.NANOSECONDS)
        override fun dispose() = worker.dispose()
        override fun isDisposed() = worker.isDisposed
    }
}
