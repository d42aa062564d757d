/*
 * Stand-in for the EGL context handle, on the test class path only: the real one builds a GL
 * object over JNI even for EGL_NO_CONTEXT. This one holds the handle and no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Gives null; Android's EGLContextImpl returns its own GL.
        return null;
    }
}
