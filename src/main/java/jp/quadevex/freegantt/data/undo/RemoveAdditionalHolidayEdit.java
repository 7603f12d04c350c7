/*
 * Undo record for removing an additional holiday at a row. The constructor reads the holiday at
 * that row, so it has to run before the removal happens. undo re-inserts that date at the same row
 * and redo removes the row again, both through the project controller.
 */
package jp.quadevex.freegantt.data.undo;

import java.util.Calendar;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Project;

/**
 * 追加休日の削除操作を Undo 管理する Edit クラス
 */
public class RemoveAdditionalHolidayEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	-4680421507513488869L;

	//==============================================================================
	Project		project;
	Calendar	oldCalendar;
	int			row;

	//==============================================================================
	public RemoveAdditionalHolidayEdit(Project project, int row) {
		this.project = project;
		this.row = row;
		// A clone is kept, so the saved date stays as it was even if the Calendar in the list is
		// later changed in place.
		this.oldCalendar = (Calendar)project.getAdditionalHolidays().get(row).clone();
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		project.getController().addAdditionalHoliday(oldCalendar, row);
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		project.getController().removeAdditionalHoliday(row);
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
		this.oldCalendar = null;
	}
}
