package jp.quadevex.freegantt.data.undo;

import javax.swing.undo.UndoManager;

/**
 * プロジェクトの編集操作を Undo 管理するクラスです。
 */
public class StatefullUndoManager extends UndoManager {
	//==============================================================================
	private static final long serialVersionUID = 1L;
}
