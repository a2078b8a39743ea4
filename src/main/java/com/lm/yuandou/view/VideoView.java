/*
 * The list counterpart of VideoInfoView: an ArrayView with the same focus and like signatures.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public interface VideoView<M> extends ArrayView<M> {
    void focus(List<String> data,int position);
    void like(List<String> data,int position);
}
