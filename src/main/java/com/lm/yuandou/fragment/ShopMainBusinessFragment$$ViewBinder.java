/*
 * Generated binder that assigns and releases ShopMainBusinessFragment's one RecyclerView field:
 * bind finds rv_shop_list in the given source, fails with the field name if it is missing, and
 * casts it; unbind sets the field back to null.
 */
package com.lm.yuandou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lm.yuandou.R;

public class ShopMainBusinessFragment$$ViewBinder<T extends ShopMainBusinessFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvShopList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_shop_list,
                "field 'rvShopList'"), R.id.rv_shop_list, "field 'rvShopList'");
    }

    @Override
    public void unbind(T target) {
        target.rvShopList = null;
    }
}
