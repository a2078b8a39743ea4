/** Stand-in for PLDroidShortVideo (Qiniu's short-video SDK, a vendor jar + .so), not served here: the preview's GL callbacks. */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoFilterListener {

    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);
}
