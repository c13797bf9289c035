package ly.img.android.pesdk.backend.brush.models

import java.io.Serializable
import kotlin.math.hypot

/**
 * One stroke: the points it went through, in image-relative units, painted with [brush].
 */
class PaintChunk(val brush: Brush) : Serializable {
    /**
     * Flat x, y pairs, so the size is always even.
     */
    private val points = ArrayList<Double>()

    fun addPoint(x: Double, y: Double) {
        points.add(x)
        points.add(y)
    }

    /**
     * The dab centres as x, y pairs: the first point, then one every [Brush.stepSize] along the
     * line through the points.
     */
    fun dabPositions(): DoubleArray {
        if (points.isEmpty()) return DoubleArray(0)
        val step = brush.stepSize
        val dabs = arrayListOf(points[0], points[1])
        var travelled = 0.0
        for (i in 2 until points.size step 2) {
            val x0 = points[i - 2]
            val y0 = points[i - 1]
            val length = hypot(points[i] - x0, points[i + 1] - y0)
            var next = step - travelled
            // A zero step would never move next on, so it adds no dabs after the first.
            while (step > 0 && next <= length) {
                dabs.add(x0 + (points[i] - x0) * next / length)
                dabs.add(y0 + (points[i + 1] - y0) * next / length)
                next += step
            }
            // Distance since the last dab, always below step, carried into the next leg: a 0.015
            // leg with step 0.01 carries 0.005.
            travelled = length - (next - step)
        }
        return dabs.toDoubleArray()
    }
}
