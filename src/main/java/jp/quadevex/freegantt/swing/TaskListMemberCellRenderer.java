/*
 * Combo box whose model is taken from the project's getTaskMemberComboBoxModel when it is built.
 * It keeps the Project reference and adds no other behavior.
 */
package jp.quadevex.freegantt.swing;

import javax.swing.JComboBox;

import jp.quadevex.freegantt.data.Project;

public class TaskListMemberCellRenderer extends JComboBox {
	//==============================================================================
	private static final long serialVersionUID = 6993959641423957953L;

	//==============================================================================
	Project project;

	//==============================================================================
	public TaskListMemberCellRenderer(Project project) {
		this.project = project;
		this.setModel(project.getTaskMemberComboBoxModel());
	}
}
