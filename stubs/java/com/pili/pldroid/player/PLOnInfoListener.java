/** Stand-in for PLDroidPlayer (Qiniu's pili-player, a vendor jar + .so), not served here: player events. */
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    void onInfo(int what, int extra);
}
