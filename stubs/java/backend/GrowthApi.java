package backend;

/** Backend stand-in: the app's server calls for growth, tasks, levels, energy. */
final class GrowthApi {
    private GrowthApi() {
    }

    static void install() {
    }
}
