package top.prinetec.base.message

/**
 * 消息通知
 */
interface MsgType
