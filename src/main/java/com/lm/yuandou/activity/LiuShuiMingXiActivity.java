/*
 * Shows a paged list of balance records for a chosen month and record type, with a summary line of
 * in and out totals. Startup builds the list adapter and the dialog option lists, sets the current
 * year and month and type 0 on the presenter, then asks for page 1. Pull-to-refresh, load-more and
 * the two dialogs all request data through the presenter's getSCashList, and results come back
 * through the callbacks model, refresh, loadMore and addDatas. The year, month and type filters
 * are held by the presenter, so each dialog sets them first and then triggers a refresh.
 */
package com.lm.yuandou.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.itheima.wheelpicker.WheelPicker;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.DetailListAdapter;
import com.lm.yuandou.adapter.FenLeiAdapter;
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.CashListBean;
import com.lm.yuandou.bean.Recharge;
import com.lm.yuandou.presenter.CashListPresenter;
import com.lm.yuandou.view.CashView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class LiuShuiMingXiActivity extends ToolBarColorActivity<CashListPresenter> implements  CashView<CashListBean> , BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number sent with each request; reset to 1 on refresh and pre-incremented on load-more,
     * so the first load-more asks for page 2.
     */
    private int page = 1;
    private int mYear;
    private Calendar mCalendar;
    private int mMonth;
    private DetailListAdapter mAdapter;
    /**
     * Wheel data for the date dialog, filled once in initData.
     */
    private ArrayList<Integer> years = new ArrayList<>();
    private ArrayList<Integer> months = new ArrayList<>();
    private FenLeiAdapter mFenLeiAdapter;
    private List<Recharge> mData;
    /**
     * Index of the type tapped in the type dialog; it is sent to the presenter only on confirm,
     * and 0 matches both the first option and the startup type.
     */
    private int cur_pos;
    /**
     * Backing list for the type dialog's three options, whose positions become the type values.
     */
    List<Recharge> recharges = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lishuidetail;
    }

    @Override
    protected String provideTitle() {
        return "余额流水";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        // The list starts empty and is filled only through the view callbacks.
        mAdapter = new DetailListAdapter(getContext(), new ArrayList<CashListBean.CashList>());
        mAdapter.bindToRecyclerView(mRecycleView);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the end of the
        // list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        // initData must run before either dialog opens, since showType needs mFenLeiAdapter and
        // showTime reads years and months.
        initData();

        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so values below 9 are months 1 to 9 and get a leading
        // zero: a MONTH of 8 shows as "-09", a MONTH of 9 as "-10".
        if (mMonth<9){
            mTvTime.setText(mYear+"-"+"0"+(mMonth+1));
        }else {
            mTvTime.setText(mYear+"-"+(mMonth+1));
        }
        // The presenter takes 1-based months; the last getSCashList argument is 0 for this first
        // load, 1 for refresh and 2 for load-more.
        presenter.setMonth(mMonth+1);
        presenter.setYear(mYear);
        presenter.setType(0);
        presenter.getSCashList(rootView,page,0);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh, including one started by autoRefresh from a dialog, restarts
                // paging at page 1 under the presenter's current filters.
                page = 1;
                presenter.getSCashList(rootView,page,1);
            }
        });
    }

    @Override
    public CashListPresenter createPresenter() {
        return new CashListPresenter();
    }

    @Override
    public void model(CashListBean model) {
        mTvDetail.setText("收益 ¥" + model.cash_in + "    提现 ¥" + model.cash_out);
    }

    @Override
    public void refresh(List<CashListBean.CashList> data, int code) {
        // Stops the refresh spinner before replacing the whole list with the new first page.
        mRefreshLayout.finishRefresh();
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMore(List<CashListBean.CashList> data, int code) {
        mAdapter.addData(data);
        // The page is appended first; an empty page marks the end so no further load-more fires,
        // otherwise the footer resets for the next request.
        if (data.isEmpty()) mAdapter.loadMoreEnd();
        else mAdapter.loadMoreComplete();
    }

    @Override
    public void addDatas(List<CashListBean.CashList> data, int code) {
        // Replaces the list without stopping the refresh spinner.
        mAdapter.setNewData(data);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getSCashList(rootView, ++page, 2);
    }

    @OnClick({R.id.iv_choose, R.id.iv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose:
                showType();
                break;
            case R.id.iv_month:
                showTime();
                break;
        }
    }

    private void showType() {
        // The dialog reuses the adapter built in initData, so the highlighted option persists
        // between openings.
        AnyLayer.with(this)
                .contentView(R.layout.pop_items)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {

                    @Override
                    public void onShowing(AnyLayer layer) {
                        RecyclerView recyclerView = layer.getView(R.id.recycle_view);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        recyclerView.setAdapter(mFenLeiAdapter);
                        mFenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single choice: every option is unselected, then only the tapped
                                // one is marked, and notifyDataSetChanged redraws all items.
                                for (int m = 0; m < mData.size(); m++) {
                                    mData.get(m).is_select = false;
                                }
                                mData.get(position).is_select = true;
                                cur_pos = position;
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Dismissing without confirming leaves the presenter's type unchanged,
                        // though cur_pos and the highlight keep the last tap.
                        presenter.setType(cur_pos);
                        mRefreshLayout.autoRefresh();
                        layer.dismiss();
                    }
                })
                .show();
    }

    private void showTime() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_choose_date)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(final AnyLayer layer) {
                        //获取控件
                        final WheelPicker yearPicker = layer.getView(R.id.wp_year);
                        WheelPicker monthPicker = layer.getView(R.id.wp_month);
                        // The wheels are refilled from the same lists each time; nothing here sets
                        // their starting position to the shown month.
                        yearPicker.setData(years);
                        monthPicker.setData(months);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        WheelPicker yearPicker = layer.getView(R.id.wp_year);
                        // The value is read back by index from the picker's own data, an Integer
                        // from years or months, hence the cast.
                        int year = (int) yearPicker.getData().get(yearPicker.getCurrentItemPosition());
                        WheelPicker monthPicker = layer.getView(R.id.wp_month);
                        int month = (int) monthPicker.getData().get(monthPicker.getCurrentItemPosition());
                        // Months here are already 1 to 12, so the padding test is month<10, unlike
                        // the 0-based check at startup.
                        if (month<10){
                            mTvTime.setText(year + "-0" + month);
                        }else {
                            mTvTime.setText(year + "-" + month);
                        }
                        presenter.setMonth(month);
                        presenter.setYear(year);
                        // The filters are set before autoRefresh so the refresh request uses the
                        // new year and month.
                        mRefreshLayout.autoRefresh();
                        layer.dismiss();
                    }
                })
                .show();

    }

    private void initData() {
        // 50 entries starting at 2019 give years 2019 through 2068; months run 1 to 12.
        for (int m = 0; m < 50; m++) {
            years.add(m + 2019);
        }
        for (int n = 1; n < 13; n++) {
            months.add(n);
        }
        // The option labels are stored in the price field, and their order fixes the type index, 0
        // for the first.
        Recharge recharge = new Recharge();
        recharge.price="全部";
        recharges.add(recharge);
        Recharge recha = new Recharge();
        recha.price="收益";
        recharges.add(recha);
        Recharge rec = new Recharge();
        rec.price="提现";
        recharges.add(rec);
        mFenLeiAdapter = new FenLeiAdapter(getContext(), recharges);
        // The click handler clears and sets selection flags on this list taken from the adapter.
        mData = mFenLeiAdapter.getData();
    }

}
