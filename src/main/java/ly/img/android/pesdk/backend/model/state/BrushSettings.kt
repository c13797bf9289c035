package ly.img.android.pesdk.backend.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.annotations.ImglyEvents
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.Painting
import ly.img.android.pesdk.backend.layer.PaintGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class BrushSettings : AbsLayerSettings {

    /**
     * The size of the brush, with default value `0.05`.
     */
    var brushSize: Float by ImglySettings.ValueImp(
        this,
        .05f,
        Float::class.javaObjectType,
        RevertStrategy.NONE,
        false,
        arrayOf(Event.SIZE),
        null,
        null,
        null,
        null
    )

    /**
     * The hardness of the brush, with default value `0.5`.
     */
    var brushHardness: Float by ImglySettings.ValueImp(
        this,
        .5f,
        Float::class.javaObjectType,
        RevertStrategy.NONE,
        false,
        arrayOf(Event.HARDNESS),
        null,
        null,
        null,
        null
    )

    /**
     * store color, null until a color is set
     */
    private var brushColorValue: Int? by ImglySettings.ValueImp<Int?>(
        this,
        null,
        Int::class.javaObjectType,
        RevertStrategy.NONE,
        false,
        arrayOf(Event.COLOR),
        null,
        null,
        null,
        null
    )


    /**
     * Get the brush as color value, or [DEFAULT_COLOR] if no color is set.
     *
     * @see hasBrushColor
     */
    var brushColor: Int
        get() = brushColorValue ?: DEFAULT_COLOR
        set(color) {
            // Any assignment, even one equal to DEFAULT_COLOR, makes hasBrushColor return true
            // from then on.
            brushColorValue = color
        }

    /**
     * Returns current Brush.
     *
     * @see brushColor
     */
    fun getBrush(): Brush {
        // Each call builds a new Brush from the current values, so later setting changes do not
        // affect a Brush already returned.
        return Brush(brushSize, brushHardness, brushColor)
    }


    companion object {
        /**
         * This is a var, so reassigning it changes the color reported by brushColor for every
         * instance that has no color set.
         */
        @JvmField
        var DEFAULT_COLOR = Color.WHITE

        @JvmField
        val CREATOR: Parcelable.Creator<BrushSettings> = object : Parcelable.Creator<BrushSettings> {
            override fun createFromParcel(source: Parcel): BrushSettings {
                return BrushSettings(source)
            }

            override fun newArray(size: Int): Array<BrushSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    final override val isAllowedWithLicensed: Boolean
        get() = hasFeature(Feature.BRUSH)

    override val layerCanvasMode: Int
        get() = 2

    /**
     * save the initial state after binding
     */
    override fun onBind(stateHandler: StateHandler) {
        super.onBind(stateHandler)
        // The initial state is recorded only after super.onBind, so it captures values as they
        // stand once bound, not before the handler is attached.
        saveInitState()
    }

    /**
     * @return false until user set a color
     */
    open fun hasBrushColor(): Boolean {
        // This tests the stored value, not brushColor, which never returns null because it falls
        // back to DEFAULT_COLOR.
        return null != brushColorValue
    }

    /**
     * @return the brush layer
     */
    override fun createLayer(): LayerI {
        // This requires settingsHandler to be set, which holds once onBind has run; calling it
        // earlier throws.
        return PaintGlLayer(settingsHandler!!, this)
    }


    override val layerToolId: String
        get() = "imgly_tool_brush"

    /**
     * Only one layer of this settings type is expected per state.
     */
    override val isSingleton: Boolean
        get() = true

    /**
     * Returns the current painting
     *
     * @see [Painting]
     */
    var painting: Painting by ImglySettings.ValueImp(
        this,
        Painting(),
        Painting::class.java,
        RevertStrategy.REVERTIBLE_INTERFACE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null
    )
        private set

    override fun hasNonDefaults(): Boolean {
        // The lock is held only while reading the chunk count, so the check does not race with
        // painting code that adds or removes chunks; unlock runs even though the return happens
        // inside try.
        painting.paintChunks.run {
            lock()
            try {
                // Any painted chunk marks these settings as changed; size, hardness and color
                // alone never do.
                return size > 0
            } finally {
                unlock()
            }
        }
    }

    /**
     * Event names of the brush settings
     */
    @ImglyEvents
    object Event {
        private const val CLASS = "BrushSettings"

        /**
         * When the State of Brush reverts
         */
        const val STATE_REVERTED = CLASS + ".STATE_REVERTED"

        /**
         * The size property of the Brush as raw Float Value.
         *
         * @see .getBrushSize
         * @see .setBrushSize
         */
        const val SIZE = CLASS + ".SIZE"

        /**
         * The color property of the Brush as raw Int Value.
         *
         * @see .getBrushColor
         * @see .setBrushColor
         */
        const val COLOR = CLASS + ".COLOR"

        /**
         * The hardness property of the Brush as raw Float Value.
         *
         * @see .getBrushHardness
         * @see .setBrushHardness
         */
        const val HARDNESS = CLASS + ".HARDNESS"
    }

    constructor() : super() {
        // A fresh Painting is assigned here, while the parcel constructor leaves painting to
        // whatever super(parcel) restores.
        painting = Painting()
    }

    protected constructor(parcel: Parcel) : super(parcel)

    /**
     * Returns a number between 0 and 1 which represents the scale down factor of the backbuffer.
     *
     * @return A float between 0 and 1 which will be used to downsample the backbuffer.
     */
    open val scaleDownFactor: Float
        get() = 1f

}
