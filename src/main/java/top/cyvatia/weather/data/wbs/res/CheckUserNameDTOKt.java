/*
 * Tells whether a user-name check succeeded by comparing its code with the value of StatusEnum.OK.
 */
package top.cyvatia.weather.data.wbs.res;

import kotlin.jvm.internal.Intrinsics;

public final class CheckUserNameDTOKt {
    public static final boolean isOk(CheckUserNameDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        return dto.getCode() == StatusEnum.OK.getValue();
    }
}
