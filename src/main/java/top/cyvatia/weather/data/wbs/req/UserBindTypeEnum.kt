/*
 * Pairs each binding method with a fixed integer code; codes jump from 5 to 9.
 */
package top.cyvatia.weather.data.wbs.req

enum class UserBindTypeEnum(val value: Int) {
    NONE(0),
    QQ(1),
    WECHAT(2),
    PHONE(3),
    MAIL(4),
    GOOGLE(5),
    NO_NEED(9)

}
