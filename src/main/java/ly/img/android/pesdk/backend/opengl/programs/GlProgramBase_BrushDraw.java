/*
 * Wraps a GL program built from the particle vertex shader and the brush fragment shader, with
 * setters for its three uniforms. Each setter fetches its handle through getUniform on first use
 * and caches it in a field where -1 means not yet looked up. glUniform calls act on the program
 * currently in use, so this program must be active before any setter runs.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.brush.R;

@SuppressWarnings("NullableProblems")
abstract class GlProgramBase_BrushDraw extends GlProgram {
    private int u_image_handle = -1;

    public void setUniformImage(GlTexture u_image) {
        if (u_image_handle == -1)
            u_image_handle = this.getUniform("u_image");
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    private int u_stepAlpha_handle = -1;

    public void setUniformStepAlpha(float u_stepAlpha) {
        if (u_stepAlpha_handle == -1)
            u_stepAlpha_handle = this.getUniform("u_stepAlpha");
        GLES20.glUniform1f(u_stepAlpha_handle, u_stepAlpha);
    }

    private int u_brushSize_handle = -1;

    public void setUniformBrushSize(float u_brushSize) {
        if (u_brushSize_handle == -1)
            u_brushSize_handle = this.getUniform("u_brushSize");
        GLES20.glUniform1f(u_brushSize_handle, u_brushSize);
    }

    /**
     * Resets every cached handle to -1 so that each setter asks getUniform again on its next call
     * instead of reusing a stale handle.
     */
    public void onHandlesInvalid() {
        u_image_handle = -1;
        u_stepAlpha_handle = -1;
        u_brushSize_handle = -1;
    }

    public GlProgramBase_BrushDraw() {
        super(
                new GlVertexShader(R.raw.vertex_shader_particle),
                new GlFragmentShader(R.raw.fragment_shader_brush));
    }
}
