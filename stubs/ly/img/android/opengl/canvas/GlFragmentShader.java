// Stand-in for the editor core's GL wrappers: a fragment shader, named by its raw resource.
package ly.img.android.opengl.canvas;

public class GlFragmentShader {
    @SuppressWarnings("unused")
    public GlFragmentShader(int rawResource) {
    }
}
