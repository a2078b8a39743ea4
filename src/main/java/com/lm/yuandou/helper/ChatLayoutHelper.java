/*
 * Only a container: its nested VideoMessageData holds four strings, videoId, content, video_img
 * and memberId, each read and written through a plain getter and setter.
 */
package com.lm.yuandou.helper;

/**
 * Chat helpers. VideoMessageData is the payload of a shared-video custom message, sent as JSON.
 */
public class ChatLayoutHelper {

    /**
     * All four fields start null and are filled only through the setters; nothing here checks or
     * validates them.
     */
    public static class VideoMessageData {
        private String videoId;
        private String content;
        private String video_img;
        private String memberId;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
