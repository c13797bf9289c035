/*
 * Paints with the brush end to end. It sets up brush settings, gives the image a 400 by 300 rect
 * placed 20 pixels in from the edges of a 440 by 340 bitmap, and feeds two wave strokes through
 * the layer's touch handler. The color changes between the strokes, and because each chunk keeps
 * the brush from its touch-down, the two strokes come out in different colors. The layer is then
 * drawn through GL and on a white canvas, the bitmap is written as a PNG, and the chunk count and
 * flags are printed.
 */
package ly.img.android.pesdk.example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import java.io.File
import kotlin.math.sin
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's part, done by hand: two brush strokes in two colors, drawn on GL and on a Canvas,
 * written to target/brush-example.png. Run with `mvn test -Dtest=BrushExample`.
 */
@RunWith(RobolectricTestRunner::class)
class BrushExample {
    @Test
    fun paintTwoStrokes() {
        val stateHandler = StateHandler()
        val settings = stateHandler.getStateModel(BrushSettings::class.java)
        settings.brushColor = 0xFF1E5AC8.toInt()
        settings.brushSize = 0.06f
        settings.brushHardness = 0.3f
        val layer = settings.createLayer()
        stateHandler.getStateModel(EditorShowState::class.java).imageRect = RectF(20f, 20f, 420f, 320f)
        // Idles the main looper, so the layer has the new rect before the first touch.
        shadowOf(Looper.getMainLooper()).idle()

        stroke(layer, 110f)
        // Only the next stroke takes this color; the first chunk keeps its own brush.
        settings.brushColor = 0xFFE07020.toInt()
        stroke(layer, 230f)

        layer.onDrawGlLayer()
        val bitmap = Bitmap.createBitmap(440, 340, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        layer.onDrawLayer(canvas)
        val file = File("target/brush-example.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("chunks: ${settings.painting.paintChunks.size}")
        println("hasNonDefaults: ${settings.hasNonDefaults()}")
        println("isAllowedWithLicensed: ${settings.isAllowedWithLicensed}")
        println("wrote ${file.path}")
    }

    /**
     * A wave across the image, as a finger would draw it.
     */
    private fun stroke(layer: LayerI, y: Float) {
        // x runs 60, 68, up to 380, which is 41 events: the first is the down and the last the up,
        // since 380 falls on the step. y swings up to 40 pixels either way around the given line.
        for (x in 60..380 step 8) {
            val action = when (x) {
                60 -> MotionEvent.ACTION_DOWN
                380 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            layer.onMotionEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y + 40 * sin(x / 40f), 0))
        }
    }
}
