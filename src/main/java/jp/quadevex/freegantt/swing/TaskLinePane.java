/*
 * Holds the date range the chart shows and sizes itself from it, one cell width per day with both
 * ends included. updateChartRange has the project recompute its range and then only widens the
 * stored dates, so the range does not shrink when tasks move inward. getDayCount, updateSize and
 * the header all need both dates set first. The panel uses no layout manager, so children are
 * placed by explicit bounds.
 */
package jp.quadevex.freegantt.swing;

import java.awt.Dimension;
import java.util.Calendar;

import javax.swing.JPanel;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * ガントチャートのヘッダーとデータ領域を載せ、チャートの表示範囲を持つペインです。
 */
public class TaskLinePane extends JPanel {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Application	app;
	Calendar	chartFromDate;
	Calendar	chartToDate;

	//==============================================================================
	public TaskLinePane(Application app) {
		super(null);
		this.app = app;
	}

	//==============================================================================
	public Calendar getChartFromDate() {
		return chartFromDate;
	}
	public void setChartFromDate(Calendar chartFromDate) {
		this.chartFromDate = chartFromDate;
	}
	public Calendar getChartToDate() {
		return chartToDate;
	}
	public void setChartToDate(Calendar chartToDate) {
		this.chartToDate = chartToDate;
	}

	//==============================================================================
	/**
	 * プロジェクトのチャート範囲を更新し、この範囲をそれを含むように広げます。
	 */
	public void updateChartRange() {
		Project project = app.getProject();
		project.updateChartRange();
		Calendar from = project.getChartRangeFromDate();
		Calendar to = project.getChartRangeToDate();
		// A negative difference means the project starts earlier; with the project from 2030/01/05
		// and the pane from 2030/01/07 it is -2, so the start moves back. The stored value is a
		// midnight copy, not the project's object.
		if (chartFromDate == null || CalendarUtil.subDate(from, chartFromDate) < 0) {
			chartFromDate = CalendarUtil.toDateCalendar(from);
		}
		// Mirror of the start check: only a later project end moves the stored end forward.
		if (chartToDate == null || CalendarUtil.subDate(to, chartToDate) > 0) {
			chartToDate = CalendarUtil.toDateCalendar(to);
		}
	}

	//==============================================================================
	/**
	 * 表示範囲の1日を1セルの幅とし、高さをスクロールペインに合わせます。
	 */
	public void updateSize() {
		// With 31 days and 20 px cells the width is 620. The height comes from the parent, so the
		// pane must already be added to one or getParent() returns null and this throws.
		Dimension size = new Dimension(getDayCount() * app.getProject().getCellSize().width, getParent().getHeight());
		setPreferredSize(size);
		setSize(size);
	}

	//==============================================================================
	/**
	 * @return 表示範囲の日数（開始日と終了日を含む）。
	 */
	public int getDayCount() {
		// Both ends count: from equal to to gives 1, and 2030/01/07 to 2030/01/10 gives 4. Both
		// dates must be set.
		return CalendarUtil.subDate(chartToDate, chartFromDate) + 1;
	}

	//==============================================================================
	public int getHeaderHeight() {
		// Two cell heights: the month row and the day row the header draws.
		return app.getProject().getCellSize().height * 2;
	}
}
