// Stand-in for the editor core's GL wrappers: a vertex shader, named by its raw resource.
package ly.img.android.opengl.canvas;

public class GlVertexShader {
    @SuppressWarnings("unused")
    public GlVertexShader(int rawResource) {
    }
}
