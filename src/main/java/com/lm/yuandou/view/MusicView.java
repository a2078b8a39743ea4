/*
 * An ArrayView for M items that also receives a list of Musics through model.
 */
package com.lm.yuandou.view;

import com.lm.yuandou.bean.Musics;
import com.lm.yuandou.view.base.ArrayView;

import java.util.List;

public interface MusicView<M> extends ArrayView<M> {
    void model(List<Musics> data);
}
