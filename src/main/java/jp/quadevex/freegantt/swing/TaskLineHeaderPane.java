/*
 * Draws the two-row date header above the chart. The top row gets a divider and a yyyy/MM label at
 * the first column and at each first of a month. The bottom row labels every day in date mode, or
 * in week mode only days on the calendar's first day of the week, with an M/d label. Start date,
 * day count and header height come from the given TaskLinePane, and cell size and mode from the
 * project. updateWidth copies the pane's width, so it must run again after the pane is resized to
 * keep the two aligned.
 */
package jp.quadevex.freegantt.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JComponent;

/**
 * ガントチャートの日付ヘッダーです。上段に年月、下段に日（週表示では週の初日の月/日）を表示します。
 */
public class TaskLineHeaderPane extends JComponent {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Application		app;
	TaskLinePane	taskLinePane;

	//==============================================================================
	public TaskLineHeaderPane(Application app, TaskLinePane taskLinePane) {
		this.app = app;
		this.taskLinePane = taskLinePane;
		setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
	}

	//==============================================================================
	public void updateWidth() {
		Dimension size = new Dimension(taskLinePane.getWidth(), taskLinePane.getHeaderHeight());
		setPreferredSize(size);
		setSize(size);
	}

	//==============================================================================
	@Override
	protected void paintComponent(Graphics g) {
		Calendar from = taskLinePane.getChartFromDate();
		// Before the pane has a chart range there is nothing to place, so the component is left
		// unpainted.
		if (from == null) {
			return;
		}
		Dimension cellSize = app.getProject().getCellSize();
		boolean week = !app.getProject().isCalendarModeDate();
		SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy/MM");
		SimpleDateFormat weekFormat = new SimpleDateFormat("M/d");
		// Baseline sits 4 px above the bottom of a row and is reused for the lower row by adding
		// one cell height; with a cell height of 20 the baselines are 16 and 36.
		int textY = cellSize.height - 4;

		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.GRAY);
		g.drawLine(0, cellSize.height, getWidth(), cellSize.height);
		g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);

		// Cloned so stepping the loop with add() does not move the pane's stored start date.
		Calendar day = (Calendar)from.clone();
		int days = taskLinePane.getDayCount();
		for (int i = 0; i < days; i++, day.add(Calendar.DATE, 1)) {
			// Each day is one cell wide, so with 20 px cells day index 3 starts at x = 60.
			int x = i * cellSize.width;
			// The first column always gets a month label, even mid-month, so the header never
			// opens without one.
			if (i == 0 || day.get(Calendar.DAY_OF_MONTH) == 1) {
				g.setColor(Color.GRAY);
				g.drawLine(x, 0, x, cellSize.height);
				g.setColor(getForeground());
				g.drawString(monthFormat.format(day.getTime()), x + 2, textY);
			}
			// getFirstDayOfWeek follows the calendar's locale, so which weekday opens a week label
			// depends on it.
			if (!week || day.get(Calendar.DAY_OF_WEEK) == day.getFirstDayOfWeek()) {
				g.setColor(Color.LIGHT_GRAY);
				g.drawLine(x, cellSize.height, x, getHeight());
				g.setColor(getForeground());
				String label = week ? weekFormat.format(day.getTime()) : String.valueOf(day.get(Calendar.DAY_OF_MONTH));
				g.drawString(label, x + (week ? 2 : 1), cellSize.height + textY);
			}
		}
	}
}
