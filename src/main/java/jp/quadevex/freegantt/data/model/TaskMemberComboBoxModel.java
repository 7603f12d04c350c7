package jp.quadevex.freegantt.data.model;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;

/**
 * タスクの作業者の選択肢です。先頭の空の選択肢は作業者なしを表します。
 */
public class TaskMemberComboBoxModel extends AbstractListModel<String> implements ComboBoxModel<String> {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Project		project;
	Object		selectedItem;

	//==============================================================================
	public TaskMemberComboBoxModel(Project project) {
		this.project = project;
		// 作業者の変更に追従する。
		project.getMemberTableModel().addTableModelListener(e -> fireContentsChanged(this, 0, getSize()));
	}

	//==============================================================================
	public int getSize() {
		return project.getMembers().size() + 1;
	}

	//==============================================================================
	public String getElementAt(int index) {
		List<Member> members = project.getMembers();
		if (index <= 0 || index > members.size()) {
			return "";
		}
		return members.get(index - 1).getName();
	}

	//==============================================================================
	public Object getSelectedItem() {
		return selectedItem;
	}

	//==============================================================================
	public void setSelectedItem(Object item) {
		selectedItem = item;
		fireContentsChanged(this, -1, -1);
	}
}
