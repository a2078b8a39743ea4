package com.lm.yuandou.interfaces;

/**
 * Pages of a ViewPager that want to know when they become the visible page, and (through their
 * host) about the activity's back press, resume, pause and destroy.
 */
public interface FragmentLifecycle {

    void onFragmentResume();

    void onFragmentPause();

    default void onBackPressed() {
    }

    default void onActivityResume() {
    }

    default void onActivityPause() {
    }

    default void onActivityDestroy() {
    }
}
