/*
 * Opens the real main window, so it needs a display. It checks that entering a task in the list
 * moves the chart range to the task's dates and marks the title with a trailing " *", and that the
 * range actions extend the chart by one month.
 */
package jp.quadevex.freegantt.swing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import jp.quadevex.freegantt.data.model.TaskListTableModel;
import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * メインウィンドウとチャート範囲のテスト。表示が必要です。
 */
public class ApplicationTest {
	//==============================================================================
	@Test
	public void chartFollowsTaskListAndGrowsByMonths() {
		Application app = new Application();
		TaskLinePane pane = app.taskLineRootPane.getTaskLinePane();
		TaskListTableModel model = app.getProject().getTaskTableModel();
		// Row 0 is the blank row, so these edits create the only task.
		model.setValueAt("2030/01/07", 0, TaskListTableModel.COLUMN_START);
		model.setValueAt("3", 0, TaskListTableModel.COLUMN_PERIOD);
		assertTrue(app.getTitle().endsWith(" *"));

		Calendar from = CalendarUtil.parseDate("2030/01/07");
		// With no holidays a three-day task from the 7th ends on the 10th.
		Calendar to = CalendarUtil.parseDate("2030/01/10");
		assertTrue(CalendarUtil.dateEquals(from, pane.getChartFromDate()));
		assertTrue(CalendarUtil.dateEquals(to, pane.getChartToDate()));

		// Adds one month before the start: 2030/01/07 becomes 2029/12/07 and the end stays.
		app.taskLineRootPane.addPreviousChartRange();
		assertTrue(CalendarUtil.dateEquals(CalendarUtil.parseDate("2029/12/07"), pane.getChartFromDate()));
		assertTrue(CalendarUtil.dateEquals(to, pane.getChartToDate()));

		// Adds one month after the end: 2030/01/10 becomes 2030/02/10.
		app.taskLineRootPane.addPostChartRange();
		assertTrue(CalendarUtil.dateEquals(from, pane.getChartFromDate()));
		assertTrue(CalendarUtil.dateEquals(CalendarUtil.parseDate("2030/02/10"), pane.getChartToDate()));
		// Disposes of the window so no frame remains after the test.
		app.dispose();
	}
}
