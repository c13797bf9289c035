/*
 * Robolectric tests of BrushSettings: its defaults, the brush it hands out, the layer and flags it
 * reports, and a parcel round trip that must keep the values, the painting and whether a color was
 * ever set.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.layer.PaintGlLayer
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrushSettingsTest {
    private val settings = StateHandler().getStateModel(BrushSettings::class.java)

    @Test
    fun brushValuesDefaultsAndSnapshot() {
        assertEquals(0.05f, settings.brushSize)
        assertEquals(0.5f, settings.brushHardness)
        assertEquals(BrushSettings.DEFAULT_COLOR, settings.brushColor)
        // hasBrushColor tracks whether a color was set, not its value: it is false at the default
        // and becomes true once the default is set explicitly.
        assertFalse(settings.hasBrushColor())

        settings.brushSize = 0.2f
        settings.brushHardness = 0.8f
        settings.brushColor = BrushSettings.DEFAULT_COLOR
        assertTrue(settings.hasBrushColor())
        // getBrush returns a snapshot: the changes made after it leave this brush at size 0.2, so
        // radius 0.1, with the default color.
        val brush = settings.getBrush()
        settings.brushSize = 0.4f
        settings.brushColor = 0xFF00FF00.toInt()

        assertEquals(0.1, brush.radius, 1e-6)
        assertEquals(0.8, brush.hardness, 1e-6)
        assertEquals(BrushSettings.DEFAULT_COLOR, brush.color)
        assertEquals(0xFF00FF00.toInt(), settings.getBrush().color)
    }

    @Test
    fun layerSettings() {
        assertTrue(settings.createLayer() is PaintGlLayer)
        assertFalse(settings.hasNonDefaults())
        settings.brushSize = 0.3f
        // A changed brush size alone does not count as a non-default; one chunk, even one without
        // points, does.
        assertFalse(settings.hasNonDefaults())
        settings.painting.paintChunks.add(PaintChunk(settings.getBrush()))
        assertTrue(settings.hasNonDefaults())
        assertFalse(settings.isAllowedWithLicensed)
    }

    @Test
    fun parcelKeepsValuesAndPainting() {
        settings.brushSize = 0.3f
        settings.brushHardness = 0.7f
        settings.painting.paintChunks.add(PaintChunk(Brush(0.1f, 0.2f, 0xFF0000FF.toInt())).apply { addPoint(0.25, 0.5) })
        val unset = roundTrip(settings)
        assertEquals(0.3f, unset.brushSize)
        assertEquals(0.7f, unset.brushHardness)
        // A color that was never set stays unset through the parcel.
        assertFalse(unset.hasBrushColor())
        val chunk = unset.painting.paintChunks.single()
        assertEquals(0xFF0000FF.toInt(), chunk.brush.color)
        // A one-point chunk has that point as its only dab.
        assertEquals(listOf(0.25, 0.5), chunk.dabPositions().toList())

        settings.brushColor = 0xFFFF0000.toInt()
        assertEquals(0xFFFF0000.toInt(), roundTrip(settings).brushColor)
    }

    private fun roundTrip(settings: BrushSettings): BrushSettings {
        val parcel = Parcel.obtain()
        try {
            settings.writeToParcel(parcel, 0)
            // Rewinds the parcel, so reading starts where writing began.
            parcel.setDataPosition(0)
            return BrushSettings.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
