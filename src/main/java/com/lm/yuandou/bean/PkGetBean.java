/*
 * Wraps two int wallet totals, wallet1 and wallet2, inside a BaseBean response.
 */
package com.lm.yuandou.bean;

public class PkGetBean extends BaseBean {
    public PkGetData data;

    public class PkGetData extends BaseBean {
        public int wallet1;
        public int wallet2;
    }
}
