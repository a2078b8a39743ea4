/** Stand-in for MobSDK SMS (cn.smssdk), not served here: receives the SDK's events. */
package cn.smssdk;

public abstract class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_*
     * @param result SMSSDK.RESULT_COMPLETE or RESULT_ERROR
     * @param data   on error a Throwable whose message is JSON with "status" and "detail"
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
