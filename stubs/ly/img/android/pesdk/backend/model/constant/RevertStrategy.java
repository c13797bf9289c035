// Stand-in for the editor core that loads this module: how a settings value takes part in undo.
package ly.img.android.pesdk.backend.model.constant;

public enum RevertStrategy {
    NONE,
    REVERTIBLE_INTERFACE
}
