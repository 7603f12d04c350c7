/*
 * Undo record for deleting the task at a row. The constructor captures the Task object at that
 * row, so it must run before the task is removed. undo inserts that same object back at its row
 * and redo removes the row again; each then updates the project and fires a table change.
 */
package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;

/**
 * タスク削除操作を Undo 管理する Edit クラス
 */
public class RemoveTaskEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	1787178891038164920L;

	//==============================================================================
	Project		project;
	int			row;
	Task		oldTask;

	//==============================================================================
	public RemoveTaskEdit(Project project, int row) {
		this.project = project;
		this.row = row;
		// The reference itself is kept, not a copy, so undo restores the Task object in whatever
		// state it has at that time.
		oldTask = project.getTaskAtRow(row);
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		project.getController().insertTaskAtRow(oldTask, row);
		project.update();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		project.getController().removeRow(row);
		project.update();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
		this.oldTask = null;
	}
}
