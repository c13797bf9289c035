package ly.img.android.pesdk.backend.brush.models

import java.io.Serializable

/**
 * A brush in image-relative units: [size] is its diameter, [hardness] the part of its radius that
 * stays opaque.
 */
class Brush(size: Float, hardness: Float, val color: Int) : Serializable {
    /**
     * Size 0.2 gives radius 0.1 and a step of 0.01.
     */
    val radius: Double = size / 2.0

    /**
     * The distance between two dabs of a stroke, a tenth of the radius.
     */
    val stepSize: Double = radius / 10.0

    val hardness: Double = hardness.toDouble()
}
