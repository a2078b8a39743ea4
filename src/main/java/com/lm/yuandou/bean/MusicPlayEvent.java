package com.lm.yuandou.bean;

import java.io.Serializable;

/**
 * An immutable-by-convention event carrying a music path and a play flag. Both fields are still
 * public and can be reassigned.
 */
public class MusicPlayEvent implements Serializable {
    public String musicPath;
    public boolean isPlay;

    public MusicPlayEvent(String musicPath, boolean isPlay) {
        this.musicPath = musicPath;
        this.isPlay = isPlay;
    }

    public String getMusicPath() {
        return musicPath;
    }

    /**
     * Reads the isPlay field. Its name follows the boolean getter pattern even though the field
     * itself is also public.
     */
    public boolean isPlay() {
        return isPlay;
    }
}
