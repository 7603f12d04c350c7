package jp.quadevex.freegantt.data.model;

import javax.swing.JToggleButton;

import jp.quadevex.freegantt.data.Project;

/**
 * 週表示の選択状態をプロジェクトのカレンダーモードとするボタンモデルです。
 */
public class ProjectViewModel extends JToggleButton.ToggleButtonModel {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Project project;

	//==============================================================================
	public ProjectViewModel(Project project) {
		this.project = project;
	}

	//==============================================================================
	@Override
	public void setSelected(boolean selected) {
		project.setCalendarMode(selected ? Project.CALENDAR_MODE_WEEK : Project.CALENDAR_MODE_DATE);
		super.setSelected(selected);
	}
}
