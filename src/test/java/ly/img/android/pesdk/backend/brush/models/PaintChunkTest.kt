/*
 * Brush size 0.2 gives a radius of 0.1 and a step of 0.01, so the dabs fall at 0 and 0.01, then
 * 0.005 and 0.015 past the corner.
 */
package ly.img.android.pesdk.backend.brush.models

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class PaintChunkTest {
    @Test
    fun dabsAreAStepApartAcrossCorners() {
        val chunk = PaintChunk(Brush(0.2f, 0.5f, 0))
        chunk.addPoint(0.0, 0.0)
        chunk.addPoint(0.015, 0.0)
        chunk.addPoint(0.015, 0.02)

        val expected = doubleArrayOf(0.0, 0.0, 0.01, 0.0, 0.015, 0.005, 0.015, 0.015)
        assertArrayEquals(expected, chunk.dabPositions(), 1e-9)
    }
}
