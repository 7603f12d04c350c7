/*
 * Undo record for the project's modified flag. The constructor snapshots isModified() as the old
 * value, so it has to be built before the flag is changed. undo restores that value and redo
 * applies the new one through the controller.
 */
package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Project;

/**
 * プロジェクト更新状態操作を Undo 管理する Edit クラス
 */
public class UpdateModifiedEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	-7704330688788830540L;

	//==============================================================================
	Project		project;
	boolean		oldFlag;
	boolean		newFlag;

	//==============================================================================
	public UpdateModifiedEdit(Project project, boolean newFlag) {
		this.project = project;
		// Example: if the project is unmodified and newFlag is true, undo sets false and redo sets
		// true; if both values are equal, both directions set the same value.
		this.oldFlag = project.isModified();
		this.newFlag = newFlag;
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		project.getController().setModified(oldFlag);
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		project.getController().setModified(newFlag);
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
	}
}
