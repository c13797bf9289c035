// Stand-in for the editor core's GL wrappers, a renderer that is not rebuilt here: a program over
// GLES20. There is no GPU here, so the shaders are named by their raw resources and not compiled.
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlProgram {
    private static final int POSITION = 0, TEXTURE_COORDINATE = 1;

    // x, y, u, v of a strip over the whole viewport
    private static final FloatBuffer QUAD = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(new float[]{-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1});

    private int program = 0;

    /**
     * This stub ignores both shaders and links a program without them, unlike the editor core's,
     * which compiles them.
     */
    @SuppressWarnings("unused")
    protected GlProgram(GlVertexShader vertexShader, GlFragmentShader fragmentShader) {
    }

    public void use() {
        if (program == 0) {
            program = GLES20.glCreateProgram();
            GLES20.glBindAttribLocation(program, POSITION, "a_position");
            GLES20.glBindAttribLocation(program, TEXTURE_COORDINATE, "a_texCoord");
            GLES20.glLinkProgram(program);
            onHandlesInvalid();
        }
        GLES20.glUseProgram(program);
    }

    public int getUniform(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    public int getAttribute(String name) {
        return GLES20.glGetAttribLocation(program, name);
    }

    public void blitToViewPort() {
        GLES20.glEnableVertexAttribArray(POSITION);
        GLES20.glVertexAttribPointer(POSITION, 2, GLES20.GL_FLOAT, false, 16, QUAD.position(0));
        GLES20.glEnableVertexAttribArray(TEXTURE_COORDINATE);
        GLES20.glVertexAttribPointer(TEXTURE_COORDINATE, 2, GLES20.GL_FLOAT, false, 16, QUAD.position(2));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public abstract void onHandlesInvalid();
}
