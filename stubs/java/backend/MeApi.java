package backend;

/** Backend stand-in: the app's server calls for the personal centre (my info, follows, fans, real name). */
final class MeApi {
    private MeApi() {
    }

    static void install() {
    }
}
