/*
 * Limits triggers with a sliding window: mTimes holds the times of the last mCounts allowed
 * triggers, oldest first. canTrigger measures the window from that oldest time.
 */
package com.lm.yuandou.chat.liveroom.audience;

import java.util.LinkedList;

/**
 * Lets an action through at most counts times within seconds seconds.
 */
public class TCFrequeControl {

    private final LinkedList<Long> mTimes = new LinkedList<>();
    private int mCounts;
    private int mSeconds;

    public void init(int counts, int seconds) {
        mCounts = counts;
        mSeconds = seconds;
        mTimes.clear();
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        if (mTimes.size() < mCounts) {
            mTimes.addLast(now);
            return true;
        }
        // For example, with counts 3 and seconds 5 and times at 0, 1 and 2 s, a call at 4 s fails
        // (4000 < 5000), while one at 5 s drops the oldest time and passes.
        if (now - mTimes.getFirst() < mSeconds * 1000L) {
            return false;
        }
        mTimes.removeFirst();
        mTimes.addLast(now);
        return true;
    }
}
