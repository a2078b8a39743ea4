package com.lm.yuandou.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.lm.yuandou.R;
import com.lm.yuandou.interfaces.FragmentLifecycle;

import org.robolectric.RuntimeEnvironment;

/**
 * Hosts one pager page (RVideoFragment / SVideoFragment of HomeFragment, AttentionFragment of GuanZhuFragment) as
 * its pager does: the page is made primary (onFragmentResume) and then added. Stands in for those hosts while
 * they don't compile in this branch (HomeFragment needs LoginActivity and LiveHallActivity, GuanZhuFragment
 * ShopMainFragment).
 */
public class PageHost extends AppCompatActivity {

    static Intent intent(Class<? extends Fragment> page) {
        return new Intent(RuntimeEnvironment.getApplication(), PageHost.class).putExtra("page", page.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.fl_content);
        setContentView(content);
        Fragment page = Fragment.instantiate(this, getIntent().getStringExtra("page"));
        ((FragmentLifecycle) page).onFragmentResume();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
    }
}
