/*
 * Lets a caller read and replace an implementer's enabled flag and text.
 */
package top.prinetec.base.util;

/**
 * 倒计时忙碌时需要持有的信息
 */
public interface CountDownOwner {

    boolean getEnable();

    void setEnable(boolean enable);

    CharSequence getText();

    void setText(CharSequence text);

}
