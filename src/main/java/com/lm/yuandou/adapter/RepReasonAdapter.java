/*
 * Builds a two-level list of report reasons: each RepReasonBean row shows its name and holds a
 * vertical nested list of its second strings, drawn by the inner ReasonAdapter. Tapping a nested
 * string opens ReportVideoActivity with the video id and the chosen text, adds member fields when
 * a member id was given, and then closes the current screen. videoId and memberId are set at
 * construction and shared by every row.
 */
package com.lm.yuandou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.activity.ReportReasonActivity;
import com.lm.yuandou.activity.ReportVideoActivity;
import com.lm.yuandou.bean.RepReasonBean;

import java.util.List;

public class RepReasonAdapter extends BaseQuickAdapter<RepReasonBean, BaseViewHolder> {
    private Context context;
    private String videoId;// 视频id
    /**
     * When not empty, the report also carries type "16" and this value as memberIds.
     */
    private String memberId;

    public RepReasonAdapter(Context context, List<RepReasonBean> data, String videoId, String memberId) {
        super(R.layout.item_report_reason, data);
        this.context = context;
        this.videoId = videoId;
        this.memberId = memberId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepReasonBean item) {
        helper.setText(R.id.tv_name, item.name);
        // A new layout manager, adapter and listener are made on every bind, so a reused holder's
        // nested list is replaced rather than updated.
        RecyclerView recyclerView = helper.getView(R.id.recycle_view_1);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ReasonAdapter adapter = new ReasonAdapter(context, item.second);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter here is the nested ReasonAdapter that was tapped, so data holds that
                // group's strings and position indexes into them.
                List<String> data = adapter.getData();
                Intent intent = new Intent(context, ReportVideoActivity.class);
                intent.putExtra("videoId", videoId);
                intent.putExtra("content", data.get(position));
                if (!TextUtils.isEmpty(memberId)) {
                    intent.putExtra("type", "16");
                    intent.putExtra("memberIds", memberId);
                }
                // The context must be a ReportReasonActivity, because it is cast to one right
                // after starting the new screen so it can be finished; any other context type
                // throws ClassCastException.
                context.startActivity(intent);
                ((ReportReasonActivity) context).finish();
            }
        });
    }


    /**
     * Plain string list used for each group's nested reasons; it only sets the row text.
     */
    public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;
        public ReasonAdapter(Context context, List<String> data) {
            super(R.layout.item_report_item, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
