package jp.quadevex.freegantt.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JComponent;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;
import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * ガントチャートのデータ領域です。表示中のタスクごとに1行で、休日と工期のバー、制約の矢印を表示します。
 * あるタスクの行から別のタスクの行へのドラッグで、その間の制約を作成・解除します。
 */
public class TaskLineDataPane extends JComponent {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Project			project;
	TaskLinePane	taskLinePane;

	//==============================================================================
	public TaskLineDataPane(Application app, Project project, TaskLinePane taskLinePane) {
		this.project = project;
		this.taskLinePane = taskLinePane;
		addMouseListener(new MouseAdapter() {
			int srcRow;

			public void mousePressed(MouseEvent e) {
				srcRow = e.getY() / project.getCellSize().height;
			}

			public void mouseReleased(MouseEvent e) {
				project.getController().toggleRestriction(srcRow, e.getY() / project.getCellSize().height);
			}
		});
	}

	//==============================================================================
	public void updateWidth() {
		Dimension size = new Dimension(taskLinePane.getWidth(), project.getRowCount() * project.getCellSize().height);
		setPreferredSize(size);
		setSize(size);
	}

	//==============================================================================
	@Override
	protected void paintComponent(Graphics g) {
		Calendar from = taskLinePane.getChartFromDate();
		if (from == null) {
			return;
		}
		Dimension cellSize = project.getCellSize();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());

		// 休日
		g.setColor(new Color(0xE8E8E8));
		Calendar day = (Calendar)from.clone();
		int days = taskLinePane.getDayCount();
		for (int i = 0; i < days; i++, day.add(Calendar.DATE, 1)) {
			if (project.isHoliday(day)) {
				g.fillRect(i * cellSize.width, 0, cellSize.width, getHeight());
			}
		}

		int rowCount = project.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			Task task = project.getTaskAtRow(row);
			if (task.getStartDate() == null || task.getRealPeriod() == null) {
				continue;
			}
			int x = CalendarUtil.subDate(task.getStartDate(), from) * cellSize.width;
			int width = task.getRealPeriod() * cellSize.width;
			int y = row * cellSize.height;
			g.setColor(task.isCliticalPath() ? Color.RED : task.isParent() ? Color.DARK_GRAY : new Color(0x4070C0));
			if (task.isParent()) {
				g.fillRect(x, y + cellSize.height / 2 - 2, width, 4);
			} else {
				g.fillRect(x, y + 3, width, cellSize.height - 6);
			}
		}

		// 制約：先行タスクの終了から後続タスクの開始への矢印
		g.setColor(Color.BLACK);
		for (int row = 0; row < rowCount; row++) {
			Task task = project.getTaskAtRow(row);
			if (task.getEndDate() == null) {
				continue;
			}
			int x1 = CalendarUtil.subDate(task.getEndDate(), from) * cellSize.width;
			int y1 = row * cellSize.height + cellSize.height / 2;
			for (Task dstTask : task.getRestrictions()) {
				int dstRow = project.getRowByTask(dstTask);
				if (!dstTask.isVisible() || dstRow < 0 || dstTask.getStartDate() == null) {
					continue;
				}
				int x2 = CalendarUtil.subDate(dstTask.getStartDate(), from) * cellSize.width;
				int y2 = dstRow * cellSize.height + cellSize.height / 2;
				g.drawLine(x1, y1, x1 + 4, y1);
				g.drawLine(x1 + 4, y1, x1 + 4, y2);
				g.drawLine(x1 + 4, y2, x2, y2);
				g.fillPolygon(new int[] {x2, x2 - 5, x2 - 5}, new int[] {y2, y2 - 4, y2 + 4}, 3);
			}
		}
	}
}
