// Stand-in for the editor core's GL wrappers: a texture that GL draws can be recorded into.
package ly.img.android.opengl.textures;

import android.opengl.GLES20;

public class GlFrameBufferTexture extends GlTexture {
    private int frameBufferHandle = 0;
    private int filter = GLES20.GL_LINEAR, wrap = GLES20.GL_CLAMP_TO_EDGE;
    private int width = 0, height = 0;
    private final int[] previousViewport = new int[4];

    public void setBehave(int filter, int wrap) {
        this.filter = filter;
        this.wrap = wrap;
    }

    public void changeSize(int width, int height) {
        if (width == this.width && height == this.height) return;
        this.width = width;
        this.height = height;
        int[] handles = new int[1];
        if (textureHandle == 0) {
            GLES20.glGenTextures(1, handles, 0);
            textureHandle = handles[0];
            GLES20.glGenFramebuffers(1, handles, 0);
            frameBufferHandle = handles[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureHandle, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Draws from here on go into this texture, cleared first to the ARGB colour when asked.
     */
    public void startRecord(boolean clear, int clearColor) {
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, previousViewport, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle);
        GLES20.glViewport(0, 0, width, height);
        if (clear) {
            GLES20.glClearColor((clearColor >> 16 & 0xFF) / 255f, (clearColor >> 8 & 0xFF) / 255f,
                    (clearColor & 0xFF) / 255f, (clearColor >>> 24) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public void stopRecord() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(previousViewport[0], previousViewport[1], previousViewport[2], previousViewport[3]);
    }
}
