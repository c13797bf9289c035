// Stand-in for the editor core that loads this module: what the editor shows, here only the image's
// area on the screen. The editor sets it, which fires TRANSFORMATION, and fires CANCELED_LAYER_EVENT
// through its StateHandler when a layer's touch is taken away.
package ly.img.android.pesdk.backend.model.state

import android.graphics.RectF
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class EditorShowState : ImglySettings() {
    /**
     * The image's area on the screen, in pixels.
     */
    var imageRect: RectF by ValueImp(
        this,
        RectF(),
        RectF::class.java,
        RevertStrategy.NONE,
        false,
        arrayOf(TRANSFORMATION),
        null,
        null,
        null,
        null
    )

    companion object {
        const val TRANSFORMATION = "EditorShowState.TRANSFORMATION"
        const val CANCELED_LAYER_EVENT = "EditorShowState.CANCELED_LAYER_EVENT"
    }
}
