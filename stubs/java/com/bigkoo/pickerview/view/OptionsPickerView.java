/**
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served here: a dialog with one
 * NumberPicker column per level (1 to 3, linked: a column lists the children of the items chosen to its left)
 * and a 取消 / title / 确定 bar. 确定 calls the OnOptionsSelectListener with the chosen indexes and closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private Dialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    private boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        final Context context = mBuilder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBuilder.bgColor != 0 ? mBuilder.bgColor : Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (mBuilder.titleBgColor != 0) {
            bar.setBackgroundColor(mBuilder.titleBgColor);
        }
        TextView cancel = barText(context, "取消");
        TextView title = barText(context, mBuilder.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定");
        if (mBuilder.submitColor != 0) {
            submit.setTextColor(mBuilder.submitColor);
        }
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        final Column p1 = column(context, columns);
        final Column p2 = mOptions2 != null ? column(context, columns) : null;
        final Column p3 = mOptions3 != null ? column(context, columns) : null;
        root.addView(columns);
        if (p2 != null) {
            p1.onChange = new Runnable() {
                @Override
                public void run() {
                    fill(p2, child(mOptions2, p1.getValue()));
                }
            };
        }
        if (p2 != null && p3 != null) {
            p2.onChange = new Runnable() {
                @Override
                public void run() {
                    fill(p3, child(child(mOptions3, p1.getValue()), p2.getValue()));
                }
            };
        }
        // Each show() starts every column at its first item; the library also offers
        // setSelectOptions to preselect the columns, which this stub lacks.
        fill(p1, mOptions1);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // Without isDialog the library lays the picker over the activity's decor view; here it is
        // still a Dialog, only moved to the bottom and stretched across.
        if (window != null && !mBuilder.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int o1 = p1.getValue();
                int o2 = p2 == null ? 0 : Math.min(p2.getValue(), Math.max(0, size(child(mOptions2, o1)) - 1));
                int o3 = p3 == null ? 0 : Math.min(p3.getValue(),
                        Math.max(0, size(child(child(mOptions3, o1), o2)) - 1));
                dismiss();
                if (mBuilder.optionsSelectListener != null) {
                    mBuilder.optionsSelectListener.onOptionsSelect(o1, o2, o3, v);
                }
            }
        });
        mDialog.show();
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Shows the items' texts; an empty column shows one blank entry. */
    private static void fill(NumberPicker picker, List<?> items) {
        int count = size(items);
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private Column column(Context context, LinearLayout columns) {
        Column picker = new Column(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** A column that refreshes the columns to its right whenever its value changes, by scrolling or setValue. */
    private static class Column extends NumberPicker {
        Runnable onChange;

        Column(Context context) {
            super(context);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changed();
                }
            });
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            changed();
        }

        private void changed() {
            if (onChange != null) {
                onChange.run();
            }
        }
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 15);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }
}
