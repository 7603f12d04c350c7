package jp.quadevex.freegantt.data.model;

import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.undo.RemoveAdditionalHolidayEdit;
import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * 追加休日の一覧を表示し、定休日と追加休日を変更するテーブルモデルです。
 */
public class HolidayTableModel extends AbstractTableModel {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Project project;

	//==============================================================================
	public HolidayTableModel(Project project) {
		this.project = project;
	}

	//==============================================================================
	public void fireTableChanged() {
		fireTableDataChanged();
	}

	//==============================================================================
	public int getRowCount() {
		return project.getAdditionalHolidays().size();
	}

	//==============================================================================
	public int getColumnCount() {
		return 1;
	}

	//==============================================================================
	@Override
	public String getColumnName(int column) {
		return "Date";
	}

	//==============================================================================
	public Object getValueAt(int row, int column) {
		return CalendarUtil.formatDate(project.getAdditionalHolidays().get(row));
	}

	//==============================================================================
	/**
	 * 曜日を定休日にする、または定休日から外します。
	 * @param week Calendar.DAY_OF_WEEK の値。
	 */
	public void setFixedHoliday(int week, boolean holiday) {
		List<Integer> fixedHolidays = project.getFixedHolidays();
		fixedHolidays.remove(Integer.valueOf(week));
		if (holiday) {
			fixedHolidays.add(week);
		}
		project.update();
		project.getTaskTableModel().fireTableChanged();
		project.getController().setModified(true);
	}

	//==============================================================================
	/**
	 * yyyy/MM/dd形式の日付を追加休日の末尾に追加します。読み取れない日付は無視します。
	 */
	public void addHoliday(String text) {
		Calendar calendar = CalendarUtil.parseDate(text);
		if (calendar == null) {
			return;
		}
		project.getController().addAdditionalHoliday(calendar, project.getAdditionalHolidays().size());
		project.getController().setModified(true);
	}

	//==============================================================================
	/**
	 * 指定した行の追加休日を削除し、その操作を Undo 管理に登録します。行が無ければ無視します。
	 */
	public void removeHoliday(int row) {
		if (row < 0) {
			return;
		}
		RemoveAdditionalHolidayEdit edit = new RemoveAdditionalHolidayEdit(project, row);
		project.getController().removeAdditionalHoliday(row);
		project.getController().addEdit(edit);
	}
}
