package backend;

/** Backend stand-in: the app's server calls for anchor (live host) applications and their rooms. */
final class AnchorApi {
    private AnchorApi() {
    }

    static void install() {
    }
}
