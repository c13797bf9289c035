/*
 * Draws a soft round brush dab, either as a bitmap on an Android Canvas or as a GL texture used by
 * a brush-draw shader. Both paths paint a white radial face that stays opaque out to the hardness
 * fraction of the radius and fades to transparent at the edge. The Canvas path builds its bitmap
 * lazily on the first draw. The GL path needs setupForGlIfNeeded on the GL thread before
 * getBrushGlProgram. One per-dab alpha, computed at construction, serves both paths.
 */
package ly.img.android.pesdk.backend.brush.drawer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.opengl.GLES20
import android.support.annotation.WorkerThread

import kotlin.math.ceil
import kotlin.math.roundToInt

import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.opengl.programs.GlProgramBrushDraw
import ly.img.android.pesdk.backend.opengl.programs.GlProgramBrushRadialBrushFace
import ly.img.android.pesdk.kotlin_extension.butMax
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.utils.RelativeContext
import ly.img.android.pesdk.utils.UnusedBitmapPool

internal class BrushDrawer(private val brush: Brush, private val relativeContext: RelativeContext) {
    /**
     * Both offsets equal the absolute radius, so subtracting them from a point centers the 2r-wide
     * bitmap on it.
     */
    private val xAbsoluteOffset = relativeContext.toAbsoluteSize(brush.radius)
    private val yAbsoluteOffset = relativeContext.toAbsoluteSize(brush.radius)
    private val brushBitmap by lazy { createRadialBrushFaceBitmap() }
    private val brushPaint: Paint
    private val stepAlpha: Int

    private var brushTexture: GlTexture? = null
    private var glProgramBrushDraw: GlProgramBrushDraw? = null

    private var needGlSetup = true

    @WorkerThread
    fun getBrushGlProgram(): GlProgram {
        // The program exists only after setupForGlIfNeeded has run; otherwise this throws.
        val brushProgram = glProgramBrushDraw ?: throw RuntimeException("Call setupForGlIfNeeded()")
        brushProgram.use()
        brushProgram.setUniformImage(brushTexture)
        // The alpha is scaled from 0–255 down to the 0–1 range for the shader.
        brushProgram.setUniformStepAlpha(stepAlpha / 255f)
        brushProgram.setUniformBrushSize(relativeContext.toAbsoluteSize(brush.radius * 2).toFloat())

        return brushProgram
    }

    fun setupForGlIfNeeded() {
        if (needGlSetup) {
            // The flag is cleared before the work, so a setup that fails is not retried.
            needGlSetup = false
            val texture = GlFrameBufferTexture()
            texture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE)

            createRadialBrushFaceGl(texture)

            brushTexture = texture
            glProgramBrushDraw = GlProgramBrushDraw()
        }
    }

    init {
        // Softer brushes with dense steps get less alpha per dab, so overlapping dabs build up
        // gradually. For example, radius 0.05, step 0.01 and hardness 0.5 give 255 / (1 + 2.5 ×
        // 0.5), which is about 113.3 and rounds up to 114. Hardness 1 gives 255.
        val dabAlpha = 255 / (1 + brush.radius / (brush.stepSize.butMin(relativeContext.toRelativeSize(1.0)) * 2.0) * (1.0 - brush.hardness))
        stepAlpha = ceil(dabAlpha).toInt()
        brushPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            alpha = stepAlpha
        }
    }

    private fun createRadialBrushFaceGl(texture: GlFrameBufferTexture) {
        var radius = relativeContext.toAbsoluteSize(brush.radius).toFloat()
        // Restrict to max size
        radius = radius.butMax(4096f)
        val program = GlProgramBrushRadialBrushFace()
        // The GL face texture is radius by radius in size, while the bitmap face is 2r by 2r.
        texture.changeSize(radius.roundToInt(), radius.roundToInt())

        try {
            texture.startRecord(true, 0)
            program.use()
            program.setUniformHardness(brush.hardness.toFloat())
            program.setUniformColor(1f, 1f, 1f, 1f)
            program.blitToViewPort()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            texture.stopRecord()
        }
    }

    private fun createRadialBrushFaceBitmap(): Bitmap {
        var r = relativeContext.toAbsoluteSize(brush.radius).toFloat()
        r = r.butMax(2048f)

        val bitmap = UnusedBitmapPool
            .get().createBitmap((r * 2.0).roundToInt(), (r * 2.0).roundToInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // The stops keep the color opaque white from the center out to hardness × r, then fade it
        // to transparent at r.
        paint.shader = RadialGradient(r, r, r,
            intArrayOf(0xFFFFFFFF.toInt(), 0x00FFFFFF), floatArrayOf(brush.hardness.toFloat(), 1f), Shader.TileMode.CLAMP)

        canvas.drawCircle(r, r, r, paint)

        return bitmap
    }

    internal fun draw(canvas: Canvas?, x: Double, y: Double) {
        canvas?.drawBitmap(brushBitmap,
            (relativeContext.toAbsoluteX(x) - xAbsoluteOffset).toFloat(),
            (relativeContext.toAbsoluteY(y) - yAbsoluteOffset).toFloat(),
            brushPaint)
    }

    /**
     * This grows the bounds by one pixel plus the brush size, so the bounds cover the whole
     * stamped bitmap and not just the stroke points.
     */
    internal fun correctBounds(bounds: RectF) {
        bounds.set(
            (bounds.left - 1.0 - xAbsoluteOffset).toFloat(),
            (bounds.top - 1.0 - yAbsoluteOffset).toFloat(),
            (bounds.right + 1.0 + (relativeContext.toAbsoluteX(brush.radius * 2.0) - xAbsoluteOffset)).toFloat(),
            (bounds.bottom + 1.0 + (relativeContext.toAbsoluteY(brush.radius * 2.0) - yAbsoluteOffset)).toFloat())
    }
}
