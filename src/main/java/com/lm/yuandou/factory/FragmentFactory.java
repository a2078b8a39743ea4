/*
 * Maps a tab index and a screen type to a new Fragment instance on every call. The two overloads
 * with an extra argument handle type 7 and type 1 themselves and pass every other type to
 * getFragment(int, int), which returns DefaultFragment.create() for any type or position it has no
 * case for. Pages that take arguments get them through setArguments in withArgs before they are
 * returned.
 */
package com.lm.yuandou.factory;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lm.yuandou.fragment.DefaultFragment;
import com.lm.yuandou.fragment.DtFragment;
import com.lm.yuandou.fragment.GoodsCollectFragment;
import com.lm.yuandou.fragment.LikeFragment;
import com.lm.yuandou.fragment.MyPowerFragment;
import com.lm.yuandou.fragment.MyYuanDouFragment;
import com.lm.yuandou.fragment.OrderAlreadyFragment;
import com.lm.yuandou.fragment.OrderFinishFragment;
import com.lm.yuandou.fragment.OrderReadyFragment;
import com.lm.yuandou.fragment.OrderRefundFragment;
import com.lm.yuandou.fragment.PraiseGoodFragment;
import com.lm.yuandou.fragment.ProductAllFragment;
import com.lm.yuandou.fragment.ProductDownFragment;
import com.lm.yuandou.fragment.ProductOutFragment;
import com.lm.yuandou.fragment.ProductSellFragment;
import com.lm.yuandou.fragment.SubFragment;
import com.lm.yuandou.fragment.UserODFragment;
import com.lm.yuandou.fragment.UserOEFragment;
import com.lm.yuandou.fragment.UserOGFragment;
import com.lm.yuandou.fragment.UserOHFragment;
import com.lm.yuandou.fragment.UserORFragment;
import com.lm.yuandou.fragment.VideoCollectFragment;
import com.lm.yuandou.fragment.WorkFragment;

/**
 * Builds the pages of the tabbed screens. type names the screen, position the tab:
 * 1 "me" tabs (works, dynamics, likes; with memberId), 2 my team (SubFragment, type = position + 1),
 * 3 collections (videos, goods), 4 store products (all, on sale, off shelf, sold),
 * 5 store orders (to ship, shipped, finished, refunds), 6 my orders as a buyer (to ship, to receive,
 * to review, finished, refunds), 7 product reviews (PraiseGoodFragment, type = position + 1,
 * with productId), 8 growth and yuandou records.
 * A tab without a page of its own gets the empty DefaultFragment.
 */
public class FragmentFactory {

    /**
     * Types 1 and 7 have no case here, so through this overload they get DefaultFragment; their
     * pages need a memberId or a productId from the other overloads.
     */
    public static Fragment getFragment(int position, int type) {
        switch (type) {
            case 2:
                // The page's own type is one-based: tab 0 becomes type 1 and tab 2 becomes type 3.
                // Every position gives a SubFragment.
                return withArgs(new SubFragment(), intArg("type", position + 1));
            case 3:
                switch (position) {
                    case 0:
                        return new VideoCollectFragment();
                    case 1:
                        return new GoodsCollectFragment();
                }
                // A position the inner switch does not match falls out of it, and this break, like
                // the other screens' breaks, reaches the DefaultFragment fallback below.
                break;
            case 4:
                switch (position) {
                    case 0:
                        return new ProductAllFragment();
                    case 1:
                        return new ProductSellFragment();
                    case 2:
                        return new ProductDownFragment();
                    case 3:
                        return new ProductOutFragment();
                }
                break;
            case 5:
                switch (position) {
                    case 0:
                        return new OrderReadyFragment();
                    case 1:
                        return new OrderAlreadyFragment();
                    case 2:
                        return new OrderFinishFragment();
                    case 3:
                        return new OrderRefundFragment();
                }
                break;
            case 6:
                switch (position) {
                    case 0:
                        return new UserORFragment();
                    case 1:
                        return new UserOGFragment();
                    case 2:
                        return new UserOEFragment();
                    case 3:
                        return new UserOHFragment();
                    case 4:
                        return new UserODFragment();
                }
                break;
            case 8:
                switch (position) {
                    case 0:
                        return new MyPowerFragment();
                    case 1:
                        return new MyYuanDouFragment();
                }
                break;
        }
        // Reached for any unknown type and for any out-of-range position of a known type.
        return DefaultFragment.create();
    }

    /** Review tabs of one product (type 7). */
    public static Fragment getFragment(int position, String productId, int type) {
        // Example: position 1 with type 7 yields a PraiseGoodFragment whose arguments hold type 2
        // and the given productId.
        if (type == 7) {
            Bundle args = intArg("type", position + 1);
            args.putString("productId", productId);
            return withArgs(new PraiseGoodFragment(), args);
        }
        // Any other type ignores productId.
        return getFragment(position, type);
    }

    /** Tabs of a member's page (type 1): works, dynamics, likes. */
    public static Fragment getFragment(int position, int type, String memberId) {
        // Each of the three pages reads memberId from its arguments; a position past 2 gets
        // DefaultFragment without it.
        if (type == 1) {
            Bundle args = new Bundle();
            args.putString("memberId", memberId);
            switch (position) {
                case 0:
                    return withArgs(new WorkFragment(), args);
                case 1:
                    return withArgs(new DtFragment(), args);
                case 2:
                    return withArgs(new LikeFragment(), args);
            }
            return DefaultFragment.create();
        }
        // Any other type ignores memberId.
        return getFragment(position, type);
    }

    private static Bundle intArg(String key, int value) {
        Bundle args = new Bundle();
        args.putInt(key, value);
        return args;
    }

    /**
     * Fragments built here are still unattached, so setting their arguments now lets each page
     * read them later through getArguments().
     */
    private static Fragment withArgs(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }
}
