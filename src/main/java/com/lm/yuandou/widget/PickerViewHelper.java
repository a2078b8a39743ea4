/*
 * Hands out one shared helper, created on the first call, that builds titled option pickers.
 */
package com.lm.yuandou.widget;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lm.yuandou.R;

/**
 * 条件选择器：带标题的 OptionsPickerView，选中后回调 listener。
 */
public class PickerViewHelper {

    private static PickerViewHelper instance;

    public static PickerViewHelper getInstance() {
        if (instance == null) {
            instance = new PickerViewHelper();
        }
        return instance;
    }

    /**
     * Builds a new picker on each call. The submit text uses the app's colorThemeText colour, the
     * centre row is black, and the selection goes to the given listener.
     */
    public OptionsPickerView getPickerView(Activity activity, String title, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(activity, listener)
                .setTitleText(title)
                .setSubmitColor(activity.getResources().getColor(R.color.colorThemeText))
                .setTextColorCenter(Color.BLACK)
                .build();
    }
}
