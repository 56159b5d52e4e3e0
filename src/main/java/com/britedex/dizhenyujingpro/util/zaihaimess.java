/*
 * Has only getters; Gson sets the private fields from keys of the same name. Renaming a field
 * therefore breaks both the server parsing and the JSON handed to the detail page.
 */
package com.britedex.dizhenyujingpro.util;

/**
 * 灾害预警的一条数据，由 zaihaiapiclient 从 JSON 解析而来，也以 JSON 传给详情页。
 */
public class zaihaimess {
    private String headline;
    private String content;
    private String zaihaitime;
    private String weidu;
    private String jingdu;

    public String getHeadline() {
        return headline;
    }

    public String getContent() {
        return content;
    }

    public String getZaihaitime() {
        return zaihaitime;
    }

    public String getWeidu() {
        return weidu;
    }

    public String getJingdu() {
        return jingdu;
    }
}
