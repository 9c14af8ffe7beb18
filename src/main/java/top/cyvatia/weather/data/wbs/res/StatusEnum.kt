/*
 * Maps integer status codes to named states. parse scans all values for a matching code and
 * returns null for a null or unknown code, such as 5.
 */
package top.cyvatia.weather.data.wbs.res

enum class StatusEnum(val value: Int) {
    INIT(0),
    DELETE(-1),
    OK(1),//有效用户
    TRAIL(2),
    BLOCKED(3);

    fun isOK() = this == StatusEnum.OK

    companion object {
        fun parse(value: Int?): StatusEnum? {
            if (value != null) {
                for (e in StatusEnum.values()) {
                    if (e.value == value) {
                        return e
                    }
                }
            }
            return null
        }
    }
}
