/*
 * Reads and clears the access token kept in the private TOKEN_ACCESS preferences file, reached
 * through the application context.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensalio.txbase.common.util.AppContextHolder;

/**
 * 令牌持久化存储管理类
 * 提供访问令牌的获取和清除功能
 * 使用Android SharedPreferences实现本地存储
 */
public class TokenPrefs {
    /**
     * 获取存储的访问令牌
     * @return 用户的访问令牌，如果不存在则返回空字符串
     */
    public static final String getToken() {
        // A token that was never stored reads as an empty string, not null.
        return AppContextHolder.getContext()
                .getSharedPreferences("TOKEN_ACCESS", Context.MODE_PRIVATE)
                .getString("token_access", "");
    }

    /**
     * 清除存储的访问令牌
     */
    public static final void clearToken() {
        SharedPreferences sp = AppContextHolder.getContext()
                .getSharedPreferences("TOKEN_ACCESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in this file, and commit writes the change synchronously.
        editor.clear();
        editor.commit();
    }
}
