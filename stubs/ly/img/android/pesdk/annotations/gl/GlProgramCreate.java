// Stand-in for the editor core that loads this module: names the base class and shaders of a GL program.
package ly.img.android.pesdk.annotations.gl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface GlProgramCreate {
    String create();

    String vertexShader();

    String fragmentShader();
}
