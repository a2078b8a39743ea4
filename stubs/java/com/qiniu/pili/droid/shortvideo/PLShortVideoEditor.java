/**
 * Stand-in for PLDroidShortVideo (Qiniu's short-video SDK, a vendor jar + .so), not served here: the editor's
 * preview keeps its setting, filter listener and playback state; nothing is decoded or rendered.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoEditor {

    private final GLSurfaceView preview;
    private PLVideoEditSetting setting;
    private PLVideoFilterListener filterListener;
    private boolean playing;

    public PLShortVideoEditor(GLSurfaceView preview) {
        this.preview = preview;
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void startPlayback(PLVideoFilterListener listener) {
        this.filterListener = listener;
        playing = true;
    }

    public void resumePlayback() {
        playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }
}
