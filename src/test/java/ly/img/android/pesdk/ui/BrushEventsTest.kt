/*
 * Checks that setting brush values reaches a registered listener on the thread each event is
 * routed to, and that an event set whose readLock fails receives nothing.
 */
package ly.img.android.pesdk.ui

import android.os.Looper
import ly.img.android.events.`$EventCall_BrushSettings_SIZE`
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrushEventsTest {
    /**
     * The test thread's name, which under Robolectric is also the main looper's thread, as the
     * COLOR check relies on.
     */
    private val main = Thread.currentThread().name

    @Test
    fun settingValuesCallsListenersOnTheirThreads() {
        val handler = StateHandler()
        val settings = handler.getStateModel(BrushSettings::class.java)
        val listener = BrushToolListener()
        handler.registerSettingsEventListener(listener)

        settings.brushSize = 0.1f
        settings.brushColor = 0xFF112233.toInt()
        // SIZE has arrived already, while COLOR waits in the main looper.
        assertEquals(listOf("BrushSettings.SIZE on $main"), listener.calls.toList())

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("BrushSettings.SIZE on $main", "BrushSettings.COLOR on $main"), listener.calls.toList())

        settings.brushHardness = 0.9f
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, because the worker delivers HARDNESS asynchronously.
        while (listener.calls.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals("BrushSettings.HARDNESS on ImglyEventWorker", listener.calls.getOrNull(2))
    }

    @Test
    fun refusedReadLockCallsNoListener() {
        val listener = BrushToolListener()
        val refusing = object : `$BrushToolListener_EventAccessor`() {
            // With readLock refused, the call is expected to reach no listener.
            override fun readLock() = false
        }
        refusing.add(listener)
        `$EventCall_BrushSettings_SIZE`().call(refusing, false)
        assertEquals(emptyList<String>(), listener.calls.toList())
    }
}
