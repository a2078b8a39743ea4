/*
 * Product search screen built on SwipeRefreshColorActivity, which supplies the list view, adapter,
 * paging fields and refresh handling. Every non-blank edit of the search box stores the trimmed
 * word in the presenter and requests page 1, so results follow typing without a submit button.
 * Items are shown by ShopMainProductAdapter over the inherited data list, with an empty layout
 * when nothing matches.
 */
package com.lm.yuandou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuandou.R;
import com.lm.yuandou.adapter.ShopMainProductAdapter;
import com.lm.yuandou.base.SwipeRefreshColorActivity;
import com.lm.yuandou.bean.ShopMainBean;
import com.lm.yuandou.bean.ShopSearchBean;
import com.lm.yuandou.presenter.ShopSearchListPresenter;
import com.lm.yuandou.view.ShopSearchView;

import java.util.List;

public class ShopSearchActivity extends SwipeRefreshColorActivity<ShopSearchListPresenter, ShopMainProductAdapter, ShopMainBean.ProductBeen> implements ShopSearchView<ShopMainBean.ProductBeen> {

    @Bind(R.id.et_search)
    EditText mEtSearch;

    private int type = 0;
    private int position = 0;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mEtSearch.setHint("请输入商品名称");
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input is ignored, so clearing the box leaves the
                // previous results on screen.
                String word = s.toString().trim();
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                presenter.setWord(word);
                // Resetting page before the request makes a new word start from the first page;
                // count is the page size held by the base class.
                page = 1;
                presenter.getList(rootView, page, count, 0);
            }
        });
    }


    @Override
    protected ShopMainProductAdapter provideAdapter() {
        return new ShopMainProductAdapter(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter ad, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
        super.onItemChildClick(ad, view, position);
        ad.getData();
        // Remembers which row's child view was tapped last.
        this.position = position;
    }


    @Override
    public ShopSearchListPresenter createPresenter() {
        // The presenter starts with an empty search word; setWord replaces it on each edit.
        return new ShopSearchListPresenter(getContext(),"");
    }

    @Override
    public void list(List<ShopSearchBean> list) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be attached to the RecyclerView before setEmptyView is given a layout
        // id, because that layout is inflated against the attached view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
