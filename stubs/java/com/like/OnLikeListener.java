/**
 * Stand-in for LikeButton (com.github.jd-alexander:LikeButton 0.2), not served here: told when a tap likes or
 * unlikes.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
