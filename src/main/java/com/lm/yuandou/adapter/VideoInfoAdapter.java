/*
 * Binds video feed items to full-screen item_video_info views and controls playback of whichever
 * holder is current. mCurViewHolder is the shared state: onViewAttachedToWindow, setCurViewHolder
 * and payload binds overwrite it, while startCurVideoView, pauseCurVideoView, stopCurVideoView and
 * the video-size listener act on it. Starting a video sets its path, plays it and reports one play
 * to the server through playTimes. Taps, double taps and like toggles go to listeners the owner
 * sets, which receive item positions.
 */
package com.lm.yuandou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lm.yuandou.JsonUtil.JsonUtils;
import com.lm.yuandou.R;
import com.lm.yuandou.bean.BaseBean;
import com.lm.yuandou.bean.VideoListBean;
import com.lm.yuandou.interfaces.DoubleClickListener;
import com.lm.yuandou.utils.GeneralUtil;
import com.lm.yuandou.utils.GlideLoad;
import com.lm.yuandou.utils.LogUtils;
import com.lm.yuandou.utils.QNYutil;
import com.lm.yuandou.widget.LoveView.LoveView;
import com.lm.yuandou.widget.MarqueeTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.HashMap;
import java.util.List;

public class VideoInfoAdapter extends RecyclerView.Adapter<VideoInfoAdapter.ViewHolder> {

    /**
     * Stored by reference from the constructor; getItemCount and every bind read it by position,
     * so changes to it need a matching notify call to reach the views.
     */
    public List<VideoListBean.VideoList> mItemList;

    public OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private DisplayImageOptions mDisplayImageOptions;
    private OnLikedListener mOnLikeListener;
    private Context context;
    /**
     * Reused by every playTimes request: created on first use and cleared before each fill, so
     * only the current parameter entry is sent.
     */
    private HttpParams mParams;

    /**
     * One instance is set on every holder, yet it always resizes mCurViewHolder, whichever holder
     * reported the size. If width * 1.5 exceeds height, ratio 1 is chosen, otherwise ratio 2:
     * 720x1280 gives 1080 < 1280, so 2; 1280x720 gives 1920 > 720, so 1.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i("123", "onVideoSizeChanged: width = " + width + ", height = " + height);
            if ((int) (width * 1.5) > height) {
                mCurViewHolder.videoView.setDisplayAspectRatio(1);
            } else {
                mCurViewHolder.videoView.setDisplayAspectRatio(2);
            }
        }
    };

    /**
     * Holder the playback methods act on; it is null until the first attach or setCurViewHolder
     * call, which is why start, pause and stop check it.
     */
    private ViewHolder mCurViewHolder;

    public VideoInfoAdapter(Context context, List<VideoListBean.VideoList> items) {
        mItemList = items;
        this.context = context;

        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.holder)
                .showImageForEmptyUri(R.mipmap.holder)
                .showImageOnFail(R.mipmap.holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The like callbacks below report this bind-time position, while the click handlers in
        // ViewHolder read the position when tapped.
        final VideoListBean.VideoList item = mItemList.get(position);

        //封面图等
        holder.videoPath = item.video_path;
        // Path and id are kept on the holder so startCurVideoView and playTimes can read them
        // later without the item.
        holder.videoId = item.videoId;
        holder.coverPath = GeneralUtil.getImagePath(item.video_img);

        //封面模糊
        GlideLoad.getInstance().glideLoadBlur(context, holder.coverPath, holder.coverImage, 1);

        holder.tv_name.setText("@" + item.nickName);
        holder.tv_content.setText(item.video_title);

        if (!TextUtils.isEmpty(item.music_name)) {
            holder.tv_music.setText(item.music_name);
        } else {
            holder.tv_music.setText("");
        }

        // The full bind formats counts through getNum, while the payload bind writes raw numbers.
        holder.tv_comment.setText(GeneralUtil.getNum(item.comment));
        holder.tv_forward.setText(GeneralUtil.getNum(item.share_count));
        holder.tv_like.setText(GeneralUtil.getNum(item.goods));

        // Only a positive distance shows tv_distance; otherwise it is hidden. Under 200 it shows "0.1Km". Otherwise it
        // shows distance / 1000 to one decimal, so 1234 becomes "1.2Km".
        if (item.distance > 0) {
            holder.tv_distance.setVisibility(View.VISIBLE);

            if (item.distance < 200) {
                holder.tv_distance.setText("0.1Km");
            } else {
                String format = String.format("%.1f", Double.valueOf(item.distance * 1.0f / 1000));
                holder.tv_distance.setText(format + "Km");
            }
        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }

        holder.holderRootView.setTag(position);
        //设置item循环
        holder.videoView.setLooping(true);

        // Any is_good other than 1 shows the button unliked.
        if (item.is_good == 1) {
            holder.iv_like.setLiked(true);
        } else {
            holder.iv_like.setLiked(false);
        }

        // A new listener replaces the old one on each bind, so a recycled holder reports its
        // current position.
        holder.iv_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                /**
                 * 点亮的回调
                 */
                if (mOnLikeListener != null) {
                    // Only the button and position are passed on; item fields are not changed
                    // here, and a later payload bind with "1" redraws count and state from the
                    // item.
                    mOnLikeListener.liked(likeButton, position);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                /**
                 * 熄灭的回调
                 */
                if (mOnLikeListener != null) {
                    mOnLikeListener.unLiked(likeButton, position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read and
        // must be a String, or the cast fails: "1" refreshes like count and state, "2" the comment
        // count, "4" the share count, and any other string changes no views. In both paths with
        // payloads this holder becomes current.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //局部更新数据
            mCurViewHolder = holder;
            String s = (String) payloads.get(0);
            if ("1".equals(s)) {
                VideoListBean.VideoList item = mItemList.get(position);
                mCurViewHolder.tv_like.setText("" + item.goods);
                // is_good values other than 1 and 2 leave the like button as it was.
                if (item.is_good == 1) {
                    mCurViewHolder.iv_like.setLiked(true);
                } else if (item.is_good == 2) {
                    mCurViewHolder.iv_like.setLiked(false);
                }

            } else if ("2".equals(s)) {
                VideoListBean.VideoList item = mItemList.get(position);
                mCurViewHolder.tv_comment.setText("" + item.comment);

            } else if ("4".equals(s)) {
                VideoListBean.VideoList item = mItemList.get(position);
                mCurViewHolder.tv_forward.setText("" + item.share_count);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The most recently attached holder becomes current, hides its pause icon and shows its
        // cover, which stays until the player reports its first rendered frame.
        mCurViewHolder = holder;
        mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
        mCurViewHolder.coverImage.setVisibility(View.VISIBLE);

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stopping on detach means a holder scrolled away is not playing, though mCurViewHolder
        // may still point to it.
        holder.videoView.stopPlayback();
    }

    public void setCurViewHolder(ViewHolder viewHolder) {
        mCurViewHolder = viewHolder;
    }

    public void startCurVideoView() {

        // Does nothing without a current holder or while its video plays. A paused video is not
        // playing, so calling this after pauseCurVideoView sets the path again and reports another
        // play.
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying()) {
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            mCurViewHolder.videoView.start();
            mCurViewHolder.pausePlayImage.setVisibility(View.GONE);

            //播放次数+1
            playTimes();
        }

    }

    /**
     * 上报服务器播放次数
     */
    private void playTimes() {
        // The request body is one "parameter" field holding GeneralUtil.encryptParams applied to
        // videoId and type 5.
        if (mParams == null) mParams = new HttpParams();

        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("videoId", mCurViewHolder.videoId);
        map.put("type", 5);
        String s = GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter", s);

        OkGo.<String>post("http://api.example/api.php/Video/videoOperate")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A code of 200 only logs, and other codes and failures only log too, so
                        // playback does not depend on the result.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean.code == 200) {
                            Log.e("播放", "+1");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(response.body() + "请求失败");
                    }
                });
    }

    /**
     * Pauses without showing pausePlayImage, unlike a single tap on the video.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
        }
    }

    public void stopCurVideoView() {
        // The cover stays visible until the next playback renders a frame and the info listener
        // hides it.
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnLikedListener(OnLikedListener onLikeListener) {
        this.mOnLikeListener = onLikeListener;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called from ViewHolder.onClick for taps on the comment and forward areas.
     */
    public static interface OnItemChildClickListener {
        void onItemChildClick(VideoInfoAdapter adapter, View view, int position);
    }

    /**
     * liked is reached from the like button and from a double tap on loveView; unLiked is reached
     * only from the button.
     */
    public interface OnLikedListener {
        void liked(LikeButton likeButton, int position);

        void unLiked(LikeButton likeButton, int position);
    }

    /**
     * Holds one item's views plus videoPath, coverPath and videoId copied in at bind time. The
     * constructor configures the player once per holder, so that setup survives recycling while
     * the data fields are overwritten by each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PLVideoTextureView videoView;
        ImageView coverImage;
        View holderRootView;
        ImageButton pausePlayImage;
        View topView;
        String videoPath;
        String coverPath;
        String videoId;
        LoveView loveView;
        LinearLayout ll_buy;
        LinearLayout ll_forward;
        TextView tv_forward;
        LinearLayout ll_comment;
        TextView tv_comment;
        LikeButton iv_like;
        ImageView iv_headPic;
        TextView tv_like;
        TextView tv_distance;
        TextView tv_name;
        MarqueeTextView tv_music;
        TextView tv_content;

        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(View itemView) {
            super(itemView);

            holderRootView = itemView;
            videoView = itemView.findViewById(R.id.video_texture_view);
            coverImage = itemView.findViewById(R.id.cover_image);
            pausePlayImage = itemView.findViewById(R.id.image_pause_play);
            topView = itemView.findViewById(R.id.top_view);
            loveView = itemView.findViewById(R.id.view_love);
            ll_buy = itemView.findViewById(R.id.ll_buy);
            ll_forward = itemView.findViewById(R.id.ll_forward);
            tv_forward = itemView.findViewById(R.id.tv_forward);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            iv_like = itemView.findViewById(R.id.iv_like);
            iv_headPic = itemView.findViewById(R.id.iv_headPic);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_music = itemView.findViewById(R.id.tv_music);
            tv_content = itemView.findViewById(R.id.tv_content);

            // Each holder gets options from QNYutil.createAVOptions and starts at aspect ratio 1
            // until the size listener chooses.
            videoView.setAVOptions(QNYutil.createAVOptions());
            videoView.setDisplayAspectRatio(1);
            videoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);

            View loadingView = itemView.findViewById(R.id.loading_view);
            videoView.setBufferingIndicator(loadingView);
            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // video render to the view port which means video has at least 1 frame to display
                    if (what == 3) {
                        coverImage.setVisibility(View.GONE);
                    }
                }
            });

            // DoubleClickListener splits taps on loveView: a single tap toggles pause and resume
            // together with the pause icon, and a double tap only likes, never unlikes.
            loveView.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.MyClickCallBack() {
                @Override
                public void oneClick() {
                    // Resuming calls start without setVideoPath, so it needs a path already set by
                    // startCurVideoView, and it reports no play.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pausePlayImage.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        pausePlayImage.setVisibility(View.GONE);
                    }
                }

                @Override
                public void doubleClick() {
                    // An already liked video ignores the double tap; the position is read when the
                    // tap happens.
                    if (!iv_like.isLiked()) {
                        //未点赞时回调点赞
                        mOnLikeListener.liked(iv_like, getLayoutPosition());
                    }
                }
            }));

            // Both areas share onClick, so the owner tells them apart by view id.
            ll_comment.setOnClickListener(this);
            ll_forward.setOnClickListener(this);

            tv_music.setRepeatCount(-1);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is passed on as is; it is RecyclerView.NO_POSITION (-1) while the
            // adapter is updating.
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(VideoInfoAdapter.this, v, getAdapterPosition());
            }
        }
    }
}
