/*
 * An EntityView for a single M whose focus and like callbacks each carry a string list and an int
 * position.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.EntityView;

import java.util.List;

public interface VideoInfoView<M> extends EntityView<M> {
    void focus(List<String> data,int position);

    void like(List<String> data,int position);
}
