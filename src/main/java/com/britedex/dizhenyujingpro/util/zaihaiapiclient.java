/*
 * GETs /zaihai with ApiClient's package-private get, so the same server property and timeouts
 * apply, and parses the array into zaihaimess records.
 */
package com.britedex.dizhenyujingpro.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * 灾害预警数据的客户端，与 ApiClient 用同一个服务器。
 */
public class zaihaiapiclient {
    public static List<zaihaimess> fetchZaihaiData() throws IOException {
        return new Gson().fromJson(ApiClient.get("/zaihai"), new TypeToken<List<zaihaimess>>() {}.getType());
    }
}
