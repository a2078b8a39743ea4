package backend;

/** Backend stand-in: the app's server calls for login, registration, SMS codes, password reset, Regist/getsign. */
final class AccountApi {
    private AccountApi() {
    }

    static void install() {
        // Minimal handler written for the seller's shop-opening screen: AboutBean from the "about" row
        Backend.route("User/about", r -> {
            if (Backend.store().table("about").isEmpty()) return Reply.fail(400, "暂无数据");
            return Reply.ok(Backend.store().table("about").get(0));
        });
    }
}
