/*
 * Provides the concrete class for the radial brush face program; the base class supplies the
 * shaders and all the uniform setters, and the annotation names the same two shader files.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

@WorkerThread
@GlProgramCreate(
        create = "GlProgramBase_RadialBrushFace",
        vertexShader = "vertex_shader_default.glsl",
        fragmentShader = "fragment_shader_radial_brush_face.glsl"
)
@SuppressWarnings("unused")
public class GlProgramBrushRadialBrushFace extends GlProgramBase_RadialBrushFace {
}
