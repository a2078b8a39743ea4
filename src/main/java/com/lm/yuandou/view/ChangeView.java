/*
 * Extends EntityView with callbacks for a TokenBean, a second result of the model type, and a list
 * of strings.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.TokenBean;
import com.lm.yuandou.view.base.EntityView;

import java.util.List;

public interface ChangeView<T> extends EntityView<T> {

    void version(TokenBean data);

    void success(T data);

    void focus(List<String> data);

}
