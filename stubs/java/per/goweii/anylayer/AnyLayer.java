/**
 * Stand-in for AnyLayer 2.x (per.goweii:anylayer), not served here: shows a content layout over the screen in a
 * full-screen translucent Dialog, with a background colour, content gravity, click wiring by view id, show
 * listeners and dismiss on outside touch / back key as configured.
 */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnyLayer {

    private final Context mContext;
    private int mContentLayout;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private int mContentInAnim;
    private int mContentOutAnim;
    private final Map<Integer, LayerManager.OnLayerClickListener> mClicks = new LinkedHashMap<>();
    private final List<LayerManager.OnLayerShowListener> mShowListeners = new ArrayList<>();

    private Dialog mDialog;
    private View mContent;

    private AnyLayer(Context context) {
        mContext = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        mContentLayout = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        mBackgroundColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }

    public AnyLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** An anim resource played on the content when it shows. */
    public AnyLayer contentInAnim(int animRes) {
        mContentInAnim = animRes;
        return this;
    }

    /** Kept only: the content is removed at once on dismiss. */
    public AnyLayer contentOutAnim(int animRes) {
        mContentOutAnim = animRes;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        mClicks.put(viewId, listener);
        return this;
    }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) {
        mShowListeners.add(listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return mContent == null ? null : (V) mContent.findViewById(viewId);
    }

    public void show() {
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(mBackgroundColor);
        mContent = LayoutInflater.from(mContext).inflate(mContentLayout, root, false);
        ((FrameLayout.LayoutParams) mContent.getLayoutParams()).gravity = mGravity;
        mContent.setClickable(true);
        root.addView(mContent);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> entry : mClicks.entrySet()) {
            View view = mContent.findViewById(entry.getKey());
            if (view == null) {
                continue;
            }
            final LayerManager.OnLayerClickListener listener = entry.getValue();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(AnyLayer.this, v);
                }
            });
        }

        // The stub hosts the layer in its own full-screen translucent Dialog window, while the
        // library attaches its layer view to the activity's decor view, so focus, back-key and
        // soft-input handling can differ from the real library.
        mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDialog.setCancelable(mCancelableOnClickKeyBack);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        for (LayerManager.OnLayerShowListener listener : mShowListeners) {
            listener.onShowing(this);
        }
        mDialog.show();
        if (mContentInAnim != 0) {
            mContent.startAnimation(AnimationUtils.loadAnimation(mContext, mContentInAnim));
        }
        for (LayerManager.OnLayerShowListener listener : mShowListeners) {
            listener.onShown(this);
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
