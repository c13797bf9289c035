/*
 * Wraps a GL program built from the default vertex shader and the chunk fragment shader, with
 * setters for a texture and a color uniform. Handles are looked up lazily through getUniform and
 * cached, with -1 meaning not yet looked up. onHandlesInvalid clears the cache so that the next
 * setter call queries the handle again.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.brush.R;

@SuppressWarnings("NullableProblems")
abstract class GlProgramBase_ChunkDraw extends GlProgram {
    private int u_image_handle = -1;

    public void setUniformImage(GlTexture u_image) {
        if (u_image_handle == -1)
            u_image_handle = this.getUniform("u_image");
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    private int u_color_handle = -1;

    public void setUniformColor(float u_colorX, float u_colorY, float u_colorZ, float u_colorW) {
        if (u_color_handle == -1)
            u_color_handle = this.getUniform("u_color");
        GLES20.glUniform4f(u_color_handle, u_colorX, u_colorY, u_colorZ, u_colorW);
    }

    /**
     * Shares u_color_handle with the four-float overload. It reads one vec4 from offset 0, so the
     * array needs at least four elements, and any elements after the fourth are ignored.
     */
    public void setUniformColor(@Size(4) float[] u_color) {
        if (u_color_handle == -1)
            u_color_handle = this.getUniform("u_color");
        GLES20.glUniform4fv(u_color_handle, 1, u_color, 0);
    }

    public void onHandlesInvalid() {
        u_image_handle = -1;
        u_color_handle = -1;
    }

    public GlProgramBase_ChunkDraw() {
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_chunk));
    }
}
