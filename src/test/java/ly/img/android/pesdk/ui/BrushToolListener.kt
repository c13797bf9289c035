package ly.img.android.pesdk.ui

import java.util.Collections

/**
 * A listener to brush events, as the editor's screens hold them; it notes each event with the thread
 * it came on.
 */
class BrushToolListener {
    /**
     * Synchronized, as events arrive from the main and the worker thread.
     */
    val calls: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun onBrushEvent(event: String) {
        calls.add(event + " on " + Thread.currentThread().name)
    }
}
