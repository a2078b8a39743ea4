/*
 * Keeps an in-memory list of viewer avatars for a RecyclerView and draws each one with
 * TCUtils.showPicWithUrl, using R.drawable.face as the fallback image. addItem and removeItem
 * change the LinkedList and then call notifyDataSetChanged, so every change redraws the whole
 * list. The click listener is read at click time, so it can be set before or after items are
 * bound.
 */
package com.lm.yuandou.chat.liveroom.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lm.yuandou.R;
import com.lm.yuandou.chat.liveroom.common.msg.TCSimpleUserInfo;
import com.lm.yuandou.chat.liveroom.common.utils.TCUtils;

import java.util.LinkedList;

/**
 * The avatars of the room's viewers, newest first, at most 50; the anchor is not among them.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {

    /**
     * Cap on kept avatars: when a 51st distinct viewer is added, the oldest entry at the tail is
     * dropped.
     */
    private static final int MAX = 50;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, TCSimpleUserInfo userInfo);
    }

    private final Context mContext;
    private final String mPusherId;
    private final LinkedList<TCSimpleUserInfo> mUserAvatarList = new LinkedList<>();
    private OnItemClickListener mOnItemClickListener;

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Adds a viewer at the front; false for the anchor or one already shown. */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        // A null id is refused here, so every stored entry has a non-null userid, which the equals
        // calls in both loops rely on.
        if (userInfo.userid == null || userInfo.userid.equals(mPusherId)) {
            return false;
        }
        // Linear scan by userid: when the same viewer joins again, the list and its order stay
        // unchanged.
        for (TCSimpleUserInfo info : mUserAvatarList) {
            if (info.userid.equals(userInfo.userid)) {
                return false;
            }
        }
        mUserAvatarList.addFirst(userInfo);
        // Example: with 50 shown, adding viewer X makes 51, then removeLast drops the entry added
        // earliest, leaving X first and 50 in total.
        if (mUserAvatarList.size() > MAX) {
            mUserAvatarList.removeLast();
        }
        notifyDataSetChanged();
        return true;
    }

    public void removeItem(String userId) {
        for (TCSimpleUserInfo info : mUserAvatarList) {
            if (info.userid.equals(userId)) {
                // Returning right after the removal keeps the for-each loop from stepping over a
                // modified list and throwing ConcurrentModificationException. Only the first match
                // is removed, and an unknown id changes nothing.
                mUserAvatarList.remove(info);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AvatarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(final AvatarViewHolder holder, int position) {
        final TCSimpleUserInfo info = mUserAvatarList.get(position);
        TCUtils.showPicWithUrl(mContext, holder.ivAvatar, info.avatar, R.drawable.face);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it matches the list as it is at that moment.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;

        AvatarViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
