/*
 * Undo record for adding a member to the project's member list at a given row. The edit does not
 * perform the add itself: it starts in the done state, so the first call is undo, which removes
 * that row. Redo adds the stored member back at the same row through the project's controller. die
 * drops the references the edit holds.
 */
package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;

/**
 * 作業者の追加操作を Undo 管理する Edit クラス
 */
public class CreateMemberEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	7766452757716959928L;

	//==============================================================================
	Project		project;
	Member		newMember;
	int			row;

	//==============================================================================
	public CreateMemberEdit(Project project, Member newMember, int row) {
		this.project = project;
		this.newMember = newMember.clone();
		this.row = row;
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		// super.undo() runs first, so an edit that is dead or already undone throws before the
		// member list is touched.
		project.getController().removeMember(row);
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		project.getController().addMember(newMember, row);
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
		this.newMember = null;
	}
}
