/*
 * Date helpers that work on calendar days only. Comparisons and differences go through
 * toLocalDate, which keeps just year, month and day read in each calendar's own zone, so two times
 * on the same day compare equal and differences are whole days. parseDate and formatDate convert
 * to and from yyyy/MM/dd. subDateUsingHoliday builds on subDate and asks the project day by day
 * whether each date is a holiday.
 */
package jp.quadevex.freegantt.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import jp.quadevex.freegantt.data.Project;

/**
 * 日付計算のユーティリティです。
 */
public class CalendarUtil {
	//==============================================================================
	public static final String DATE_FORMAT = "yyyy/MM/dd";

	//==============================================================================
	/**
	 * 2つのカレンダーが同じ日付かどうか調べます。
	 */
	public static boolean dateEquals(Calendar a, Calendar b) {
		return toLocalDate(a).equals(toLocalDate(b));
	}

	//==============================================================================
	/**
	 * 時刻を00:00:00.000にしたコピーを取得します。
	 */
	public static Calendar toDateCalendar(Calendar calendar) {
		// Cloned so the caller's calendar keeps its time; only the copy is set to midnight.
		Calendar date = (Calendar)calendar.clone();
		date.set(Calendar.HOUR_OF_DAY, 0);
		date.set(Calendar.MINUTE, 0);
		date.set(Calendar.SECOND, 0);
		date.set(Calendar.MILLISECOND, 0);
		return date;
	}

	//==============================================================================
	/**
	 * bからaまでの暦日数（a - b）を取得します。aが前ならば負になります。
	 */
	public static int subDate(Calendar a, Calendar b) {
		// Counts from b to a: b = 2026/12/14 and a = 2026/12/18 give 4, swapped they give -4.
		return (int)ChronoUnit.DAYS.between(toLocalDate(b), toLocalDate(a));
	}

	//==============================================================================
	/**
	 * bからaの前日までの稼働日数を取得します。aが前ならば負になります。
	 */
	public static int subDateUsingHoliday(Project project, Calendar a, Calendar b) {
		int days = subDate(a, b);
		// Walks forward from the earlier date and counts days in [earlier, later), so the later
		// date itself is never checked. From Fri 2026/12/18 to Mon 12/21 with weekends as holidays
		// only the Friday counts, giving 1.
		Calendar now = toDateCalendar(days < 0 ? a : b);
		int workDays = 0;
		for (int i = 0; i < Math.abs(days); i++) {
			if (!project.isHoliday(now)) {
				workDays++;
			}
			now.add(Calendar.DATE, 1);
		}
		// The sign of the calendar difference is put back on the count.
		return days < 0 ? -workDays : workDays;
	}

	//==============================================================================
	/**
	 * yyyy/MM/dd形式の日付を読み取ります。
	 * @return 00:00:00.000のカレンダー。読み取れなければnull。
	 */
	public static Calendar parseDate(String text) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		// Non-lenient parsing rejects 2026/13/01 or 2026/12/32 instead of rolling them into the
		// next month or year, so those return null.
		format.setLenient(false);
		try {
			Calendar calendar = Calendar.getInstance();
			// trim() lets surrounding spaces through; a null text throws here rather than
			// returning null.
			calendar.setTime(format.parse(text.trim()));
			return calendar;
		} catch (ParseException e) {
			return null;
		}
	}

	//==============================================================================
	public static String formatDate(Calendar calendar) {
		return new SimpleDateFormat(DATE_FORMAT).format(calendar.getTime());
	}

	//==============================================================================
	private static LocalDate toLocalDate(Calendar calendar) {
		// Calendar months start at 0 and LocalDate months at 1, hence the +1.
		return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
	}
}
