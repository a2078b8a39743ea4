/*
 * Binds each saved address to a row of name, phone, full address and a default badge, and
 * registers the edit and delete buttons for item-child clicks.
 */
package com.lm.yuandou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.AddrBean;

import java.util.List;

/**
 * 收货地址列表：编辑（tv_change）、删除（tv_delete）交给 OnItemChildClickListener
 */
public class AddrAdapter extends BaseQuickAdapter<AddrBean, BaseViewHolder> {

    public AddrAdapter(List<AddrBean> data) {
        super(R.layout.item_addr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddrBean item) {
        // The shown address joins area and address with a space, and the default badge is visible
        // only when is_default is 1.
        helper.setText(R.id.tv_name, item.trueName)
                .setText(R.id.tv_tel, item.tel)
                .setText(R.id.tv_address, item.area + " " + item.address)
                .setVisible(R.id.tv_default, item.is_default == 1)
                .addOnClickListener(R.id.tv_change, R.id.tv_delete);
    }
}
