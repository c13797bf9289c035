/*
 * Wraps a GL program built from the default vertex shader and the radial brush face fragment
 * shader, exposing a float hardness uniform and a vec4 color uniform. Each setter caches the
 * handle from getUniform, with -1 meaning not yet looked up. The color can be passed as four
 * floats or as one array, and both forms fill the same cached handle.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.pesdk.backend.brush.R;

@SuppressWarnings("NullableProblems")
abstract class GlProgramBase_RadialBrushFace extends GlProgram {

    private int u_hardness_handle = -1;
    public void setUniformHardness(float u_hardness) {
        if (u_hardness_handle == -1)
            u_hardness_handle = this.getUniform("u_hardness");
        GLES20.glUniform1f(u_hardness_handle, u_hardness);
    }

    private int u_color_handle = -1;
    public void setUniformColor(float u_colorX, float u_colorY, float u_colorZ, float u_colorW) {
        if (u_color_handle == -1)
            u_color_handle = this.getUniform("u_color");
        GLES20.glUniform4f(u_color_handle, u_colorX, u_colorY, u_colorZ, u_colorW);
    }

    public void setUniformColor(@Size(4) float[] u_color) {
        if (u_color_handle == -1)
            u_color_handle = this.getUniform("u_color");
        GLES20.glUniform4fv(u_color_handle, 1, u_color, 0);
    }

    /**
     * Resets both handles to -1, so the next setter call queries getUniform again rather than
     * writing through an outdated handle.
     */
    @Override
    public void onHandlesInvalid() {
        u_hardness_handle = -1;
        u_color_handle = -1;
    }

    public GlProgramBase_RadialBrushFace() {
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_radial_brush_face));
    }

}
