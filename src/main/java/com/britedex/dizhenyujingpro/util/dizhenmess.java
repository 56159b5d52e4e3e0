/*
 * Has no constructor or setters. Gson fills the private fields by matching JSON keys to field
 * names, and any key missing from the JSON leaves its field null.
 */
package com.britedex.dizhenyujingpro.util;

/**
 * 地震预警的一条数据，由 ApiClient 从 JSON 解析而来。经纬度为字符串，guanghzuactivity 再转成 double。
 */
public class dizhenmess {
    private String level;
    private String address;
    private String weidu;
    private String jingdu;
    private String dizhenTime;

    public String getLevel() {
        return level;
    }

    public String getAddress() {
        return address;
    }

    public String getWeidu() {
        return weidu;
    }

    public String getJingdu() {
        return jingdu;
    }

    public String getDizhenTime() {
        return dizhenTime;
    }
}
