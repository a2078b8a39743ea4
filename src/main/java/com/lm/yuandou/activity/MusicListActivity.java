/*
 * Music picker that lists tracks through the swipe-refresh base, shows style tags in a flow
 * layout, and filters through MusicListPresenter by keyword or by style. Tapping a track returns
 * its local mp3 path and musicId as the activity result. This happens at once if the file is
 * already cached; otherwise Aria downloads it first while a progress dialog is updated by running,
 * taskComplete and taskFail. mMusicId and mDialog are the state shared between the tap and those
 * callbacks. Releasing a touch outside the focused view hides the soft keyboard.
 */
package com.lm.yuandou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.Const.Const;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.MusicListAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.MusicListBean;
import com.lm.yuandou.bean.Musics;
import com.lm.yuandou.presenter.MusicListPresenter;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.view.MusicView;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MusicListActivity extends SwipeRefreshColorActivity<MusicListPresenter, MusicListAdapter, MusicListBean.MusicList> implements MusicView<MusicListBean.MusicList> {

    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Kept at tap time because taskComplete receives only the task, not the list item.
     */
    private String mMusicId;
    /**
     * Screen width in pixels, used to size the style tags.
     */
    private int x;
    /**
     * Set only while a download runs; taskComplete and taskFail dismiss it and reset it to null.
     */
    private CircleProgressDialog mDialog;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registers this activity with Aria so its annotated download callbacks receive events;
        // this must happen before any download starts.
        Aria.download(this).register();
        mEtSearch.setHint("搜索音乐");
        // Requests the style list; the tags are built by model once the data arrives.
        presenter.styleList(rootView);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        x = point.x;
    }

    @Override
    protected MusicListAdapter provideAdapter() {
        return new MusicListAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MusicListBean.MusicList> data = adapter.getData();
        mMusicId = data.get(position).musicId;
        // The file name comes from the track name, so "Rain" gives DEFAULT_CACHE_DIR_PATH +
        // "/Rain.mp3". A name containing "../" would resolve outside the cache folder, and the
        // next check rejects that.
        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + data.get(position).name + ".mp3";
        if (!isInsideDir(Const.QNYun.DEFAULT_CACHE_DIR_PATH, path)) {
            toast("下载出错，请重试");
            return;
        }
        // A file that is already cached is returned immediately, with no download.
        if (new File(path).exists()) {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            intent.putExtra("musicId", mMusicId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mDialog = new CircleProgressDialog(this);
            mDialog.setTextColor(Color.parseColor("#FFFFFF"));
            // Not cancelable, so the dialog stays up until taskComplete or taskFail dismisses it.
            mDialog.setCancelable(false);
            mDialog.showDialog();
            // The file is written to the same path checked above, so the next tap on this track
            // finds it cached.
            Aria.download(this).load(GeneralUtil.getImagePath(data.get(position).path)).setFilePath(path).start();
        }
    }


    /**
     * Canonicalizing both sides resolves "..", "." and symbolic links. With base "/sd/music",
     * "/sd/music/a.mp3" passes, while "/sd/music/../a.mp3" becomes "/sd/a.mp3" and fails. An
     * IOException during resolution counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir + "/").getCanonicalPath();
            // getCanonicalPath drops the trailing separator, so it is added back; otherwise a
            // sibling such as "/sd/music2/a.mp3" would also start with "/sd/music".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        int p = task.getPercent();    //任务进度百分比
        String speed = task.getConvertSpeed();    //转换单位后的下载速度，单位转换需要在配置文件中打开
        long speed1 = task.getSpeed(); //原始byte长度速度
        mDialog.changeText(p + "%");
        Log.e("progress", p + "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger releases are checked, and the event is always passed on afterwards, so taps
        // still reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (v != null) {
                if (v instanceof EditText) {
                    hideSoftInput(v.getWindowToken(), ev, v);
                } else {
                    hideSoftInput(v.getWindowToken(), ev, v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 如果软键盘弹出且点击的位置不是edittext就让软键盘隐藏
    private void hideSoftInput(IBinder token, MotionEvent ev, View v) {
        // Compares the touch point with the focused view's bounds in window coordinates. A view at
        // (40,200) sized 300x60 covers x 40–340 and y 200–260, so a release at (100,500) hides the
        // keyboard. The comparisons are strict, so a touch exactly on the border counts as
        // outside.
        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        boolean isInEt = ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom;
        if (!isInEt) {
            // 隐藏软键盘
            if (token != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //下载完成回调
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // This is the path given to setFilePath in onItemClick, so the caller gets the same "path"
        // and "musicId" extras as in the cached branch.
        String filePath = task.getFilePath();
        Intent intent = new Intent();
        intent.putExtra("path", filePath);
        intent.putExtra("musicId", mMusicId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        //在这里处理任务失败的状态
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast("下载出错，请重试");
        }
    }

    @Override
    public MusicListPresenter createPresenter() {
        return new MusicListPresenter();
    }

    @OnClick({R.id.iv_clear, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                break;
            case R.id.tv_ok:
                // A blank term is rejected with a toast. Otherwise the keyword is set, the style
                // type is cleared so the two filters do not combine, and paging restarts at page
                // 1.
                String s = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    toast("音乐名称不能为空");
                    return;
                }
                presenter.setWord(s);
                presenter.setType("");
                page = 1;
                presenter.getList(rootView, page, count, 0);
                break;
        }
    }

    @Override
    public void model(List<Musics> musics) {
        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        // Builds one tag view per style entry from the presenter's list.
        mIdFlowlayout.setAdapter(new TagAdapter<Musics>(musics) {
            @Override
            public View getView(FlowLayout parent, int position, Musics s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mIdFlowlayout, false);
                tv.setText(s.style_name);
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                // Integer division of the screen width minus 160 px into five: a 1080 px screen
                // gives (1080-160)/5 = 184 px per tag, each 80 px high.
                layoutParams.width = (x - 80 * 2) / 5;
                layoutParams.height = 80;
                tv.setLayoutParams(layoutParams);

                // The background cycles through four drawables by position, so tags 0 and 4 look
                // alike; the text is white in every case.
                switch (position % 4) {
                    case 0:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_1);
                        break;
                    case 1:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_2);
                        break;
                    case 2:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_3);
                        break;
                    case 3:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_4);
                        break;
                }
                return tv;
            }
        });
        mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagAdapter adapter = mIdFlowlayout.getAdapter();
                // The mirror of keyword search: a tag sets the style type, clears the keyword and
                // reloads from page 1.
                String styleId = ((Musics) adapter.getItem(position)).styleId;
                presenter.setType(styleId);
                presenter.setWord("");
                page = 1;
                presenter.getList(rootView, page, count, 0);
                return false;
            }
        });
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // BaseQuickAdapter needs to be bound to its RecyclerView before it can inflate an empty
        // view from a layout id, so binding comes first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_music_list;
    }

    @Override
    protected String provideTitle() {
        return "选择音乐";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
