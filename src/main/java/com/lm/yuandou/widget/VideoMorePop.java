package com.lm.yuandou.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.StyleListAdapter;
import com.lm.yuandou.bean.StyleListBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * All room styles to choose from ("更多" in the live hall); a tap reports the style and closes the popup.
 */
public class VideoMorePop extends BottomPopupView {

    public interface onClickListener {
        void onClick(StyleListBean bean);
    }

    private final List<StyleListBean> mList;
    private final onClickListener mListener;

    /** type: which screen opens it (the live hall and its tab pass 0; nothing else opens it). */
    public VideoMorePop(Context context, List<StyleListBean> list, int type, onClickListener listener) {
        super(context);
        mList = list;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_video_more;
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final StyleListAdapter adapter = new StyleListAdapter(getContext(), mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                dismiss();
                mListener.onClick(adapter.getData().get(position));
            }
        });
    }
}
