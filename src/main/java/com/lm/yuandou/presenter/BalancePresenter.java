/*
 * Presenter with no members and an untyped view; it adds nothing to BasePresenter.
 */
package com.lm.yuandou.presenter;

import com.lm.yuandou.base.BasePresenter;

public class BalancePresenter extends BasePresenter {

}
