package backend;

/** Backend stand-in: the app's server calls for the short-video feed, video info, likes, comments, uploads of videos. */
final class VideoApi {
    private VideoApi() {
    }

    static void install() {
    }
}
