package jp.quadevex.freegantt.data.controller;

import java.util.Calendar;
import java.util.List;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;
import jp.quadevex.freegantt.data.undo.CreateRestrictionEdit;
import jp.quadevex.freegantt.data.undo.RemoveRestrictioinEdit;
import jp.quadevex.freegantt.data.undo.RemoveTaskEdit;
import jp.quadevex.freegantt.data.undo.UpdateModifiedEdit;

/**
 * プロジェクトを変更し、それを表示するモデルに通知するクラスです。
 */
public class ProjectController {
	//==============================================================================
	Project		project;

	//==============================================================================
	public ProjectController(Project project) {
		this.project = project;
	}

	//==============================================================================
	/**
	 * ユーザーの操作を、更新状態の変更とまとめて Undo 管理に登録し、プロジェクトを更新状態にします。
	 * @param edit 実行済みの操作。
	 */
	public void addEdit(UndoableEdit edit) {
		CompoundEdit compoundEdit = new CompoundEdit();
		compoundEdit.addEdit(edit);
		compoundEdit.addEdit(new UpdateModifiedEdit(project, true));
		compoundEdit.end();
		project.getUndoManager().addEdit(compoundEdit);
		setModified(true);
	}

	//==============================================================================
	public void setModified(boolean modified) {
		project.setModified(modified);
		project.getProjectModifiedModel().fireStateChanged();
	}

	//==============================================================================
	public void removeMember(int row) {
		project.removeMember(row);
	}

	//==============================================================================
	public void addMember(Member member, int row) {
		project.getMembers().add(row, member);
		project.getMemberTableModel().fireTableChanged();
	}

	//==============================================================================
	public void setMember(Member member, int row) {
		Member oldMember = project.getMembers().set(row, member);
		for (Task task : project.getTasks()) {
			if (task.getMember() == oldMember) {
				task.setMember(member);
			}
		}
		project.getMemberTableModel().fireTableChanged();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void addAdditionalHoliday(Calendar calendar, int row) {
		project.getAdditionalHolidays().add(row, calendar);
		project.update();
		project.getHolidayTableModel().fireTableChanged();
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	public void removeAdditionalHoliday(int row) {
		project.removeAdditionalHoliday(row);
	}

	//==============================================================================
	public void insertTaskAtRow(Task task, int row) {
		List<Task> tasks = project.getTasks();
		int index = project.getIndexFromRow(row);
		if (index < 0 || index > tasks.size()) {
			index = tasks.size();
		}
		tasks.add(index, task);
	}

	//==============================================================================
	public void removeRow(int row) {
		Task task = project.getTaskAtRow(row);
		if (task != null) {
			project.getTasks().remove(project.getIndexByTask(task));
		}
	}

	//==============================================================================
	/**
	 * 指定した行のタスクを削除し、その操作を Undo 管理に登録します。タスクの無い行は無視します。
	 */
	public void removeTask(int row) {
		if (project.getTaskAtRow(row) == null) {
			return;
		}
		RemoveTaskEdit edit = new RemoveTaskEdit(project, row);
		removeRow(row);
		project.update();
		project.getTaskTableModel().fireTableChanged();
		addEdit(edit);
	}

	//==============================================================================
	public void setTaskVisible(boolean visible, int index) {
		project.getTaskAtIndex(index).setVisible(visible);
		project.getTaskTableModel().fireTableChanged();
	}

	//==============================================================================
	/**
	 * 行srcRowのタスクから行dstRowのタスクへの制約を、無ければ作成し、あれば解除します。
	 * 同じ行やタスクの無い行の指定は無視します。
	 */
	public void toggleRestriction(int srcRow, int dstRow) {
		Task srcTask = project.getTaskAtRow(srcRow);
		Task dstTask = project.getTaskAtRow(dstRow);
		if (srcTask == null || dstTask == null || srcTask == dstTask) {
			return;
		}
		UndoableEdit edit;
		if (srcTask.getRestrictions().contains(dstTask)) {
			edit = new RemoveRestrictioinEdit(project, srcRow, dstRow);
			srcTask.getRestrictions().remove(dstTask);
		} else {
			edit = new CreateRestrictionEdit(project, srcRow, dstRow);
			srcTask.getRestrictions().add(dstTask);
		}
		project.update();
		project.getTaskTableModel().fireTableChanged();
		addEdit(edit);
	}
}
