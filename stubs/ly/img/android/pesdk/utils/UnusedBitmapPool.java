// Stand-in for the editor core that loads this module: its pool of reusable bitmaps, here one that
// always makes a new bitmap.
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

public class UnusedBitmapPool {
    private static final UnusedBitmapPool instance = new UnusedBitmapPool();

    public static UnusedBitmapPool get() {
        return instance;
    }

    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
