/*
 * Declares one callback that receives a list of LevelBean entries.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.base.BaseView;
import com.lm.yuandou.bean.LevelBean;

import java.util.List;

public interface LevelView<T> extends BaseView {
    void level(List<LevelBean> data);
}
