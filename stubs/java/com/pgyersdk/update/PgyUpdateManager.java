/** Stand-in for the Pgyer SDK (com.pgyer:sdk), not served here: no update check is registered, so there is nothing to drop. */
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static void unRegister() {
    }
}
