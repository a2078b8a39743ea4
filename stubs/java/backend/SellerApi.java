package backend;

/** Backend stand-in: the app's server calls for the shop for sellers (store, products, orders). */
final class SellerApi {
    private SellerApi() {
    }

    static void install() {
    }
}
