package backend;

/** Backend stand-in: the app's server calls for the shop for buyers (products, cart, orders, addresses). */
final class ShopApi {
    private ShopApi() {
    }

    static void install() {
    }
}
