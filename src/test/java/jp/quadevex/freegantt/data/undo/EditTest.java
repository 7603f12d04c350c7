/*
 * Runs user operations through the project's controller and table models, then steps the project's
 * UndoManager back and forth, checking that each edit restores tasks, members, holidays,
 * restrictions, visibility and the modified flag. setUp builds a fresh project per test with
 * weekend holidays and one member assigned to two tasks, and calls update so computed values exist
 * first. Invalid input such as a bad row index, an empty name or an impossible date must change
 * nothing, and the asserts show it records no undo step either.
 */
package jp.quadevex.freegantt.data.undo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;

import javax.swing.undo.UndoManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jp.quadevex.freegantt.data.Member;
import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.Task;
import jp.quadevex.freegantt.data.controller.ProjectController;
import jp.quadevex.freegantt.data.model.MemberTableModel;
import jp.quadevex.freegantt.util.CalendarUtil;

/**
 * 利用者の操作を、コントローラーとモデルから記録した Edit で Undo・Redo するテスト。
 */
public class EditTest {
	//==============================================================================
	Project				project;
	ProjectController	controller;
	UndoManager			undoManager;
	Task				first;
	Task				second;
	Member				alice;

	//==============================================================================
	@BeforeEach
	public void setUp() {
		project = new Project();
		// Both come from the project, so edits the controller records land in the manager the
		// tests undo.
		controller = project.getController();
		undoManager = project.getUndoManager();
		project.getFixedHolidays().add(Calendar.SATURDAY);
		project.getFixedHolidays().add(Calendar.SUNDAY);
		alice = new Member();
		alice.setName("Alice");
		project.getMembers().add(alice);
		// Monday to Friday, then the next Monday.
		first = task("first", "2026/12/14", 5);
		second = task("second", "2026/12/21", 3);
		first.setMember(alice);
		second.setMember(alice);
		project.update();
	}

	Task task(String name, String start, int period) {
		Task task = new Task();
		task.setName(name);
		task.setStartDate(CalendarUtil.parseDate(start));
		task.setPeriod(period);
		project.getTasks().add(task);
		return task;
	}

	//==============================================================================
	@Test
	public void restrictionChangesCriticalPathAndUndoes() {
		// Without a link first has slack and is off the critical path.
		assertFalse(first.isCliticalPath());

		// Links row 0 to row 1; only the weekend separates Friday's end from Monday's start, so
		// first has no slack.
		controller.toggleRestriction(0, 1);
		assertTrue(first.getRestrictions().contains(second));
		assertTrue(first.isCliticalPath());
		assertTrue(project.isModified());

		undoManager.undo();
		assertFalse(first.getRestrictions().contains(second));
		assertFalse(first.isCliticalPath());
		// Undoing back to the saved state also clears the modified flag.
		assertFalse(project.isModified());

		undoManager.redo();
		assertTrue(first.isCliticalPath());

		// A second toggle removes the link and is recorded as its own edit.
		controller.toggleRestriction(0, 1);
		assertFalse(first.isCliticalPath());
		undoManager.undo();
		assertTrue(first.isCliticalPath());
		undoManager.redo();
		assertFalse(first.isCliticalPath());

		// Same row or a row without a task: nothing is recorded.
		controller.toggleRestriction(1, 1);
		controller.toggleRestriction(0, 2);
		assertTrue(first.getRestrictions().isEmpty());
		// Since the two calls above recorded nothing, undo reverses the earlier removal and the
		// link is back.
		undoManager.undo();
		assertTrue(first.getRestrictions().contains(second));
	}

	//==============================================================================
	@Test
	public void removeTaskUndoesAndRedoes() {
		// Removing row 0 moves second up to row 0.
		controller.removeTask(0);
		assertEquals(1, project.getTasks().size());
		assertSame(second, project.getTaskAtRow(0));

		// Undo puts first back at its old row, not at the end.
		undoManager.undo();
		assertSame(first, project.getTaskAtRow(0));
		assertSame(second, project.getTaskAtRow(1));

		undoManager.redo();
		assertSame(second, project.getTaskAtRow(0));

		// A row past the end is ignored.
		controller.removeTask(5);
		assertEquals(1, project.getTasks().size());
	}

	//==============================================================================
	@Test
	public void membersRenameAddAndRemove() {
		MemberTableModel model = project.getMemberTableModel();
		// Both tasks must follow the rename; undo must give back the original member object with
		// its old name.
		model.setValueAt("Alicia", 0, 0);
		Member renamed = project.getMembers().get(0);
		assertEquals("Alicia", renamed.getName());
		assertSame(renamed, first.getMember());
		assertSame(renamed, second.getMember());

		undoManager.undo();
		assertSame(alice, project.getMembers().get(0));
		assertSame(alice, first.getMember());
		assertEquals("Alice", alice.getName());

		undoManager.redo();
		assertEquals("Alicia", first.getMember().getName());
		assertSame(project.getMembers().get(0), second.getMember());

		// An empty name adds nothing, so only Bob is added and undo removes just him.
		model.addMember("");
		model.addMember("Bob");
		assertEquals(2, project.getMembers().size());
		assertSame(project.getMembers().get(1), project.findFirstMemberByName("Bob"));
		undoManager.undo();
		assertNull(project.findFirstMemberByName("Bob"));
		undoManager.redo();
		assertNotNull(project.findFirstMemberByName("Bob"));

		// Index -1 is ignored; removing member 0 clears it from both tasks.
		model.removeMember(-1);
		model.removeMember(0);
		assertEquals(1, project.getMembers().size());
		assertNull(first.getMember());
		assertNull(second.getMember());
	}

	//==============================================================================
	@Test
	public void holidaysChangeRealPeriodAndUndo() {
		// Day 32 fails the non-lenient parse, so no holiday is added.
		project.getHolidayTableModel().addHoliday("2026/12/32");
		assertTrue(project.getAdditionalHolidays().isEmpty());

		// Wednesday, then the weekend: Monday to the next Monday.
		project.getHolidayTableModel().addHoliday("2026/12/16");
		assertEquals(8, first.getRealPeriod());
		// Saturday as a workday gives Mon, Tue, Thu, Fri and Sat 19, so the end is the 20th and
		// the real period 6.
		project.getHolidayTableModel().setFixedHoliday(Calendar.SATURDAY, false);
		assertEquals(6, first.getRealPeriod());
		project.getHolidayTableModel().setFixedHoliday(Calendar.SATURDAY, true);

		// Index 0 is the Wednesday added above; removing it restores the plain week of 5.
		project.getHolidayTableModel().removeHoliday(0);
		assertEquals(5, first.getRealPeriod());
		undoManager.undo();
		assertEquals(8, first.getRealPeriod());
		undoManager.redo();
		assertEquals(5, first.getRealPeriod());
	}

	//==============================================================================
	@Test
	public void taskVisibleEditUndoes() {
		// The edit is made and added by hand beside the setTaskVisible call that hides row 1, so
		// undo has a step to reverse.
		UpdateTaskVisibleEdit edit = new UpdateTaskVisibleEdit(project, false, 1);
		controller.setTaskVisible(false, 1);
		controller.addEdit(edit);
		assertEquals(1, project.getRowCount());

		undoManager.undo();
		assertEquals(2, project.getRowCount());
		undoManager.redo();
		assertEquals(1, project.getRowCount());
	}
}
