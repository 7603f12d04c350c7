/*
 * Mirror of the restriction-creation edit. The edit starts in the done state, so undo adds the
 * destination-row task back to the source-row task's restrictions and redo removes it again. Both
 * directions then call project.update() and fire a table change to refresh the view.
 */
package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;

/**
 * 制約解除操作を Undo 管理する Edit クラス
 */
public class RemoveRestrictioinEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	4876365331030618017L;

	//==============================================================================
	Project		project;
	int			srcRow;
	int			dstRow;

	//==============================================================================
	public RemoveRestrictioinEdit(Project project, int srcRow, int dstRow) {
		this.project = project;
		this.srcRow = srcRow;
		this.dstRow = dstRow;
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		// Tasks are looked up by row each time, so this depends on the task order matching the
		// order at the moment the edit was recorded.
		Task srcTask = project.getTaskAtRow(srcRow);
		Task dstTask = project.getTaskAtRow(dstRow);
		srcTask.getRestrictions().add(dstTask);
		project.update();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		Task srcTask = project.getTaskAtRow(srcRow);
		Task dstTask = project.getTaskAtRow(dstRow);
		srcTask.getRestrictions().remove(dstTask);
		project.update();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
	}
}
