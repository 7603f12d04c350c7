package jp.quadevex.freegantt.data.model;

import javax.swing.table.AbstractTableModel;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.undo.CreateMemberEdit;
import jp.quadevex.freegantt.data.undo.UpdateMemberEdit;

/**
 * 作業者の一覧を表示・編集するテーブルモデルです。
 */
public class MemberTableModel extends AbstractTableModel {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Project project;

	//==============================================================================
	public MemberTableModel(Project project) {
		this.project = project;
	}

	//==============================================================================
	public void fireTableChanged() {
		fireTableDataChanged();
	}

	//==============================================================================
	public int getRowCount() {
		return project.getMembers().size();
	}

	//==============================================================================
	public int getColumnCount() {
		return 1;
	}

	//==============================================================================
	@Override
	public String getColumnName(int column) {
		return "Name";
	}

	//==============================================================================
	public Object getValueAt(int row, int column) {
		return project.getMembers().get(row).getName();
	}

	//==============================================================================
	@Override
	public boolean isCellEditable(int row, int column) {
		return true;
	}

	//==============================================================================
	/**
	 * 作業者の名前を変更し、その操作を Undo 管理に登録します。
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		Member member = project.getMembers().get(row).clone();
		member.setName(value.toString());
		UpdateMemberEdit edit = new UpdateMemberEdit(project, member, row);
		project.getController().setMember(member, row);
		project.getController().addEdit(edit);
	}

	//==============================================================================
	/**
	 * 指定した名前の作業者を末尾に追加し、その操作を Undo 管理に登録します。空の名前は無視します。
	 */
	public void addMember(String name) {
		if (name.isEmpty()) {
			return;
		}
		Member member = new Member();
		member.setName(name);
		int row = project.getMembers().size();
		CreateMemberEdit edit = new CreateMemberEdit(project, member, row);
		project.getController().addMember(member, row);
		project.getController().addEdit(edit);
	}

	//==============================================================================
	/**
	 * 指定した行の作業者を削除します。その作業者のタスクは作業者なしになります。行が無ければ無視します。
	 */
	public void removeMember(int row) {
		if (row < 0) {
			return;
		}
		project.getController().removeMember(row);
		project.getController().setModified(true);
	}
}
