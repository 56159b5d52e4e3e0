/*
 * Fetches quake records as JSON over HTTP and parses them with Gson. get builds the URL from the
 * dizhen.server system property on every call, so a test can point the app at another server
 * before a fetch. zaihaiapiclient shares get for its own path.
 */
package com.britedex.dizhenyujingpro.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 地震预警数据的客户端。服务器地址取系统属性 dizhen.server，未设置时为 http://localhost:8080。
 */
public class ApiClient {
    public static final String SERVER_KEY = "dizhen.server";

    public List<dizhenmess> fetchDizhenData() throws IOException {
        return new Gson().fromJson(get("/dizhen"), new TypeToken<List<dizhenmess>>() {}.getType());
    }

    /**
     * GET 服务器上的一个路径，返回响应的文本。连不上或返回错误码时抛出 IOException。
     */
    static String get(String path) throws IOException {
        URL url = new URL(System.getProperty(SERVER_KEY, "http://localhost:8080") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            // Lines are joined with \n, so a trailing newline is dropped and other line breaks
            // become \n; JSON parsing is unaffected.
            return reader.lines().collect(Collectors.joining("\n"));
        } finally {
            connection.disconnect();
        }
    }
}
