/*
 * Horizontally scrolling, date-based chart area. A TaskLinePane is the scroll view; with a null
 * layout, it holds a header at the top and, below it, a separate JViewport showing the task data
 * pane, whose bounds doLayout fixes. When the horizontal scroll settles at either end, the chart's
 * from and to dates are reset toward that side, sizes are recomputed, and the view returns to the
 * date it showed. initializeViewportOffset must run once before this adjustment is active.
 */
package jp.quadevex.freegantt.swing;

import java.awt.BorderLayout;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jp.quadevex.freegantt.util.CalendarUtil;

public class TaskLineRootPane extends JScrollPane {
	//==============================================================================
	private static final long serialVersionUID = -8965586189659056103L;

	//==============================================================================
	Application				app;
	TaskLineHeaderPane		headerPane;
	TaskLineDataPane		taskLineDataPane;
	TaskLinePane			taskLinePane;
	JViewport				dataViewport;

	/**
	 * This stays false until initializeViewportOffset has positioned the view, and the listener
	 * ignores scroll changes until then, so earlier scrolling does not change the chart range.
	 */
	boolean					viewportOffsetInitialized = false;

	//==============================================================================
	public TaskLineRootPane(Application app) {
		super(JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		this.app = app;

		taskLinePane = new TaskLinePane(app);
		this.setViewportView(taskLinePane);
		taskLinePane.setLayout(null);

		headerPane = new TaskLineHeaderPane(app, taskLinePane);
		headerPane.setBounds(0, 0, taskLinePane.getWidth(), taskLinePane.getHeaderHeight());
		taskLinePane.add(headerPane, BorderLayout.CENTER);

		taskLineDataPane = new TaskLineDataPane(app, app.getProject(), taskLinePane);
		// The bounds are 1x1 for now; doLayout later sets the data viewport to full width below
		// the header.
		taskLineDataPane.setBounds(0, 0, 1, 1);
		dataViewport = new JViewport();
		dataViewport.setBounds(0, 0, 1, 1);
		dataViewport.setView(taskLineDataPane);
		taskLinePane.add(dataViewport, BorderLayout.CENTER);

		// 自動プリアンブル・ポストアンブル
		this.getHorizontalScrollBar().getModel().addChangeListener(new ScrollChangeListener());
	}

	//==============================================================================
	public void initializeViewportOffset() {
		// Positioning starts from the project's first date, or from today's date via CalendarUtil
		// when the project has none, and then steps back one day.
		Calendar dt = app.getProject().getFirstDate();
		if (dt == null) {
			dt = CalendarUtil.toDateCalendar(Calendar.getInstance());
		}
		dt.add(Calendar.DATE, -1);
		setViewportAtCalendar(dt);
		// The flag is set only after positioning, so the scroll caused by setViewportAtCalendar is
		// ignored by the listener instead of changing the range.
		this.viewportOffsetInitialized = true;
	}

	//==============================================================================
	public void setViewportAtCalendar(Calendar calendar) {
		int offsetDate = CalendarUtil.subDate(calendar, this.taskLinePane.getChartFromDate());
		int x = offsetDate * this.app.getProject().getCellSize().width;
		int cellWidth = this.app.getProject().getCellSize().width;
		// x is clamped to one cell from each end of the scrollable width, which keeps the scroll
		// value off 0 and off its maximum, the two positions where the listener changes the range.
		// Example: with 20-pixel cells, a date 10 days after the chart start, a 3000-wide view and
		// a 1000-wide viewport, x is 200, inside [20, 1980]; day 0 would become 20.
		x = Math.max(cellWidth, x);
		x = Math.min(getViewport().getView().getWidth() - getViewport().getWidth() - cellWidth, x);
		this.getViewport().setViewPosition(new Point(x, 0));
	}

	//==============================================================================
	public Calendar getViewingCalendar() {
		int offset = this.getViewport().getViewPosition().x;
		Calendar calendar = (Calendar)this.taskLinePane.getChartFromDate().clone();
		// Integer division drops any part-day offset: x = 230 with 20-pixel cells gives the chart
		// start plus 11 days. The clone keeps the chart's start date from moving.
		calendar.add(Calendar.DATE, offset / this.app.getProject().getCellSize().width);
		return calendar;
	}

	//==============================================================================
	public void updateChartRange() {
		this.taskLinePane.updateChartRange();
		this.taskLinePane.updateSize();
		this.headerPane.updateWidth();
		this.taskLineDataPane.updateWidth();
		repaint();
	}

	//==============================================================================
	public void addPreviousChartRange() {
		// The showing date is read before the range changes, because the same pixel offset maps to
		// a different date afterwards.
		Calendar dt = this.getViewingCalendar();
		// The new end date is a copy of the old start, so moving the start back one month on the
		// next line does not also move the end.
		this.taskLinePane.setChartToDate((Calendar)this.taskLinePane.getChartFromDate().clone());
		this.taskLinePane.getChartFromDate().add(Calendar.MONTH, -1);
		this.taskLinePane.updateChartRange();
		this.taskLinePane.updateSize();
		this.headerPane.updateWidth();
		this.taskLineDataPane.updateWidth();
		setViewportAtCalendar(dt);
		repaint();
	}

	//==============================================================================
	public void addPostChartRange() {
		Calendar dt = this.getViewingCalendar();
		// Mirror of the previous-range step: the new start is a copy of the old end, and the end
		// then moves forward one month.
		this.taskLinePane.setChartFromDate((Calendar)this.taskLinePane.getChartToDate().clone());
		this.taskLinePane.getChartToDate().add(Calendar.MONTH, 1);
		this.taskLinePane.updateChartRange();
		this.taskLinePane.updateSize();
		this.headerPane.updateWidth();
		this.taskLineDataPane.updateWidth();
		setViewportAtCalendar(dt);
		repaint();
	}

	//==============================================================================
	public TaskLinePane getTaskLinePane() {
		return this.taskLinePane;
	}

	//==============================================================================
	public JViewport getDataViewport() {
		return this.dataViewport;
	}

	//==============================================================================
	public TaskLineDataPane getTaskLineDataPane() {
		return this.taskLineDataPane;
	}

	//==============================================================================
	public TaskLineHeaderPane getTaskLineHeaderPane() {
		return this.headerPane;
	}

	//==============================================================================
	@Override
	public void doLayout() {
		System.out.println("TaskLineRootPane doLayout: ");
		super.doLayout();
		// Places the data viewport right under the header at the pane's full width; for example, a
		// header of 40 and a pane height of 500 give y 40 and height 460.
		this.dataViewport.setBounds(0, taskLinePane.getHeaderHeight(), taskLinePane.getWidth(), taskLinePane.getHeight() - taskLinePane.getHeaderHeight());
	}

	//==============================================================================
	public class ScrollChangeListener implements PropertyChangeListener, ChangeListener {
		//==============================================================================
		/* implements ChangeListener */
		public void stateChanged(ChangeEvent e) {
			if (!(e.getSource() instanceof BoundedRangeModel))
				return;
			BoundedRangeModel model = (BoundedRangeModel)e.getSource();
			// The listener waits until a drag is released, so one range change happens per scroll
			// gesture rather than once per intermediate value.
			if (model.getValueIsAdjusting())
				return;
			if (!viewportOffsetInitialized)
				return;
			if (model.getValue() <= 0) {
				System.out.println("autoViewportAdjust <-");
				System.out.println("autoViewportAdjust value: " + model.getValue());
				System.out.println("autoViewportAdjust min: " + model.getMinimum());
				System.out.println("autoViewportAdjust max: " + model.getMaximum());
				addPreviousChartRange();
			} else if (model.getValue() >= model.getMaximum() - model.getExtent()) {
				System.out.println("autoViewportAdjust ->");
				System.out.println("autoViewportAdjust value: " + model.getValue());
				System.out.println("autoViewportAdjust min: " + model.getMinimum());
				System.out.println("autoViewportAdjust max: " + model.getMaximum());
				addPostChartRange();
			}
		}

		//==============================================================================
		/* implements PropertyChangeListener */
		public void propertyChange(PropertyChangeEvent evt) {
		}
	}
}
