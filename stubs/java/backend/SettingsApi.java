package backend;

/** Backend stand-in: the app's server calls for settings (phone binding, about, feedback). */
final class SettingsApi {
    private SettingsApi() {
    }

    static void install() {
    }
}
