// Stand-in for the editor core that loads this module: marks a class that holds event names.
package ly.img.android.pesdk.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ImglyEvents {
}
