package ly.img.android.pesdk.backend.brush.models

import java.io.Serializable
import java.util.concurrent.locks.ReentrantLock

/**
 * The strokes painted with the brush, in the order they were painted.
 */
class Painting : Serializable {
    val paintChunks = PaintChunkList()

    /**
     * The chunks, which the touch thread and the drawing thread share under [lock].
     */
    class PaintChunkList : ArrayList<PaintChunk>() {
        // A deserialized ReentrantLock is unlocked.
        private val reentrantLock = ReentrantLock()

        // ArrayList methods take no lock themselves, so users call lock first and unlock in a
        // finally.
        fun lock() = reentrantLock.lock()

        fun unlock() = reentrantLock.unlock()
    }
}
