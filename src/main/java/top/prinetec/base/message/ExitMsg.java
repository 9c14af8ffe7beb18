package top.prinetec.base.message;

/**
 * 退出应用的消息类型
 */
public final class ExitMsg implements MsgType {
}
