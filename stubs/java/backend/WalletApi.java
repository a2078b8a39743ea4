package backend;

/** Backend stand-in: the app's server calls for wallet, recharge, withdrawals, bills. */
final class WalletApi {
    private WalletApi() {
    }

    static void install() {
    }
}
