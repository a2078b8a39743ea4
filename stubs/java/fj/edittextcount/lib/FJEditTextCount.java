/**
 * Stand-in for FJEditTextCount (fj.edittextcount.lib, JitPack), not served here: a multi-line EditText with a
 * "typed/max" counter under it; input is cut at the maximum (100 characters).
 */
package fj.edittextcount.lib;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FJEditTextCount extends RelativeLayout {

    private static final int MAX_COUNT = 100;

    private final EditText mEditText;
    private final TextView mCount;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setId(View.generateViewId());
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(3);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCount = new TextView(context);
        LayoutParams countParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.addRule(BELOW, mEditText.getId());
        countParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mCount, countParams);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        showCount();
    }

    private void showCount() {
        mCount.setText(mEditText.length() + "/" + MAX_COUNT);
    }

    public String getText() {
        return mEditText.getText().toString();
    }
}
