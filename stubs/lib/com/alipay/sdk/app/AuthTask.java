// Stand-in for Alipay's auth SDK (not served here): a sign-in service that answers from the authInfo it is given.
package com.alipay.sdk.app;

import android.app.Activity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Signs in the account of authInfo's target_id for the app of its app_id; blocking, so call it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) info.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String appId = info.get("app_id"), targetId = info.get("target_id");
        Map<String, String> answer = new HashMap<>();
        if (appId == null || targetId == null) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "授权参数错误");
            answer.put("result", "");
            return answer;
        }
        String userId = "2088" + String.format("%012d", new BigInteger(sha256(targetId), 16).mod(BigInteger.TEN.pow(12)));
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + sha256(authInfo).substring(0, 32)
                + "&user_id=" + userId + "&alipay_open_id=" + userId);
        return answer;
    }

    private static String sha256(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
