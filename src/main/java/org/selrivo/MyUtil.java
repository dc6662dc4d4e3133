package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {
	/**
	 * 今天零点的时间戳(毫秒)
	 */
	public static long getTodayTimestamp() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	public static int convertDipToPixels(Context context, float dips) {
		return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 字符串不为空
	 */
	public static boolean isValid(String str) {
		return str != null && str.trim().length() > 0;
	}
}
