/*
 * Builds project settings as three tabs: the project name and summary, a member table, and
 * holidays split into weekday checkboxes and a table of extra dates. Each control writes straight
 * into a model obtained from the Project as soon as the user acts, so nothing here waits for an
 * apply step.
 */
package jp.quadevex.freegantt.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import jp.quadevex.freegantt.data.Project;
import jp.quadevex.freegantt.data.model.HolidayTableModel;
import jp.quadevex.freegantt.data.model.MemberTableModel;

/**
 * プロジェクト設定のタブです：プロジェクト名と概要、作業者、休日。
 */
public class ConfigRootPane extends JTabbedPane {
	//==============================================================================
	private static final long serialVersionUID = 3177806505878361435L;

	//==============================================================================
	public ConfigRootPane(Project project) {
		super();

		// Project
		JTextField nameField = new JTextField(project.getName(), 30);
		JTextArea summaryArea = new JTextArea(project.getSummary(), 8, 30);
		// onChange forwards the full text on every insertion or removal, so the model's name
		// follows each keystroke.
		onChange(nameField, project.getProjectInfoModel()::setName);
		onChange(summaryArea, project.getProjectInfoModel()::setSummary);
		JPanel projectPane = new JPanel(new BorderLayout(4, 4));
		projectPane.add(labeled("Name", nameField), BorderLayout.NORTH);
		projectPane.add(labeled("Summary", new JScrollPane(summaryArea)), BorderLayout.CENTER);
		addTab("Project", projectPane);

		// Members
		MemberTableModel memberTableModel = project.getMemberTableModel();
		JTable memberTable = new JTable(memberTableModel);
		JTextField memberField = new JTextField(12);
		JButton addMemberButton = new JButton("Add");
		addMemberButton.addActionListener(e -> {
			// The text is trimmed before it is handed to the model, and the field is cleared
			// afterwards, ready for the next name.
			memberTableModel.addMember(memberField.getText().trim());
			memberField.setText("");
		});
		JButton removeMemberButton = new JButton("Remove");
		// getSelectedRow returns -1 when nothing is selected, and that value goes to removeMember
		// unchanged.
		removeMemberButton.addActionListener(e -> memberTableModel.removeMember(memberTable.getSelectedRow()));
		addTab("Members", tablePane(memberTable, memberField, addMemberButton, removeMemberButton));

		// Holidays
		HolidayTableModel holidayTableModel = project.getHolidayTableModel();
		JPanel fixedPane = new JPanel(new GridLayout(0, 1));
		fixedPane.setBorder(BorderFactory.createTitledBorder("Fixed holidays"));
		// The weekday array is indexed by the Calendar day constants, SUNDAY (1) through SATURDAY
		// (7), so the loop below can use week directly as the index.
		String[] weekdays = DateFormatSymbols.getInstance(Locale.ENGLISH).getWeekdays();
		for (int week = Calendar.SUNDAY; week <= Calendar.SATURDAY; week++) {
			// This per-iteration copy is needed because the lambda can only capture an effectively
			// final local, and week changes on each pass.
			int dayOfWeek = week;
			// Each box starts checked when the project's fixed holidays already contain that
			// Calendar day constant.
			JCheckBox checkBox = new JCheckBox(weekdays[week], project.getFixedHolidays().contains(week));
			checkBox.addActionListener(e -> holidayTableModel.setFixedHoliday(dayOfWeek, checkBox.isSelected()));
			fixedPane.add(checkBox);
		}
		JTable holidayTable = new JTable(holidayTableModel);
		// The field opens with the pattern text as a hint, but addHoliday receives whatever text
		// is in the field, unchanged.
		JTextField holidayField = new JTextField("yyyy/MM/dd", 10);
		JButton addHolidayButton = new JButton("Add");
		addHolidayButton.addActionListener(e -> holidayTableModel.addHoliday(holidayField.getText()));
		JButton removeHolidayButton = new JButton("Remove");
		removeHolidayButton.addActionListener(e -> holidayTableModel.removeHoliday(holidayTable.getSelectedRow()));
		JPanel additionalPane = tablePane(holidayTable, holidayField, addHolidayButton, removeHolidayButton);
		additionalPane.setBorder(BorderFactory.createTitledBorder("Additional holidays"));
		// The weekday boxes go on the left and the additional-date table on the right.
		addTab("Holidays", new ConfigSplitPane(ConfigSplitPane.HORIZONTAL_SPLIT, fixedPane, additionalPane));
	}

	//==============================================================================
	static JPanel labeled(String label, JComponent component) {
		JPanel pane = new JPanel(new BorderLayout(4, 4));
		pane.add(new JLabel(label), BorderLayout.NORTH);
		pane.add(component, BorderLayout.CENTER);
		return pane;
	}

	//==============================================================================
	static JPanel tablePane(JTable table, JTextField field, JButton addButton, JButton removeButton) {
		// The button row uses JPanel's default flow layout and sits below the scrolled table.
		JPanel buttons = new JPanel();
		buttons.add(field);
		buttons.add(addButton);
		buttons.add(removeButton);
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(new JScrollPane(table), BorderLayout.CENTER);
		pane.add(buttons, BorderLayout.SOUTH);
		return pane;
	}

	//==============================================================================
	static void onChange(JTextComponent text, Consumer<String> setter) {
		text.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				setter.accept(text.getText());
			}
			public void removeUpdate(DocumentEvent e) {
				setter.accept(text.getText());
			}
			// This is left empty because plain text documents report attribute changes here, not
			// text changes, so there is no new text to forward.
			public void changedUpdate(DocumentEvent e) {
			}
		});
	}
}
