/** Stand-in for PLDroidPlayer (Qiniu's pili-player, a vendor jar + .so), not served here: the decoded video size. */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {

    void onVideoSizeChanged(int width, int height);
}
