/*
 * Keeps the signed-in user's profile, login state, exam state, feature flags and a video counter
 * in one private SharedPreferences file, so the values survive app restarts. Every setter writes
 * one key through the shared editor and commits at once, and every getter reads the same key back
 * with its own default. No call order is required, and clearSession wipes every key at once.
 */
package com.garrevo.selfstudy.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrevo.selfstudy.R;

public class SessionManager {

    private SharedPreferences sharedPreferences;
    /**
     * One editor is created in the constructor and reused by every setter, so each put is followed
     * by commit to flush it right away.
     */
    private SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        // The file name is the app_name string resource plus "_key", so an app_name of "Study"
        // gives the file "Study_key"; every instance opened with the same app shares it.
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name)+"_key", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Clearing removes all keys in the file, not only the login ones, so afterwards every getter
     * returns its default, for example getUpdate returns true and getExamLanguage returns "1".
     */
    public void clearSession() {
        editor.clear().commit();
    }

    public void setLogin(boolean login) {
        editor.putBoolean("KEY_LOGIN", login);
        // commit writes synchronously and blocks the calling thread until the value is on disk,
        // which is the pattern used by every setter below.
        editor.commit();
    }

    public boolean getLogin() {
        return sharedPreferences.getBoolean("KEY_LOGIN", false);
    }

    public void setLoginType(String loginType) {
        editor.putString("KEY_LOGIN_TYPE", loginType);
        editor.commit();
    }

    public String getLoginType() {
        return sharedPreferences.getString("KEY_LOGIN_TYPE", "");
    }

    public void setUserId(String userId) {
        editor.putString("KEY_USER_ID", userId);
        editor.commit();
    }

    public String getUserId() {
        return sharedPreferences.getString("KEY_USER_ID", "");
    }

    public void setUserImage(String userImage) {
        editor.putString("KEY_USER_IMAGE", userImage);
        editor.commit();
    }

    public String getUserImage() {
        return sharedPreferences.getString("KEY_USER_IMAGE", "");
    }

    public void setUserName(String userName) {
        editor.putString("KEY_LOGIN_NAME", userName);
        editor.commit();
    }

    public String getUserName() {
        // This getter and getReferralCode default to null rather than an empty string, so callers
        // must handle null when the key was never set.
        return sharedPreferences.getString("KEY_LOGIN_NAME", null);
    }

    public void setUserMobile(String mobile) {
        editor.putString("KEY_LOGIN_MOBILE", mobile);
        editor.commit();
    }

    public String getUserMobile() {
        return sharedPreferences.getString("KEY_LOGIN_MOBILE", "");
    }

    public void setUserEmail(String email) {
        editor.putString("KEY_LOGIN_EMAIL", email);
        editor.commit();
    }

    public String getUserEmail() {
        return sharedPreferences.getString("KEY_LOGIN_EMAIL", "");
    }

    public void setReferralCode(String referralCode) {
        editor.putString("KEY_REFERRAL_CODE", referralCode);
        editor.commit();
    }

    public String getReferralCode() {
        return sharedPreferences.getString("KEY_REFERRAL_CODE", null);
    }

    public void setUpdate(Boolean update) {
        editor.putBoolean("KEY_UPDATE", update);
        editor.commit();
    }

    public boolean getUpdate() {
        // Defaults to true, so a fresh or cleared session reports an update as pending.
        return sharedPreferences.getBoolean("KEY_UPDATE", true);
    }

    public void setFlag(boolean flag) {
        editor.putBoolean("IS_FLAG", flag);
        editor.commit();
    }

    public boolean getFlag() {
        return sharedPreferences.getBoolean("IS_FLAG", false);
    }

    public void setVideoFlag(boolean videoFlag) {
        editor.putBoolean("IS_VIDEO_FLAG", videoFlag);
        editor.commit();
    }

    public boolean getVideoFlag() {
        return sharedPreferences.getBoolean("IS_VIDEO_FLAG", false);
    }

    public void setIsExamStart(boolean isExamStart) {
        editor.putBoolean("IS_EXAM_START", isExamStart);
        editor.commit();
    }

    public boolean getIsExamStart() {
        return sharedPreferences.getBoolean("IS_EXAM_START", false);
    }

    public void setExamLanguage(String language) {
        editor.putString("KEY_EXAM_LANGUAGE", language);
        editor.commit();
    }

    public String getExamLanguage() {
        return sharedPreferences.getString("KEY_EXAM_LANGUAGE", "1");
    }

    public void setExamSessionId(String sessionId) {
        editor.putString("KEY_EXAM_SESSION_ID", sessionId);
        editor.commit();
    }

    public String getExamSessionId() {
        return sharedPreferences.getString("KEY_EXAM_SESSION_ID", "");
    }

    public void setApiKey(String apiKey) {
        editor.putString("KEY_API", apiKey);
        editor.commit();
    }

    public String getApiKey() {
        // Falls back to a fixed literal when no key was stored.
        return sharedPreferences.getString("KEY_API", "YOUR_API_KEY");
    }

    public void setVideoCount(int count) {
        editor.putInt("KEY_VIDEO_COUNT", count);
        editor.commit();
    }

    public int getVideoCount() {
        // Returns 0 until setVideoCount has been called.
        return sharedPreferences.getInt("KEY_VIDEO_COUNT", 0);
    }
}
