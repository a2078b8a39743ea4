/** Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector), not served here: one picked file. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here: the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
