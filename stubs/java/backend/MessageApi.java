package backend;

/** Backend stand-in: the app's server calls for messages, notices, contacts, blacklist. */
final class MessageApi {
    private MessageApi() {
    }

    static void install() {
    }
}
