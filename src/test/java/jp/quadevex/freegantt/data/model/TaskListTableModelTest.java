/*
 * Drives the task table model the way a user types into cells. Editing the trailing blank row
 * creates a task and a new blank row, and values that do not parse leave the old value. A row with
 * a higher level above a task becomes a parent whose start is computed and not editable, and
 * folding it changes the rows shown.
 */
package jp.quadevex.freegantt.data.model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;

/**
 * タスク一覧での入力のテスト。
 */
public class TaskListTableModelTest {
	//==============================================================================
	@Test
	public void blankRowMakesTaskAndBadValuesAreIgnored() {
		Project project = new Project();
		Member bob = new Member();
		bob.setName("Bob");
		project.getMembers().add(bob);
		TaskListTableModel model = project.getTaskTableModel();
		// An empty project still shows one row: the blank row for new input.
		assertEquals(1, model.getRowCount());

		model.setValueAt("Phase", 0, TaskListTableModel.COLUMN_NAME);
		assertEquals(2, model.getRowCount());
		assertTrue(project.isModified());
		// Level 1 makes this task the parent of the level-0 task created below it.
		model.setValueAt("1", 0, TaskListTableModel.COLUMN_LEVEL);

		// Row 1 is now the blank row, so this edit creates the second task, fetched only
		// afterwards.
		model.setValueAt("2026/12/18", 1, TaskListTableModel.COLUMN_START);
		Task task = project.getTaskAtRow(1);
		model.setValueAt("3", 1, TaskListTableModel.COLUMN_PERIOD);
		model.setValueAt("Bob", 1, TaskListTableModel.COLUMN_MEMBER);
		assertSame(bob, task.getMember());
		// This project has no holidays, so the real period equals the three days entered.
		assertEquals(3, task.getRealPeriod());

		// Month 13 fails the non-lenient parse and "three" is not a number; both edits are
		// ignored, as the next asserts show.
		model.setValueAt("2026/13/01", 1, TaskListTableModel.COLUMN_START);
		model.setValueAt("three", 1, TaskListTableModel.COLUMN_PERIOD);
		assertEquals("2026/12/18", model.getValueAt(1, TaskListTableModel.COLUMN_START));
		assertEquals(3, model.getValueAt(1, TaskListTableModel.COLUMN_PERIOD));
		// A bad value typed into the blank row creates no task.
		model.setValueAt("bad", 2, TaskListTableModel.COLUMN_START);
		assertEquals(2, project.getTasks().size());

		// The parent's dates are computed from the task, and it folds.
		assertEquals("-", model.getValueAt(0, TaskListTableModel.COLUMN_FOLD));
		assertEquals("2026/12/18", model.getValueAt(0, TaskListTableModel.COLUMN_START));
		assertFalse(model.isCellEditable(0, TaskListTableModel.COLUMN_START));
		assertTrue(model.isCellEditable(1, TaskListTableModel.COLUMN_START));
		// Folding the parent hides its child, leaving the parent and the blank row.
		project.toggleTaskFold(0);
		assertEquals("+", model.getValueAt(0, TaskListTableModel.COLUMN_FOLD));
		assertEquals(2, model.getRowCount());
	}
}
