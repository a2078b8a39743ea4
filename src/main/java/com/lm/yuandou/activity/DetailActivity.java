/*
 * Shows one month of wallet records with income and expense totals, while the chosen year and
 * month live in CashListPresenter. initAllMembersView sets up the list and wheel options, stores
 * the current month and requests page 1. Pull-to-refresh and the month popup reset the page and
 * refetch, and reaching the list end asks for the next page. The last argument of getCashList is 0
 * on the first load, 1 on refresh and 2 on load-more. The presenter's answers arrive through
 * model, addDatas, refresh and loadMore, which set the totals, replace rows or append rows.
 */
package com.lm.yuandou.activity;

import android.support.annotation.NonNull;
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
import com.lm.yuandou.base.ToolBarColorActivity;
import com.lm.yuandou.bean.CashListBean;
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

/**
 * 钱包明细：一个月的收支记录和合计，月份由 CashListPresenter 保存（默认本月），右侧按钮选择年月。
 */
public class DetailActivity extends ToolBarColorActivity<CashListPresenter> implements CashView<CashListBean>, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_in)
    TextView mTvIn;
    @Bind(R.id.tv_out)
    TextView mTvOut;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The 1-based page last requested: it is raised before each load-more request and reset to 1
     * before each refresh.
     */
    private int page = 1;
    private DetailListAdapter mAdapter;
    /**
     * Wheel options filled once in initAllMembersView: years runs from 2019 to the current year
     * inclusive, and months runs from 1 to 12.
     */
    private ArrayList<Integer> years = new ArrayList<>();
    private ArrayList<Integer> months = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_detail;
    }

    @Override
    protected String provideTitle() {
        return "明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CashListPresenter createPresenter() {
        return new CashListPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty, so the empty layout shows until the first answer arrives.
        mAdapter = new DetailListAdapter(getContext(), new ArrayList<CashListBean.CashList>());
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.activity_empty);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of mRecycleView.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        Calendar calendar = Calendar.getInstance();
        // Both ends are inclusive: three years after 2019, the wheel holds four entries.
        for (int m = 2019; m <= calendar.get(Calendar.YEAR); m++) {
            years.add(m);
        }
        for (int n = 1; n < 13; n++) {
            months.add(n);
        }
        presenter.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so adding 1 stores 1 to 12 (the third month reads 2 and
        // becomes 3).
        presenter.setMonth(calendar.get(Calendar.MONTH) + 1);
        // The header is filled before the first request, so it already names the month being
        // loaded.
        showTime();
        presenter.getCashList(rootView, page, 0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before fetching, so a later load-more continues from page 2 of
                // the new data.
                page = 1;
                presenter.getCashList(rootView, page, 1);
            }
        });
    }

    private void showTime() {
        int month = presenter.getMonth();
        // Months below 10 get a leading zero: month 3 shows as "-03" after the year, and month 11
        // shows as "-11".
        mTvTime.setText(presenter.getYear() + (month < 10 ? "-0" : "-") + month);
    }

    @Override
    public void model(CashListBean bean) {
        mTvIn.setText("收入 ¥" + bean.cash_in);
        mTvOut.setText("支出 ¥" + bean.cash_out);
    }

    @Override
    public void addDatas(List<CashListBean.CashList> data, int total) {
        // The first page replaces whatever rows are shown, and the end check then decides whether
        // more pages can be requested.
        mAdapter.setNewData(data);
        endIfAll(total);
    }

    @Override
    public void refresh(List<CashListBean.CashList> data, int total) {
        mAdapter.setNewData(data);
        // Stops the pull-to-refresh spinner once the new rows are in place.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMore(List<CashListBean.CashList> data, int total) {
        // Appends the next page and then clears the adapter's loading state, which lets the next
        // scroll to the end request again.
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
        endIfAll(total);
    }

    private void endIfAll(int total) {
        // Compares the rows held with the server total. For example, 20 rows against a total of 20
        // calls loadMoreEnd and stops further requests, while 10 of 20 keeps load-more active.
        if (mAdapter.getData().size() >= total) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the call asks for the page after the last one
        // loaded.
        page++;
        presenter.getCashList(rootView, page, 2);
    }

    @OnClick(R.id.iv_month)
    public void onViewClicked() {
        // The popup is centred and shows two wheel pickers. A touch outside it or the back key
        // closes it without changing the month.
        AnyLayer.with(this)
                .contentView(R.layout.pop_choose_date)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        WheelPicker yearPicker = layer.getView(R.id.wp_year);
                        WheelPicker monthPicker = layer.getView(R.id.wp_month);
                        // Both wheels get the fixed lists each time the popup shows, so a wheel
                        // position indexes straight into years or months.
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
                        WheelPicker monthPicker = layer.getView(R.id.wp_month);
                        // Reads the selected value from the picker's own data at its current
                        // position; the cast is needed because getData is not typed.
                        presenter.setYear((int) yearPicker.getData().get(yearPicker.getCurrentItemPosition()));
                        presenter.setMonth((int) monthPicker.getData().get(monthPicker.getCurrentItemPosition()));
                        showTime();
                        // autoRefresh runs the refresh listener set in initAllMembersView, which
                        // resets page to 1 and fetches the newly chosen month.
                        mRefreshLayout.autoRefresh();
                        layer.dismiss();
                    }
                })
                .show();
    }
}
