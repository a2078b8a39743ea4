/*
 * An ArrayView for M items with three string-list callbacks. Only focus also receives an int
 * position.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public interface GzView<M> extends ArrayView<M> {
    void cancel(List<String> data);
    void focus(List<String> data,int position);
    void like(List<String> data);
}
