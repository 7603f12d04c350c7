/*
 * Records one task's visibility change for Swing undo: the old flag is read at construction, so
 * the edit must be built before the change is applied; undo and redo pass the stored flag and
 * index to the project's controller.
 */
package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Project;

public class UpdateTaskVisibleEdit extends AbstractUndoableEdit{
	private static final long serialVersionUID = 2296955178955062184L;

	Project project;
	boolean oldVisible;
	boolean newVisible;
	int index;

	public UpdateTaskVisibleEdit(Project project, boolean newVisible, int index) {
		this.project = project;
		this.oldVisible = project.getTaskAtIndex(index).isVisible();
		this.newVisible = newVisible;
		this.index = index;
	}

	@Override
	public void undo() throws CannotUndoException {
		System.out.println("Undo " + this.getClass().toString());
		// super.undo() throws when undo is not allowed, so the controller is left untouched in
		// that case.
		super.undo();
		project.getController().setTaskVisible(oldVisible, index);
	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		project.getController().setTaskVisible(newVisible, index);
	}
	@Override
	public void die() {
		super.die();
		project = null;
	}

}
