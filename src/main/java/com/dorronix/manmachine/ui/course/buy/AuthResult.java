/*
 * Reads the status, plus the result code and auth code from inside the result string, out of an
 * authorization result map. Each field stays null when its key or pair is missing, and the getters
 * only return the stored values.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的结果：resultStatus "9000" 且 result_code "200" 表示授权成功
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * result 形如 "success=true&result_code=200&auth_code=xxx"，removeBrackets 去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each &-separated pair is split at its first '=', so a value may itself contain '='.
        // Pairs without '=' are skipped, and keys other than result_code and auth_code are
        // ignored. For example, auth_code="abc" with removeBrackets gives abc.
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            // The length > 1 check stops a value made of one quote character from counting as both
            // the opening and closing quote.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, i);
            if (TextUtils.equals(key, "result_code")) {
                resultCode = value;
            } else if (TextUtils.equals(key, "auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
