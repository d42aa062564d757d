/*
 * Stand-in for the GL ES 2.0 driver, on the test class path only. Robolectric makes every GLES20
 * call a no-op; this shadow adds the answers that libGDX needs: the version string, and shaders
 * and programs that compile and link. surfaceGL() is the GL10 handed to the renderer's surface
 * callbacks, answering through the same driver.
 */
package renderer;

import android.opengl.GLES20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class GLES20Driver extends ShadowGLES20 {

    @Implementation
    protected static String glGetString(int name) {
        // Every other name gives an empty string, where a real driver reports vendor, renderer and
        // extensions.
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Any other parameter reads 0, for example the info log length.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    public static GL10 surfaceGL() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString")
                        ? GLES20.glGetString((Integer) args[0]) : null);
    }
}
