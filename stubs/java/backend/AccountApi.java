package backend;

/** Backend stand-in: the app's server calls for login, registration, SMS codes, password reset, Regist/getsign. */
final class AccountApi {
    private AccountApi() {
    }

    static void install() {
    }
}
