/*
 * Shares one SimpleDateFormat per display pattern through the singleton's getters. All of them use
 * Locale.ROOT, so digits and separators do not change with the device locale, and they format in
 * the default time zone because none is set. SimpleDateFormat is not thread-safe, so each shared
 * instance must not be used by several threads at once.
 */
package top.prinetec.base.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 用于显示的时间和日期格式
 */
public final class TimeUtil {

	public static final TimeUtil INSTANCE = new TimeUtil();

	private static final SimpleDateFormat hmFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);

	private static final SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

	private static final SimpleDateFormat ymdhmFormat =
			new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);

	private static final SimpleDateFormat mdhmFormat =
			new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);

	/**
	 * Two-digit year, month and day with no separators, giving six digits in all.
	 */
	private static final SimpleDateFormat forumTempFormat = new SimpleDateFormat("yyMMdd", Locale.ROOT);

	private TimeUtil() {
	}

	public final SimpleDateFormat getForumTempFormat() {
		return forumTempFormat;
	}

	public final SimpleDateFormat getHmFormat() {
		return hmFormat;
	}

	public final SimpleDateFormat getMdhmFormat() {
		return mdhmFormat;
	}

	public final SimpleDateFormat getYmdFormat() {
		return ymdFormat;
	}

	public final SimpleDateFormat getYmdhmFormat() {
		return ymdhmFormat;
	}
}
