/*
 * An EntityView that also receives a RealBean through real and a RealNameBean through realName.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.RealBean;
import com.lm.yuandou.bean.RealNameBean;
import com.lm.yuandou.view.base.EntityView;

public interface RealView<T> extends EntityView<T> {
    void  real(RealBean data);
    void realName(RealNameBean data);
}
