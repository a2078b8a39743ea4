/*
 * Generic response envelope: status, message, record count, and two payload fields.
 */
package com.lm.yuandou.network;

public class BaseEntityRes<T> {
    public int code;
    public String message;
    public int recordCount;
    public T data;
    public T datas;
}
