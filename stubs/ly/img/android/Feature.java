// Stand-in for the editor core that loads this module: the licensed features it knows of.
package ly.img.android;

public enum Feature {
    BRUSH
}
