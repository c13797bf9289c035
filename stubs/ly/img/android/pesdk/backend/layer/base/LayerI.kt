// Stand-in for the editor core that loads this module: what the editor calls on a layer.
package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import android.view.MotionEvent

interface LayerI {
    /**
     * A touch on the editor's view, in screen pixels.
     */
    fun onMotionEvent(event: MotionEvent)

    /**
     * Draws the layer in software onto the editor's screen canvas.
     */
    fun onDrawLayer(canvas: Canvas)

    /**
     * Draws the layer on the GL thread into the bound target, which covers the image's area.
     */
    fun onDrawGlLayer()
}
