/*
 * Declares no fields or methods of its own.
 */
package com.lm.yuandou.bean;

public class ShopSearchBean {
}
