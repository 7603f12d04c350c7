/*
 * Checks Project.update through tasks the helpers add in row order: holiday-aware end dates and
 * real periods, a parent spanning the tasks below it, the critical path through restrictions, and
 * folding rows. Each test builds a fresh project and calls update before reading computed values,
 * and again after each change.
 */
package jp.quadevex.freegantt.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * 日程計算、クリティカルパス、開閉のテスト。
 */
public class ProjectTest {
	//==============================================================================
	static Calendar date(String text) {
		// Midnight calendar, or null when the text does not parse.
		return CalendarUtil.parseDate(text);
	}

	static Task task(Project project, String name, int level, String start, Integer period) {
		Task task = new Task();
		task.setName(name);
		task.setLevel(level);
		// A null start leaves the date to be computed, as for the parent tasks built with it.
		task.setStartDate(start == null ? null : date(start));
		task.setPeriod(period);
		project.getTasks().add(task);
		return task;
	}

	static Project weekendProject() {
		Project project = new Project();
		// Fixed holidays are Calendar day-of-week constants.
		project.getFixedHolidays().add(Calendar.SATURDAY);
		project.getFixedHolidays().add(Calendar.SUNDAY);
		return project;
	}

	//==============================================================================
	@Test
	public void periodSkipsHolidaysAndParentSpansChildren() {
		Project project = weekendProject();
		Task parent = task(project, "parent", 1, null, null);
		// 2026/12/18 is a Friday.
		Task friday = task(project, "friday", 0, "2026/12/18", 3);
		Task early = task(project, "early", 0, "2026/12/14", 1);
		project.update();

		// Three working days, Fri 18, Mon 21 and Tue 22, cover the calendar days 18 through 22,
		// five in all, and the end date is the day after the last working day.
		assertEquals(5, friday.getRealPeriod());
		assertTrue(CalendarUtil.dateEquals(date("2026/12/23"), friday.getEndDate()));
		assertTrue(CalendarUtil.dateEquals(early.getStartDate(), parent.getStartDate()));
		// The parent runs from early's start on the 14th to friday's end on the 23rd, nine days.
		assertEquals(9, parent.getRealPeriod());
		assertTrue(CalendarUtil.dateEquals(friday.getEndDate(), parent.getEndDate()));

		// A holiday on Tue 22 pushes the third working day to Wed 23, so the end moves to the 24th
		// and the real period to 6.
		project.getAdditionalHolidays().add(date("2026/12/22"));
		project.update();
		assertEquals(6, friday.getRealPeriod());
	}

	//==============================================================================
	@Test
	public void criticalPathFollowsRestrictionsWithoutSlack() {
		Project project = weekendProject();
		// Ends on Friday; the weekend before Monday is no slack.
		Task first = task(project, "first", 0, "2026/12/14", 5);
		Task last = task(project, "last", 0, "2026/12/21", 2);
		// loose ends after Tuesday and leaves Wednesday to Friday free before last, so it has
		// slack.
		Task loose = task(project, "loose", 0, "2026/12/14", 2);
		first.getRestrictions().add(last);
		loose.getRestrictions().add(last);
		project.update();

		assertTrue(last.isCliticalPath());
		assertTrue(first.isCliticalPath());
		assertFalse(loose.isCliticalPath());

		// With its link gone first no longer leads into last and drops off the path.
		first.getRestrictions().clear();
		project.update();
		assertFalse(first.isCliticalPath());
	}

	//==============================================================================
	@Test
	public void foldingHidesAndShowsChildren() {
		Project project = new Project();
		// Levels nest: top (2) holds middle (1), which holds leaf (0); next is another level-2
		// task after them.
		Task top = task(project, "top", 2, null, null);
		task(project, "middle", 1, null, null);
		task(project, "leaf", 0, "2026/12/14", 1);
		Task next = task(project, "next", 2, null, null);
		project.update();
		assertEquals(4, project.getRowCount());

		// Folding row 0 hides both descendants, so four rows become two and next moves up to row
		// 1.
		project.toggleTaskFold(0);
		assertFalse(top.isOpened());
		assertEquals(2, project.getRowCount());
		assertSame(next, project.getTaskAtRow(1));

		// Toggling the same row again reopens it and next returns to row 3.
		project.toggleTaskFold(0);
		assertEquals(4, project.getRowCount());
		assertSame(next, project.getTaskAtRow(3));
	}
}
