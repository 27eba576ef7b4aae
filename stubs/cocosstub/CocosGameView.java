// Stand-in for the Cocos engine's GL view (org.cocos2dx.lib.Cocos2dxGLSurfaceView with its Cocos2dxRenderer): the
// engine is not rebuilt. A GLSurfaceView with a GLES 2 context whose renderer only clears each frame (no game is
// drawn); queueEvent runs work on the view's own GL thread, the engine's game thread.
package cocosstub;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CocosGameView extends GLSurfaceView {

    public CocosGameView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
    }
}
