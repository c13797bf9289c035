// Stand-in for the editor core that loads this module: number limits.
package ly.img.android.pesdk.kotlin_extension

/**
 * This value, but at most [max].
 */
fun Float.butMax(max: Float): Float = if (this > max) max else this

/**
 * This value, but at least [min].
 */
fun Double.butMin(min: Double): Double = if (this < min) min else this
