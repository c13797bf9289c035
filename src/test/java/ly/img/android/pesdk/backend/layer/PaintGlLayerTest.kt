/*
 * Robolectric tests of the brush layer from touch to pixels. Each test sets the image rect, builds
 * the layer through BrushSettings and idles the main looper, so the layer has the rect before the
 * first touch. Touches go in as screen coordinates; the chunks' dab positions and the canvas
 * bitmap are then checked.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaintGlLayerTest {
    private val handler = StateHandler()
    private val settings = handler.getStateModel(BrushSettings::class.java)
    private val showState = handler.getStateModel(EditorShowState::class.java)

    private fun layerOver(area: RectF): PaintGlLayer {
        showState.imageRect = area
        val layer = settings.createLayer() as PaintGlLayer
        shadowOf(Looper.getMainLooper()).idle()
        return layer
    }

    /**
     * Each call obtains a fresh event with down and event times of 0; only the action and the
     * position matter to the layer.
     */
    private fun PaintGlLayer.touch(action: Int, x: Float, y: Float) =
        onMotionEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun drawn(layer: PaintGlLayer) = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).also {
        layer.onDrawLayer(Canvas(it))
    }

    @Test
    fun strokeIsDrawnInItsBrushColor() {
        // The image starts 50 pixels left of the bitmap and 20 below its top, and the stroke runs
        // from x 50 to 150 along y 100.
        val layer = layerOver(RectF(-50f, 20f, 150f, 220f))
        settings.brushColor = Color.RED
        settings.brushSize = 0.1f
        layer.touch(MotionEvent.ACTION_DOWN, 50f, 100f)
        layer.touch(MotionEvent.ACTION_MOVE, 100f, 100f)
        layer.touch(MotionEvent.ACTION_UP, 150f, 100f)

        // The GL path runs first; only the canvas bitmap is checked.
        layer.onDrawGlLayer()
        val bitmap = drawn(layer)
        val onPath = bitmap.getPixel(100, 100)
        assertTrue(Color.alpha(onPath) > 200)
        // ORing in full alpha compares the color alone, so the softness of the stroke's edge does
        // not matter.
        assertEquals(Color.RED, onPath or 0xFF000000.toInt())
        // Points 80 above the stroke and 30 left of its start stay fully transparent.
        assertEquals(0, bitmap.getPixel(100, 20))
        assertEquals(0, bitmap.getPixel(20, 100))
    }

    @Test
    fun oneDabHasTheStepAlpha() {
        val layer = layerOver(RectF(0f, 0f, 200f, 200f))
        settings.brushSize = 0.2f
        settings.brushHardness = 0.5f
        // Down and up at the same spot store two equal points; the zero-length segment adds no
        // dab, so exactly one dab is drawn.
        layer.touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        layer.touch(MotionEvent.ACTION_UP, 100f, 100f)

        assertEquals(73, Color.alpha(drawn(layer).getPixel(100, 100)))
    }

    @Test
    fun canceledLayerEventEndsTheStroke() {
        val layer = layerOver(RectF(0f, 0f, 200f, 200f))
        layer.touch(MotionEvent.ACTION_DOWN, 50f, 50f)
        layer.touch(MotionEvent.ACTION_MOVE, 60f, 50f)
        val chunk = settings.painting.paintChunks.single()
        val dabs = chunk.dabPositions().toList()

        // The dispatch ends the stroke without idling the looper: the next move is dropped and no
        // chunk is added.
        handler.dispatch(EditorShowState.CANCELED_LAYER_EVENT)
        layer.touch(MotionEvent.ACTION_MOVE, 150f, 150f)

        assertEquals(dabs, chunk.dabPositions().toList())
        assertEquals(1, settings.painting.paintChunks.size)
    }

    @Test
    fun touchesMapThroughTheLatestTransformation() {
        val layer = layerOver(RectF(100f, 100f, 300f, 300f))
        layer.touch(MotionEvent.ACTION_DOWN, 200f, 200f)
        layer.touch(MotionEvent.ACTION_UP, 200f, 200f)

        // The second rect is half as wide, so the same screen point now maps outside the image, to
        // 2.0; positions are not clamped.
        showState.imageRect = RectF(0f, 0f, 100f, 100f)
        shadowOf(Looper.getMainLooper()).idle()
        layer.touch(MotionEvent.ACTION_DOWN, 200f, 200f)

        val chunks = settings.painting.paintChunks
        assertEquals(listOf(0.5, 0.5), chunks[0].dabPositions().toList())
        assertEquals(listOf(2.0, 2.0), chunks[1].dabPositions().toList())
    }
}
