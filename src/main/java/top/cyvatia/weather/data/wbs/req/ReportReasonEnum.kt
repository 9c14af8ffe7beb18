/*
 * Report reasons, each with a numeric code, a title string resource and an urgent flag. parse maps
 * a code back to its constant, and the two companion filters build the reasons a user is offered.
 */
package top.cyvatia.weather.data.wbs.req

import top.cyvatia.weather.R
import top.prinetec.base.util.ViewUtil

enum class ReportReasonEnum(private val value: Int, private val titleRes: Int, private val urgent: Boolean) {
    SEX(1, R.string.sex_illegal, true),
    VIOLENCE(2, R.string.violence_illegal, true),
    POLITICAL(3, R.string.political_illegal, true),
    MEANINGLESS(9, R.string.meaningless_content_illegal, false),
    OTHER(10, R.string.other_illegal, true),
    NOT_INTERESTED(99, R.string.not_interested, false);

    fun getTitleRes() = titleRes
    fun getUrgent() = urgent
    fun getValue() = value

    companion object {
        /**
         * Codes outside the six listed, such as 4, give null, as does a null input.
         */
        fun parse(integer: Int?): ReportReasonEnum? {
            if (integer == null) return null
            return when (integer) {
                1 -> SEX
                2 -> VIOLENCE
                3 -> POLITICAL
                9 -> MEANINGLESS
                10 -> OTHER
                99 -> NOT_INTERESTED
                else -> null
            }
        }

        /**
         * NOT_INTERESTED is kept only when cardCanBeLike is true. Other reasons are kept if
         * isCheckLogin is true, or else only when urgent, so with isCheckLogin false MEANINGLESS
         * is dropped. Each item carries its constant as its last argument.
         */
        fun convertToBottomDialogItem(isCheckLogin: Boolean, cardCanBeLike: Boolean = false): List<BottomDialogItem> {
            return values().filter {
                if (it == NOT_INTERESTED) cardCanBeLike
                else isCheckLogin || it.getUrgent()
            }.map {
                BottomDialogItem(null, ViewUtil.toResString(it.getTitleRes()), it)
            }
        }

        /**
         * Uses the same filter as convertToBottomDialogItem but returns the constants themselves,
         * so the two filters must change together.
         */
        fun convertToReasons(isCheckLogin: Boolean, cardCanBeLike: Boolean = false): List<ReportReasonEnum> {
            return values().filter {
                if (it == NOT_INTERESTED) cardCanBeLike
                else isCheckLogin || it.getUrgent()
            }
        }
    }
}
