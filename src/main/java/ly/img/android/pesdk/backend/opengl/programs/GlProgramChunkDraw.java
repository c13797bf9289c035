package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * Draws a chunk's dabs texture in one color.
 */
@WorkerThread
@GlProgramCreate(
        create = "GlProgramBase_ChunkDraw",
        vertexShader = "vertex_shader_default.glsl",
        fragmentShader = "fragment_shader_chunk.glsl"
)
@SuppressWarnings("unused")
public class GlProgramChunkDraw extends GlProgramBase_ChunkDraw {
}
