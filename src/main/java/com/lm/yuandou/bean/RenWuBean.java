/*
 * Holds four String fields, title, step, status and img; unlike most sibling beans it is not
 * Serializable.
 */
package com.lm.yuandou.bean;

public class RenWuBean {
    public String title;
    public String step;
    public String status;
    public String img;
}
