/*
 * Fills an ArrayView from a list built locally instead of from a network call. getList builds
 * twenty entries, hides the skeleton screen if one was set, and then delivers the list according
 * to request_type.
 */
package com.lm.yuandou.presenter;

import android.view.View;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.lm.yuandou.base.ListPresenter;
import com.lm.yuandou.bean.MyAtBean;
import com.lm.yuandou.view.base.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 我@谁
 */
public class MyAtPresenter extends ListPresenter<ArrayView<MyAtBean>> {
    private RecyclerViewSkeletonScreen skeletonScreen;

    public void setSkeletonScreen(RecyclerViewSkeletonScreen skeletonScreen) {
        this.skeletonScreen = skeletonScreen;
    }

    @Override
    public void getList(View view, int page, int pageSize, int request_type) {
        List<MyAtBean> atBeans = new ArrayList<>();
        // One MyAtBean instance is added twenty times, so every entry in atBeans is the same
        // object.
        MyAtBean atBean = new MyAtBean();
        atBean.image_path = "https://c-ssl.duitang.com/uploads/item/201805/13/20180513224039_tgfwu.png";
        atBean.name = "柠檬";
        for (int i = 0; i < 20; i++) {
            atBeans.add(atBean);
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        // 0 adds, 1 refreshes and 2 appends. The total passed is the list size, which is always
        // 20.
        switch (request_type) {
            case 0:
                this.view.addDatas(atBeans, atBeans.size());
                break;
            case 1:
                this.view.refresh(atBeans, atBeans.size());
                break;
            case 2:
                this.view.loadMore(atBeans, atBeans.size());
                break;
        }
    }
}
