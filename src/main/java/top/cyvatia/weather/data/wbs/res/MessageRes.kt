/*
 * One page of messages with an unread count, a more-pages flag, and error or info text.
 */
package top.cyvatia.weather.data.wbs.res

data class MessageRes(
    var errorInfo: String? = null,
    var hasMore: Boolean = false,
    var actionSucceed: Boolean = false,
    var unreadCount: Int? = null,
    var messages: MutableList<MessageDTO>? = null,
    var messageInfo: String? = null,
)
