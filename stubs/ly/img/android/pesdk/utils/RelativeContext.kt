// Stand-in for the editor core that loads this module: turns image-relative units into pixels of an
// area. One unit is the area's longer side on both axes, so a brush stays round.
package ly.img.android.pesdk.utils

import android.graphics.RectF
import kotlin.math.max

class RelativeContext(private val area: RectF) {
    private val scale = max(area.width(), area.height()).toDouble()

    fun toAbsoluteX(x: Double): Double = area.left + x * scale

    fun toAbsoluteY(y: Double): Double = area.top + y * scale

    fun toAbsoluteSize(size: Double): Double = size * scale

    fun toRelativeSize(size: Double): Double = size / scale
}
