/**
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9), not served here: what a danmaku
 * manager needs of the view that shows the lines.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public interface IDanmakuView {

    void setVisibility(int visibility);

    boolean isPrepared();

    void addDanmaku(BaseDanmaku item);

    void pause();

    void resume();

    boolean isPaused();

    void release();
}
