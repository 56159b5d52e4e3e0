// Stand-in for the CSJ ad SDK (no registry serves it): initialisation succeeds and every ad load
// answers "no ad" through its listener. Only the members that the app calls are here.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
