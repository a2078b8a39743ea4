/** Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector), not served here: media kinds. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
