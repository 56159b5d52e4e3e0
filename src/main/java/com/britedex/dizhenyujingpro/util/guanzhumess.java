/*
 * Immutable record of a followed place, written to JSON by Gson under its field names. The
 * constructor takes longitude (jingdu) before latitude (weidu); GuanzhuTest passes "116.40" and
 * then "39.90".
 */
package com.britedex.dizhenyujingpro.util;

/**
 * 一个关注的地点，保存在 "guanzhu" 下。
 */
public class guanzhumess {
    private String name;
    private String address;
    private String jingdu;
    private String weidu;

    public guanzhumess(String name, String address, String jingdu, String weidu) {
        this.name = name;
        this.address = address;
        this.jingdu = jingdu;
        this.weidu = weidu;
    }

    public String getname() {
        return name;
    }

    public String getaddress() {
        return address;
    }

    public String getJingdu() {
        return jingdu;
    }

    public String getWeidu() {
        return weidu;
    }
}
