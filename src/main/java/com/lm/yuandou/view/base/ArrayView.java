/*
 * Declares the paged-list contract. Three methods each take a batch of M with a total count, and
 * two show or hide a progress indicator.
 */
package com.lm.yuandou.view.base;

import com.lm.yuandou.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {

    void loadMore(List<M> ms, int total);

    void refresh(List<M> ms, int total);

    void addDatas(List<M> ms, int total);

    void showProgress();

    void hideProgress();

}
