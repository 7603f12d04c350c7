package jp.quadevex.freegantt.swing;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.model.TaskListTableModel;

/**
 * メインウィンドウです。左にタスクの一覧、右にガントチャートを表示します。
 */
public class Application extends JFrame {
	//==============================================================================
	private static final long serialVersionUID = 1L;

	//==============================================================================
	Project				project = new Project();
	JTable				taskTable;
	TaskLineRootPane	taskLineRootPane;

	//==============================================================================
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new Application().setVisible(true));
	}

	//==============================================================================
	public Application() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Dimension cellSize = project.getCellSize();
		TaskListTableModel taskTableModel = project.getTaskTableModel();

		taskLineRootPane = new TaskLineRootPane(this);

		taskTable = new JTable(taskTableModel);
		taskTable.setRowHeight(cellSize.height);
		taskTable.getTableHeader().setPreferredSize(new Dimension(0, taskLineRootPane.getTaskLinePane().getHeaderHeight()));
		taskTable.getColumnModel().getColumn(TaskListTableModel.COLUMN_FOLD).setMaxWidth(cellSize.width * 2);
		taskTable.getColumnModel().getColumn(TaskListTableModel.COLUMN_MEMBER).setCellEditor(new DefaultCellEditor(new TaskListMemberCellRenderer(project)));
		taskTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (taskTable.columnAtPoint(e.getPoint()) == TaskListTableModel.COLUMN_FOLD) {
					project.toggleTaskFold(taskTable.rowAtPoint(e.getPoint()));
					taskTableModel.fireTableChanged();
				}
			}
		});
		// The list has a horizontal scrollbar like the chart, so both show the same number of rows.
		JScrollPane taskScrollPane = new JScrollPane(taskTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		taskScrollPane.getViewport().addChangeListener(e -> taskLineRootPane.getDataViewport().setViewPosition(new Point(0, taskScrollPane.getViewport().getViewPosition().y)));
		taskTableModel.addTableModelListener(e -> taskLineRootPane.updateChartRange());

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, taskScrollPane, taskLineRootPane);
		splitPane.setDividerLocation(420);
		setContentPane(splitPane);
		setJMenuBar(createMenuBar());

		project.getProjectModifiedModel().addChangeListener(e -> updateTitle());
		updateTitle();
		setSize(1000, 600);

		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				taskLineRootPane.updateChartRange();
				taskLineRootPane.initializeViewportOffset();
			}
		});
	}

	//==============================================================================
	public Project getProject() {
		return project;
	}

	//==============================================================================
	void updateTitle() {
		setTitle(project.getName() + (project.isModified() ? " *" : ""));
	}

	//==============================================================================
	JMenuBar createMenuBar() {
		UndoManager undoManager = project.getUndoManager();

		JMenu editMenu = new JMenu("Edit");
		JMenuItem undoItem = editMenu.add("Undo");
		undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK));
		undoItem.addActionListener(e -> {
			if (undoManager.canUndo()) {
				undoManager.undo();
			}
		});
		JMenuItem redoItem = editMenu.add("Redo");
		redoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK));
		redoItem.addActionListener(e -> {
			if (undoManager.canRedo()) {
				undoManager.redo();
			}
		});
		editMenu.addSeparator();
		editMenu.add("Remove Task").addActionListener(e -> project.getController().removeTask(taskTable.getSelectedRow()));

		JMenu viewMenu = new JMenu("View");
		JCheckBoxMenuItem weekItem = new JCheckBoxMenuItem("Week");
		weekItem.setModel(project.getProjectViewModel());
		weekItem.addActionListener(e -> taskLineRootPane.getTaskLineHeaderPane().repaint());
		viewMenu.add(weekItem);

		JMenu projectMenu = new JMenu("Project");
		projectMenu.add("Settings\u2026").addActionListener(e -> {
			JDialog dialog = new JDialog(this, "Settings", true);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setContentPane(new ConfigRootPane(project));
			dialog.pack();
			dialog.setLocationRelativeTo(this);
			dialog.setVisible(true);
		});

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(editMenu);
		menuBar.add(viewMenu);
		menuBar.add(projectMenu);
		return menuBar;
	}
}
