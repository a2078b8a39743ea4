/*
 * An EntityView that additionally receives a HostlBean through hostlPay.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.HostlBean;
import com.lm.yuandou.view.base.EntityView;

public interface HostlView<T> extends EntityView<T> {
    void hostlPay(HostlBean data);

}
