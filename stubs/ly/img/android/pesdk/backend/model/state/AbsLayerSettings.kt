// Stand-in for the editor core that loads this module: the base of settings that the editor shows as a layer.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import ly.img.android.pesdk.backend.layer.base.LayerI
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

abstract class AbsLayerSettings : ImglySettings {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    abstract fun createLayer(): LayerI

    abstract val layerToolId: String

    abstract val isSingleton: Boolean

    abstract val layerCanvasMode: Int

    abstract val isAllowedWithLicensed: Boolean
}
