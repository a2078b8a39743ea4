/** Stand-in for PLDroidShortVideo (Qiniu's short-video SDK, a vendor jar + .so), not served here: source and output of an edit. */
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {

    private String sourceFilepath;
    private String destFilepath;

    public void setSourceFilepath(String path) {
        this.sourceFilepath = path;
    }

    public void setDestFilepath(String path) {
        this.destFilepath = path;
    }
}
