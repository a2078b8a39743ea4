package com.lm.yuandou.factory;

/**
 * One entry of a video list kept by the list presenters (their mItemList); no member is read.
 */
public class VideoItem {
}
