/*
 * An immutable pair of two strings, set once in the constructor and read through getname and
 * getaddress.
 */
package com.britedex.dizhenyujingpro.util;

/**
 * 预警弹窗里的一行：关注人的名字和与之相关的地震或灾害。
 */
public class guanzhu_zhongmess {
    private String name;
    private String address;

    public guanzhu_zhongmess(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getname() {
        return name;
    }

    public String getaddress() {
        return address;
    }
}
