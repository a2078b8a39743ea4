package com.lm.yuandou;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A guest (nobody logged in) starts the app from the launcher and reaches the main screen. */
public class StartTest extends AppTest {
    @Test
    public void guestStartReachesMain() {
        Activity main = StartApp.startToMain();
        assertEquals(StartApp.MAIN, main.getClass().getName());
        assertFalse(main.isFinishing());
    }
}
