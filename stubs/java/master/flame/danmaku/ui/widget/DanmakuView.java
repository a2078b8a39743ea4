/**
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9), not served here: a View that keeps
 * the danmaku lines added to it. It draws no scrolling text. Ready from creation until release();
 * lines added while paused or released are dropped.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View implements IDanmakuView {

    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    private boolean mPrepared = true;
    private boolean mPaused;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (mPrepared && !mPaused) {
            mDanmakus.add(item);
        }
    }

    @Override
    public void pause() {
        mPaused = true;
    }

    @Override
    public void resume() {
        mPaused = false;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void release() {
        mPrepared = false;
        mDanmakus.clear();
    }
}
