/*
 * Static helpers that each resolve one Material theme colour attribute against the given Context
 * through MaterialColors.getColor. Every helper rejects a null context with the Kotlin null check.
 * Each falls back to 0, which as an ARGB int is fully transparent black, when the theme does not
 * define the attribute.
 */
package top.prinetec.base.util;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.color.MaterialColors;

import kotlin.jvm.internal.Intrinsics;

import top.prinetec.base.R;

public final class DynamicColorUtilKt {

public static final int getPrimaryColor(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    return MaterialColors.getColor(context, R.attr.colorPrimary, 0);
}

@ColorInt
public static final int getSecondaryColor(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    return MaterialColors.getColor(context, R.attr.colorSecondary, 0);
}

@ColorInt
public static final int getPrimaryContainerColor(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    return MaterialColors.getColor(context, R.attr.colorPrimaryContainer, 0);
}

@ColorInt
public static final int getOnPrimaryContainerColor(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    return MaterialColors.getColor(context, R.attr.colorOnPrimaryContainer, 0);
}

@ColorInt
public static final int getSurfaceColor(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    // The value comes from this context's own theme, so a themed wrapper context can give a
    // different colour than the application context.
    return MaterialColors.getColor(context, R.attr.colorSurface, 0);
}
}
