/*
 * An ArrayView whose model callback takes a string list, a total count and an int type.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public interface ProListView<T> extends ArrayView<T> {
    void model(List<String> data,int total,int type);
}
