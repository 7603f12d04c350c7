package jp.quadevex.freegantt.data.model;

import jp.quadevex.freegantt.data.Project;

/**
 * プロジェクト名と概要を編集するモデルです。変更はプロジェクトを更新状態にします。
 */
public class ProjectInfoModel {
	//==============================================================================
	Project project;

	//==============================================================================
	public ProjectInfoModel(Project project) {
		this.project = project;
	}

	//==============================================================================
	public void setName(String name) {
		project.setName(name);
		project.getController().setModified(true);
	}

	//==============================================================================
	public void setSummary(String summary) {
		project.setSummary(summary);
		project.getController().setModified(true);
	}
}
