package backend;

/** Backend stand-in: the app's server calls for live rooms. */
final class LiveApi {
    private LiveApi() {
    }

    static void install() {
    }
}
