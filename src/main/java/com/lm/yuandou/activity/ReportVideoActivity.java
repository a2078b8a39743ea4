package com.lm.yuandou.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder of the messages branch, only so that the screens that open it compile here: the [video] branch writes
 * the real screen; at the merge its file replaces this one.
 */
public class ReportVideoActivity extends AppCompatActivity {
}
