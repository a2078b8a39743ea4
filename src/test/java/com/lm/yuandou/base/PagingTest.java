package com.lm.yuandou.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.AppTest;
import com.lm.yuandou.Host;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ZanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The list bases' paging rule, through a real list screen (ZanActivity, likes received, 10 rows a page). */
public class PagingTest extends AppTest {

    @Test
    public void firstPageAndRefreshReplaceMoreAppendsAShortPageEndsLoading() throws Exception {
        BaseApp.getModel().setIds("1001");
        for (int i = 0; i < 13; i++) {   // 14 likes in all with the seeded one: pages of 10 and 4
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("memberId", "1002");
            like.put("memberIds", "1001");
            like.put("videoId", "5001");
            like.put("create_time", "2026-12-0" + (i % 9 + 1) + " 10:00:00");
            Backend.store().insert("likes", like);
        }
        Activity zan = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ZanActivity.class));
        RecyclerView list = zan.findViewById(R.id.recycle_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(Host.await(() -> adapter.getData().size() == 10));

        list.scrollToPosition(9);                       // the last row shows: the next page is asked for
        assertTrue(Host.await(() -> adapter.getData().size() == 14));
        list.scrollToPosition(13);                      // the short page ended loading: nothing more
        Host.settle();
        assertEquals(14, adapter.getData().size());

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(zan.findViewById(R.id.refreshLayout))).onRefresh();
        assertTrue(Host.await(() -> adapter.getData().size() == 10));
    }
}
