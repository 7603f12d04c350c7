package jp.quadevex.freegantt.data.model;

import java.util.Calendar;

import javax.swing.table.AbstractTableModel;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;
import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * 表示中のタスクの一覧と、新規タスク用の空行を表示・編集するテーブルモデルです。
 */
public class TaskListTableModel extends AbstractTableModel {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	public static final int COLUMN_FOLD = 0;
	public static final int COLUMN_NAME = 1;
	public static final int COLUMN_LEVEL = 2;
	public static final int COLUMN_MEMBER = 3;
	public static final int COLUMN_START = 4;
	public static final int COLUMN_PERIOD = 5;
	static final String[] COLUMN_NAMES = {"", "Name", "Level", "Member", "Start", "Period"};

	//==============================================================================
	Project project;

	//==============================================================================
	public TaskListTableModel(Project project) {
		this.project = project;
	}

	//==============================================================================
	public void fireTableChanged() {
		fireTableDataChanged();
	}

	//==============================================================================
	public int getRowCount() {
		return project.getRowCount() + 1;
	}

	//==============================================================================
	public int getColumnCount() {
		return COLUMN_NAMES.length;
	}

	//==============================================================================
	@Override
	public String getColumnName(int column) {
		return COLUMN_NAMES[column];
	}

	//==============================================================================
	public Object getValueAt(int row, int column) {
		Task task = project.getTaskAtRow(row);
		if (task == null) {
			return "";
		}
		switch (column) {
		case COLUMN_FOLD:
			if (!task.isParent()) {
				return "";
			}
			return task.isOpened() ? "-" : "+";
		case COLUMN_NAME:
			return task.getName();
		case COLUMN_LEVEL:
			return task.getLevel();
		case COLUMN_MEMBER:
			return task.getMember() == null ? "" : task.getMember().getName();
		case COLUMN_START:
			return task.getStartDate() == null ? "" : CalendarUtil.formatDate(task.getStartDate());
		default:
			return task.getPeriod() == null ? "" : task.getPeriod();
		}
	}

	//==============================================================================
	@Override
	public boolean isCellEditable(int row, int column) {
		if (column == COLUMN_FOLD) {
			return false;
		}
		Task task = project.getTaskAtRow(row);
		// 親タスクの開始日と工期は子タスクから計算する。
		return task == null || !task.isParent() || (column != COLUMN_START && column != COLUMN_PERIOD);
	}

	//==============================================================================
	/**
	 * 入力された値をタスクに設定します。空行への入力は、その行に新しいタスクを作ります。
	 * 読み取れない日付や数値は無視します。
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		Task task = project.getTaskAtRow(row);
		boolean newTask = task == null;
		if (newTask) {
			task = new Task();
		}
		String text = value == null ? "" : value.toString().trim();
		try {
			switch (column) {
			case COLUMN_NAME:
				task.setName(text);
				break;
			case COLUMN_LEVEL:
				task.setLevel(Integer.parseInt(text));
				break;
			case COLUMN_MEMBER:
				task.setMember(project.findFirstMemberByName(text));
				break;
			case COLUMN_START:
				Calendar startDate = CalendarUtil.parseDate(text);
				if (startDate == null) {
					return;
				}
				task.setStartDate(startDate);
				break;
			case COLUMN_PERIOD:
				task.setPeriod(Integer.parseInt(text));
				break;
			default:
				return;
			}
		} catch (NumberFormatException e) {
			return;
		}
		if (newTask) {
			project.getController().insertTaskAtRow(task, row);
		}
		project.update();
		fireTableChanged();
		project.getController().setModified(true);
	}
}
