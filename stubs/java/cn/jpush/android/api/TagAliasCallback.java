/** Stand-in for JPush (cn.jiguang.sdk:jpush), not served here: the answer to an alias or tag change. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
