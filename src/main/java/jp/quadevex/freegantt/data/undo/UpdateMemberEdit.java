/*
 * Undo record for replacing the member at a row with an edited version. The constructor captures
 * the current member object and a clone of the new one. undo puts the old object back at the row
 * with setMember, and redo puts the clone there. die clears every reference, including the
 * collected task indices.
 */
package jp.quadevex.freegantt.data.undo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;

/**
 * 作業者の変更操作を Undo 管理する Edit クラス
 */
public class UpdateMemberEdit extends AbstractUndoableEdit {
	//==============================================================================
	private static final long serialVersionUID =	7198504393015944291L;

	//==============================================================================
	Project		project;
	Member		newMember;
	Member		oldMember;
	int			row;
	List<Integer>	srcTasks = new ArrayList<Integer>();

	//==============================================================================
	public UpdateMemberEdit(Project project, Member newMember, int row) {
		this.project = project;
		this.newMember = newMember.clone();
		// This is read before the replacement, so the edit must be built while the row still holds
		// the old member.
		this.oldMember = project.getMembers().get(row);
		this.row = row;
		for (int i = 0; i < project.getTasks().size(); i++) {
			Task task = project.getTasks().get(i);
			// The comparison uses ==, so only tasks pointing at this exact Member instance are
			// recorded, by their index in the task list.
			if (task.getMember() == oldMember) {
				srcTasks.add(i);
			}
		}
	}

	//==============================================================================
	public void undo() throws CannotUndoException {
		super.undo();
		project.getController().setMember(oldMember, row);
	}

	//==============================================================================
	public void redo() throws CannotRedoException {
		super.redo();
		project.getController().setMember(newMember, row);
	}

	//==============================================================================
	public void die() {
		super.die();
		this.project = null;
		this.newMember = null;
		this.oldMember = null;
		this.srcTasks = null;
	}
}
