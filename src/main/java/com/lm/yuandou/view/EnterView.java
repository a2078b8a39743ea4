/*
 * An ArrayView for paged lists of M that also receives a string list through enter.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public interface EnterView<M> extends ArrayView<M> {
    void enter(List<String> data);
}
