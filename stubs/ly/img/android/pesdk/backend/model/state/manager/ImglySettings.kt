// Stand-in for the editor core that loads this module: the base of settings models. Each value is a
// ValueImp delegate that fires its events through the bound StateHandler when set; values are
// parcelled in the order they are declared and taken back by their delegates.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

abstract class ImglySettings : Parcelable {
    var settingsHandler: StateHandler? = null
        private set
    private val values = ArrayList<ValueImp<*>>()
    private var parcelValues: List<Any?>? = null
    private var initState: List<Any?> = emptyList()

    constructor()

    constructor(parcel: Parcel) {
        parcelValues = List(parcel.readInt()) { parcel.readValue(javaClass.classLoader) }
    }

    open fun onBind(stateHandler: StateHandler) {
        settingsHandler = stateHandler
    }

    protected fun saveInitState() {
        initState = values.map { it.value }
    }

    open fun hasNonDefaults(): Boolean = values.map { it.value } != initState

    /**
     * No licence is had here, so every feature is refused.
     */
    @Suppress("UNUSED_PARAMETER")
    protected fun hasFeature(feature: Feature): Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(values.size)
        values.forEach { dest.writeValue(it.value) }
    }

    /**
     * The revert strategy, the flag after it and the four extras serve the editor's undo and
     * bookkeeping, which this stand-in does not have: they are taken and not used.
     */
    @Suppress("UNUSED_PARAMETER")
    class ValueImp<T>(
        private val owner: ImglySettings,
        default: T,
        type: Class<*>,
        revertStrategy: RevertStrategy,
        flag: Boolean,
        private val events: Array<String>,
        extra1: Any?,
        extra2: Any?,
        extra3: Any?,
        extra4: Any?
    ) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        internal var value: T = owner.parcelValues.let { if (it == null) default else it[owner.values.size] as T }

        init {
            owner.values.add(this)
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            this.value = value
            owner.settingsHandler?.let { handler -> events.forEach { handler.dispatch(it) } }
        }
    }
}
