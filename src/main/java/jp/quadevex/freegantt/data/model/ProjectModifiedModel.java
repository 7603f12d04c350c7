package jp.quadevex.freegantt.data.model;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import jp.quadevex.freegantt.data.Project;

/**
 * プロジェクトの更新状態の変化を通知するモデルです。
 */
public class ProjectModifiedModel {
	//==============================================================================
	Project				project;
	EventListenerList	listenerList = new EventListenerList();

	//==============================================================================
	public ProjectModifiedModel(Project project) {
		this.project = project;
	}

	//==============================================================================
	public void addChangeListener(ChangeListener listener) {
		listenerList.add(ChangeListener.class, listener);
	}

	//==============================================================================
	public void fireStateChanged() {
		ChangeEvent event = new ChangeEvent(project);
		for (ChangeListener listener : listenerList.getListeners(ChangeListener.class)) {
			listener.stateChanged(event);
		}
	}
}
