/**
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker 1.2), not served here: a grid of up to nine
 * square photos, three a row, loaded with Glide. A tap records the photo and calls the Delegate. Hidden when
 * there are no photos.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends FrameLayout {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                  List<String> models);
    }

    private static final int COLUMNS = 3;
    private static final int MAX = 9;

    private final LinearLayout mRows;
    private Delegate mDelegate;
    private ArrayList<String> mData = new ArrayList<>();
    private int mCurrentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        // Only the FrameLayout attributes from XML take effect here, because the stub reads none
        // of the library's own attributes for the grid (such as spacing or corner radius). The gap
        // is always 4dp.
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        mRows.removeAllViews();
        setVisibility(mData.isEmpty() ? GONE : VISIBLE);
        int gap = (int) (getResources().getDisplayMetrics().density * 4);
        LinearLayout row = null;
        // A single photo gets the same third-width square cell as any other. The library, by
        // default, shows a lone photo larger.
        for (int i = 0; i < mData.size() && i < MAX; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                mRows.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ImageView photo = new SquareImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(0, 0, gap, gap);
            row.addView(photo, params);
            final int position = i;
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentClickItemPosition = position;
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            Glide.with(getContext()).load(mData.get(i)).into(photo);
        }
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public String getCurrentClickItem() {
        return mData.get(mCurrentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    /** An ImageView as tall as it is wide. */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
