/*
 * Holds only a private log tag constant, and no other members are declared.
 */
package top.prinetec.base.util;

/**
 * 短信验证码点击后的倒计时
 */
public final class VerifyCodeTimerKt {
private static final String TAG = "VerifyCodeTimer";
}
