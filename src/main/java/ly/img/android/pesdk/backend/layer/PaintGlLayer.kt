/*
 * Turns touch events into strokes of image-relative points and draws those strokes, either through
 * a Canvas or through GLES20. Touches and drawing meet in the settings' painting: onMotionEvent
 * adds chunks and points under the chunk list's lock, and both draw paths copy each chunk's dab
 * positions under that same lock, then draw outside it. Each point is converted with the image
 * rect current at that touch, so later moves of the image do not change stored strokes. Each draw
 * path keeps its own per-chunk drawers, which are rebuilt when its target size changes.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF
import android.opengl.GLES20
import android.view.MotionEvent
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.WeakHashMap
import kotlin.math.roundToInt
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.brush.drawer.BrushDrawer
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.opengl.programs.GlProgramChunkDraw
import ly.img.android.pesdk.utils.RelativeContext

/**
 * The brush layer: touches paint chunks into the settings' painting, and every chunk is drawn in its
 * brush color, in software or on the GL thread.
 */
class PaintGlLayer(stateHandler: StateHandler, private val settings: BrushSettings) : LayerI {
    /**
     * The image's area on the screen, from the latest [EditorShowState.TRANSFORMATION].
     */
    @Volatile
    private var imageRect = RectF()

    /**
     * The stroke that moves and lifts extend; it is null before the first ACTION_DOWN and after a
     * lift, a cancel or onTouchEnd, and while it is null, moves add nothing.
     */
    @Volatile
    private var currentChunk: PaintChunk? = null

    /**
     * Kept apart from glDrawers because the two paths can draw at different sizes, and one shared
     * cache would then be rebuilt at every switch between them; both start at 0 by 0, so the first
     * draw builds real drawers.
     */
    private var canvasDrawers = ChunkDrawers(0f, 0f)
    private var glDrawers = ChunkDrawers(0f, 0f)
    /**
     * Made on the first GL draw, on the thread that draws GL; a layer drawn only through a Canvas
     * never makes them.
     */
    private val chunkTexture by lazy { GlFrameBufferTexture() }
    private val chunkProgram by lazy { GlProgramChunkDraw() }

    init {
        stateHandler.registerSettingsEventListener(this)
    }

    /**
     * Stores a copy, so a later change to the state's rect reaches touches and draws only through
     * the next call here.
     */
    fun onWorldTransformationChanged(showState: EditorShowState) {
        imageRect = RectF(showState.imageRect)
    }

    /**
     * Ends the stroke in progress; later moves add nothing to it.
     */
    fun onTouchEnd() {
        currentChunk = null
    }

    override fun onMotionEvent(event: MotionEvent) {
        // Read once, so the offset and the scale below come from the same rect even if a
        // transformation arrives during the event.
        val area = imageRect
        val relativeContext = RelativeContext(area)
        val chunks = settings.painting.paintChunks
        chunks.lock()
        try {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // The chunk takes a snapshot of the brush at touch-down, so changing size,
                // hardness or color later affects only the next stroke.
                currentChunk = PaintChunk(settings.getBrush()).also { chunks.add(it) }
            }
            // With imageRect from 100,100 to 300,300, a touch at 200,200 lies 100,100 from the
            // corner and is stored as 0.5, 0.5. The ACTION_DOWN position is stored too, so a tap
            // gives a one-point chunk.
            currentChunk?.addPoint(
                relativeContext.toRelativeSize((event.x - area.left).toDouble()),
                relativeContext.toRelativeSize((event.y - area.top).toDouble())
            )
        } finally {
            chunks.unlock()
        }
        // Checked after the point is added, so the lift position becomes the stroke's last point.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onTouchEnd()
        }
    }

    override fun onDrawLayer(canvas: Canvas) {
        val area = imageRect
        canvasDrawers = canvasDrawers.sizedTo(area.width(), area.height())
        val relativeContext = canvasDrawers.relativeContext
        canvas.save()
        canvas.translate(area.left, area.top)
        for ((chunk, dabs) in chunksWithDabs()) {
            val drawer = canvasDrawers.of(chunk)
            val bounds = RectF()
            for (i in dabs.indices step 2) {
                val x = relativeContext.toAbsoluteX(dabs[i]).toFloat()
                val y = relativeContext.toAbsoluteY(dabs[i + 1]).toFloat()
                if (i == 0) bounds.set(x, y, x, y) else bounds.union(x, y)
            }
            drawer.correctBounds(bounds)
            // Each chunk is drawn into its own layer clipped to its box, so SRC_IN below recolors
            // only this chunk's dabs while keeping their combined alpha; restoring blends the
            // result onto the canvas.
            val saveCount = canvas.saveLayer(bounds, null)
            for (i in dabs.indices step 2) {
                drawer.draw(canvas, dabs[i], dabs[i + 1])
            }
            canvas.drawColor(chunk.brush.color, PorterDuff.Mode.SRC_IN)
            canvas.restoreToCount(saveCount)
        }
        canvas.restore()
    }

    override fun onDrawGlLayer() {
        val width = (imageRect.width() * settings.scaleDownFactor).roundToInt()
        val height = (imageRect.height() * settings.scaleDownFactor).roundToInt()
        glDrawers = glDrawers.sizedTo(width.toFloat(), height.toFloat())
        val relativeContext = glDrawers.relativeContext
        // Dabs and chunk colors are premultiplied.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        for ((chunk, dabs) in chunksWithDabs()) {
            val drawer = glDrawers.of(chunk)
            drawer.setupForGlIfNeeded()
            val points = ByteBuffer.allocateDirect(dabs.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            for (i in dabs.indices step 2) {
                // Dab pixels become clip coordinates from -1 to 1, with y flipped: at a width and
                // height of 200, a dab at 50, 50 goes to -0.5, 0.5.
                points.put((relativeContext.toAbsoluteX(dabs[i]) / width * 2 - 1).toFloat())
                points.put((1 - relativeContext.toAbsoluteY(dabs[i + 1]) / height * 2).toFloat())
            }
            chunkTexture.changeSize(width, height)
            // The texture is cleared to transparent for every chunk, so the previous chunk's dabs
            // are not tinted again with this chunk's color.
            chunkTexture.startRecord(true, 0)
            val brushProgram = drawer.getBrushGlProgram()
            val position = brushProgram.getAttribute("a_position")
            GLES20.glEnableVertexAttribArray(position)
            // position(0) rewinds the buffer after the puts; otherwise GL would start reading past
            // the data.
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, points.position(0))
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, dabs.size / 2)
            chunkTexture.stopRecord()

            val color = chunk.brush.color
            chunkProgram.use()
            chunkProgram.setUniformImage(chunkTexture)
            chunkProgram.setUniformColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f)
            chunkProgram.blitToViewPort()
        }
    }

    /**
     * Each chunk with its dab positions, read under the painting's lock.
     */
    private fun chunksWithDabs(): List<Pair<PaintChunk, DoubleArray>> {
        // Dabs are computed under the lock and the pairs are returned, so the drawing itself runs
        // without holding the lock and touches are not blocked for a whole frame.
        val chunks = settings.painting.paintChunks
        chunks.lock()
        try {
            return chunks.map { it to it.dabPositions() }
        } finally {
            chunks.unlock()
        }
    }

    /**
     * The chunks' drawers over an area of one size, each made once, so that it makes its brush face
     * once.
     */
    private class ChunkDrawers(val width: Float, val height: Float) {
        val relativeContext = RelativeContext(RectF(0f, 0f, width, height))
        /**
         * Weak keys let the drawers of chunks removed from the painting be collected; PaintChunk
         * keeps Object identity, so two chunks never share a drawer.
         */
        private val drawers = WeakHashMap<PaintChunk, BrushDrawer>()

        fun of(chunk: PaintChunk): BrushDrawer = drawers.getOrPut(chunk) { BrushDrawer(chunk.brush, relativeContext) }

        /**
         * The same size keeps this cache and its drawers; any change, even by one pixel, drops
         * them all, and each drawer is rebuilt on its next use.
         */
        fun sizedTo(width: Float, height: Float) =
            if (width == this.width && height == this.height) this else ChunkDrawers(width, height)
    }
}
