package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * Draws the brush face at each dab, as GL points.
 */
@WorkerThread
@GlProgramCreate(
        create = "GlProgramBase_BrushDraw",
        vertexShader = "vertex_shader_particle.glsl",
        fragmentShader = "fragment_shader_brush.glsl"
)
@SuppressWarnings("unused")
public class GlProgramBrushDraw extends GlProgramBase_BrushDraw {
}
