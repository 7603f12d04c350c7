/*
 * Undo record for a restriction from one task to another, where both tasks are identified by their
 * row positions rather than by Task references. undo looks up both tasks by row and removes the
 * destination task from the source task's restriction collection; redo adds it back. Each
 * direction then calls project.update() and fires a table change so the task table redraws.
 */
package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;

/**
 * 制約作成操作を Undo 管理する Edit クラス
 */
public class CreateRestrictionEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	-8271123013131982024L;

	//==============================================================================
	Project		project;
	/**
	 * Rows are resolved again on every undo and redo, so those rows must hold the same tasks as
	 * when the edit was recorded; otherwise a different pair of tasks is linked or unlinked.
	 */
	int			srcRow;
	int			dstRow;

	//==============================================================================
	public CreateRestrictionEdit(Project project, int srcRow, int dstRow) {
		this.project = project;
		this.srcRow = srcRow;
		this.dstRow = dstRow;
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		Task srcTask = project.getTaskAtRow(srcRow);
		Task dstTask = project.getTaskAtRow(dstRow);
		srcTask.getRestrictions().remove(dstTask);
		project.update();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		Task srcTask = project.getTaskAtRow(srcRow);
		Task dstTask = project.getTaskAtRow(dstRow);
		srcTask.getRestrictions().add(dstTask);
		project.update();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
	}
}
