package com.lm.yuandou.bean;

import java.io.Serializable;

public class TokenBean implements Serializable{
    public String talk_sign; // 环信聊天连接token
    public String url; // 提现页面地址
    public String android_content; // 公示红色标记
    /**
     * 1 and 2 are the only listed values, and an unset int reads 0, matching neither.
     */
    public int is_qiang; // 是否强制更新 1是 2否
    public int download_type; // 是否使用站内更新包 1是 2否
    public String url_android; // 更新地址
    public int banben_android; // 当前版本
    public MyBean data;
}
