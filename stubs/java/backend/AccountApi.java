package backend;

/** Backend stand-in: the app's server calls for login, registration, SMS codes, password reset, Regist/getsign. */
final class AccountApi {
    private AccountApi() {
    }

    static void install() {
        // ---- written by [growth] for the partners' upgrade (the lead reconciles): the platform's figures,
        // one row of the table "about" (seed growth.json), as AboutBean ----
        Backend.route("User/about", r -> Reply.ok(Backend.store().table("about").get(0)));
        // ---- end ----
    }
}
