/*
 * Holds one Gantt project's tasks, members, holidays and display and print settings, together with
 * the controller, undo manager and Swing models built over it, and derives schedule values from
 * that data. Tasks live in one flat list in display order. A task's children are the tasks right
 * after it with a lower level, so level 0 tasks are leaves. update() stretches leaf periods over
 * holidays, then takes each parent's range from its children, then refreshes maxLevel,
 * critical-path flags and fold visibility in that order. Row methods map visible sheet rows to
 * list indexes, skipping tasks hidden by folding.
 */
package jp.quadevex.freegantt.data;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.undo.UndoManager;

import jp.quadevex.freegantt.data.controller.ProjectController;
import jp.quadevex.freegantt.data.model.HolidayTableModel;
import jp.quadevex.freegantt.data.model.MemberTableModel;
import jp.quadevex.freegantt.data.model.ProjectInfoModel;
import jp.quadevex.freegantt.data.model.ProjectModifiedModel;
import jp.quadevex.freegantt.data.model.ProjectViewModel;
import jp.quadevex.freegantt.data.model.TaskListTableModel;
import jp.quadevex.freegantt.data.model.TaskMemberComboBoxModel;
import jp.quadevex.freegantt.data.undo.StatefullUndoManager;
import jp.quadevex.freegantt.util.CalendarUtil;

public class Project {

	/**
	 * Values for calendarMode; isCalendarModeDate is true only for the first, and any other value
	 * reads as not date mode.
	 */
	public static final int CALENDAR_MODE_DATE = 0;
	public static final int CALENDAR_MODE_WEEK = 1;
	
	String filename;
	String name = "";
	String summary = "";
	
	List<Member> members = new ArrayList<Member>();
	List<Task> tasks = new ArrayList<Task>();
	
	/**
	 * Weekday numbers in the form Calendar.DAY_OF_WEEK returns them (SUNDAY is 1, SATURDAY is 7);
	 * isHoliday matches a date's weekday against this list.
	 */
	List<Integer> fixedHolidays = new ArrayList<Integer>();
	/**
	 * Specific extra holidays, matched through CalendarUtil.dateEquals rather than by object
	 * identity.
	 */
	List<Calendar> additionalHolidays = new ArrayList<Calendar>();

	Dimension cellSize = new Dimension(14, 16);
	int calendarMode = CALENDAR_MODE_DATE;
	View view = new View();
	Print print = new Print();
	/**
	 * Highest task level, set only by update(); getParentTask treats a task at this level as
	 * having no parent, so it reads 0 until update() has run.
	 */
	int maxLevel;
	/**
	 * Both chart range ends stay null until updateChartRange() sets them.
	 */
	Calendar chartFromDate;
	Calendar chartToDate;
	/**
	 * Stays at Long.MAX_VALUE until setFileLastModified gives it a value.
	 */
	long fileLastModified = Long.MAX_VALUE;
	boolean modified = false;
	
	//
	// Controller/Model

	protected ProjectController controller;
	/**
	 * Each call to updateTableModel puts a new StatefullUndoManager here.
	 */
	protected UndoManager undoManager;

	protected TaskListTableModel taskTableModel;
	protected MemberTableModel memberTableModel;
	protected HolidayTableModel holidayTableModel;
	protected TaskMemberComboBoxModel taskMemberComboBoxModel;
	protected ProjectInfoModel projectInfoModel;
	protected ProjectViewModel projectViewModel;
	protected ProjectModifiedModel projectModifiedModel;
	
	//
	// Acsessor
	
	public ProjectModifiedModel getProjectModifiedModel() {
		return projectModifiedModel;
	}
	public boolean isModified() {
		return modified;
	}
	public void setModified(boolean modified) {
		this.modified = modified;
	}
	public ProjectViewModel getProjectViewModel() {
		return projectViewModel;
	}
	public ProjectInfoModel getProjectInfoModel() {
		return projectInfoModel;
	}
	
	public ProjectController getController() {
		return controller;
	}
	public UndoManager getUndoManager() {
		return undoManager;
	}
	public long getFileLastModified() {
		return fileLastModified;
	}
	public void setFileLastModified(long fileLastModified) {
		this.fileLastModified = fileLastModified;
	}
	
	public void setCalendarMode(int mode) {
		calendarMode = mode;
	}
	public int getCalendarMode() {
		return calendarMode;
	}
	public boolean isCalendarModeDate() {
		if (calendarMode == CALENDAR_MODE_DATE) {
			return true;
		}
		return false;
	}
	
	public Print getPrint() {
		return print;
	}
	public void setPrint(Print print) {
		this.print = print;
	}
	public View getView() {
		return view;
	}
	public void setView(View view) {
		this.view = view;
	}
	public Dimension getCellSize() {
		return cellSize;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public List<Member> getMembers() {
		return members;
	}
	public void setMembers(List<Member> members) {
		this.members = members;
	}
	public List<Task> getTasks() {
		return tasks;
	}
	public void setTasks(List<Task> tasks) {
		this.tasks = tasks;
	}
	public List<Integer> getFixedHolidays() {
		return fixedHolidays;
	}
	public void setFixedHolidays(List<Integer> fixedHolidays) {
		this.fixedHolidays = fixedHolidays;
	}
	public List<Calendar> getAdditionalHolidays() {
		return additionalHolidays;
	}
	public void setAdditionalHolidays(List<Calendar> additionalHolidays) {
		this.additionalHolidays = additionalHolidays;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
	
	public TaskListTableModel getTaskTableModel() {
		return taskTableModel;
	}
	
	public MemberTableModel getMemberTableModel() {
		return memberTableModel;
	}
	
	public HolidayTableModel getHolidayTableModel() {
		return holidayTableModel;
	}
	
	public TaskMemberComboBoxModel getTaskMemberComboBoxModel() {
		return taskMemberComboBoxModel;
	}
	public Calendar getChartRangeFromDate() {
		return chartFromDate;
	}
	public Calendar getChartRangeToDate() {
		return chartToDate;
	}
	
	public Project() {
		// モデルを初期化。
		updateTableModel();
	}
	
	/**
	 * プロジェクトオブジェクトに対するコンポーネントを新規インスタンスにします。
	 */
	public void updateTableModel() {
		// Runs from the constructor after the field initializers, so the lists these models are
		// built over already exist; each call replaces every model with a new instance bound to
		// this project.
		controller = new ProjectController(this);
		undoManager = new StatefullUndoManager();
		taskTableModel = new TaskListTableModel(this);
		memberTableModel = new MemberTableModel(this);
		holidayTableModel = new HolidayTableModel(this);
		taskMemberComboBoxModel = new TaskMemberComboBoxModel(this);
		projectInfoModel = new ProjectInfoModel(this);
		projectViewModel = new ProjectViewModel(this);
		projectModifiedModel = new ProjectModifiedModel(this);
	}

	/**
	 * 指定した日が定休日または追加休日に合致するかどうか調べます。
	 * @param calendar 日付。
	 * @return boolean 休日ならばtrue。休日でなければfalse。
	 */
	public boolean isHoliday(Calendar calendar) {
		// DAY_OF_WEEK uses the same 1 to 7 encoding that fixedHolidays stores, and autoboxing lets
		// contains compare the int with the list's Integers.
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		if (fixedHolidays.contains(week)) {
			return true;
		}
		return isAdditionalHoliday(calendar);
	}
	
	/**
	 * 指定した日が追加休日のリストに存在するかどうか調べます。
	 * @param calendar 日付。
	 * @return boolean 休日ならばtrue。休日でなければfalse。
	 */
	public boolean isAdditionalHoliday(Calendar calendar) {
		for (Calendar holiday : additionalHolidays) {
			if (CalendarUtil.dateEquals(calendar, holiday)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * タスクの計算上の各情報を再計算します。
	 * このメソッドはモデルを更新します。
	 */
	public void update() {
		
		// タスクをコピーしてからレベル順にソートする。
		List<Task> sortedTasks = new ArrayList<Task>(tasks);
		// Ascending level puts leaves first, so each parent is recalculated after the children
		// whose values it reads. Sorting a copy keeps the display order in tasks intact.
		Collections.sort(sortedTasks, new Comparator<Task>() {
			public int compare(Task lhs, Task rhs) {
				if (lhs == null || rhs == null) {
					//ないはずなのでとりあえず
					return -1;
				}
				if (lhs.getLevel() == rhs.getLevel()) {
					return 0;
				} else {
					return lhs.getLevel() > rhs.getLevel() ? 1 : -1;
				}
			}
		});

		// 先にタスクの開始日・工期を更新。
		for (Task task : sortedTasks) {
			// Only one of these two calls does work for a given task, depending on isParent.
			updateChildrenPeriod(task);
			updateParentPeriod(task);
		}

		//最上位レベルを最大レベルに
		maxLevel = 0;
		// The sorted list's last element has the highest level; with no tasks maxLevel stays 0.
		// This must run before updateAllVisibility, which relies on maxLevel through
		// getParentTask.
		if (!sortedTasks.isEmpty()) {
			maxLevel = sortedTasks.get(sortedTasks.size() - 1).getLevel();
		}
		
		// Runs after the periods are updated, since tracing compares the tasks' end dates.
		updateCliticalPath();
		
		// 開閉を考慮したタスクの表示・非表示を実行。
		updateAllVisibility();
	}
	
	/**
	 * 指定したタスクが親タスクでなければ、休日を考慮した実工期の再計算をします。
	 * このメソッドはモデルを更新します。
	 * @param task 計算するタスク。
	 */
	public void updateChildrenPeriod(Task task) {
		
        if (task.isParent()) {
        	//自分が親なので自分は計算しない
        	return;
        }
        if (task.getStartDate() == null) {
        	//開始日が規定されていないので計算しない
        	return;
        }
        // A missing period is stored back as 0, which gives a real period of 0.
        if (task.getPeriod() == null) {
        	task.setPeriod(0);
        }
    	int leftPeriod = task.getPeriod();
    	int realPeriod = 0;
    	Calendar now = (Calendar)(task.getStartDate().clone());
    	
    	// Counts calendar days until the period's working days are used up, stopping after 365
    	// days at most. Example: period 3 from a Friday, with Saturday and Sunday as fixed
    	// holidays, counts Fri, Sat, Sun, Mon and Tue, so realPeriod is 5.
    	for (int i = 0; i < 365; i++) {
    		if (leftPeriod <= 0) {
    			break;
    		}
    		// A holiday still adds a calendar day to realPeriod but uses up no working day.
    		if (isHoliday(now) == false) {
    			leftPeriod--;
    		}
    		realPeriod++;
    		now.add(Calendar.DATE, 1);
    	}
    	task.setRealPeriod(realPeriod);
	}
	
	/**
	 * 指定したタスクの子タスクを取得します。
	 * @param targetTask 対象のタスク。
	 * @return 子タスクのリスト。
	 */
	private List<Task> getChildTasks(Task targetTask) {
		
		List<Task> childTasks = new ArrayList<Task>();
		
		// Level 0 tasks are leaves and never have children.
		if (targetTask.getLevel() == 0) {
			return childTasks;
		}
		
		boolean found = false;
		// Children are the run of tasks right after targetTask with a lower level. The first task
		// at the same or a higher level ends the run, so grandchildren are included.
		for (Task task : tasks) {
			if (targetTask == task) {
				found = true;
				continue;
			}
			if (found == false) {
				continue;
			}
			if (task.getLevel() >= targetTask.getLevel()) {
				break;
			}
			childTasks.add(task);
		}
		return childTasks;
	}

	/**
	 * 指定したタスクの親タスクを探索します。
	 * @param targetTask 計算するタスク。
	 */
	private Task getParentTask(Task targetTask) {
		// A task at maxLevel has no parent. Any other task's parent is the last earlier task in
		// the list with a higher level. Example: levels [2, 1, 0] give the level 0 task the level
		// 1 task as its parent.
		if (targetTask.getLevel() == maxLevel) {
			return null;
		}
		Task parentTask = null;
		for (Task task : tasks) {
			// 1番近い親タスクを探す。
			if (task == targetTask) {
				break;
			}
			if (task.getLevel() > targetTask.getLevel()) {
				parentTask = task;
			}
		}
		return parentTask;
	}
	
	/**
	 * 指定したタスクの親タスクであれば、日程の再計算をします。
	 * このメソッドはモデルを更新します。
	 * @param task 計算するタスク。
	 */
	public void updateParentPeriod(Task task) {

		if (!task.isParent()) {
        	//自分が非親なので自分は計算しない
        	return;
		}
		
		// Cleared first, so a parent with no dated children is left with a null start and null
		// periods.
		task.setStartDate(null);
		task.setPeriod(null);
		task.setRealPeriod(null);
		
		long from = Long.MAX_VALUE;
		long to = Long.MIN_VALUE;
		long childFrom;
		long childTo;
		
		// 下位レベルのタスクを網羅。
		List<Task> children = getChildTasks(task);
		for (Task child : children) {
			if (child.getStartDate() == null) {
				continue;
			}
			childFrom = child.getStartDate().getTimeInMillis();
			if (childFrom < from) {
				from = childFrom;
			}
			if (childFrom > to) {
				to = childFrom;
			}
			
			if (child.getRealPeriod() == null) {
				continue;
			}
			// A child's end is its start plus realPeriod whole days of 86,400,000 ms, and both the
			// start and the end can widen the range.
			childTo = childFrom + child.getRealPeriod() * 86400000L;
			if (childTo < from) {
				from = childTo;
			}
			if (childTo > to) {
				to = childTo;
			}
		}
		
		// to stays below from only when no child had a start date.
		if (to < from) {
			return;
		}

		// The parent spans from the earliest child start to the latest child end, in whole days
		// with any remainder dropped. Example: a child from day 0 lasting 2 days and another from
		// day 1 lasting 3 days give a start of day 0 and period 4, with the same value stored as
		// the real period.
		Calendar startDate = Calendar.getInstance();
		startDate.setTimeInMillis(from);
		task.setStartDate(startDate);
		
		//日にち（１日＝１）
		task.setPeriod((int) ((to - from) / 86400000L));
		task.setRealPeriod((int) ((to - from) / 86400000L));
	}
	
	/**
	 * Keeps list order and drops tasks whose visible flag is off.
	 */
	public List<Task> getVisibleTasks() {
		List<Task> visibleTasks = new ArrayList<Task>();
		for (Task task : tasks) {
			if (task.isVisible()) {
				visibleTasks.add(task);
			}
		}
		return visibleTasks;
	}
	
	public Task getTaskAtIndex(int index) {
		// An index outside the list gives null rather than an exception.
		if (index < 0 || tasks.size() <= index) {
			return null;
		}
		return tasks.get(index);
	}
	
	public Task getTaskAtRow(int row) {
		if (row < 0) {
			return null;
		}
		// A row past the last visible task maps to an index at or beyond the list size, which the
		// next check turns into null.
		int index = getIndexFromRow(row);
		if (index < 0 || index >= tasks.size()) {
			return null;
		}
		return getTaskAtIndex(index);
	}
	
	public int getIndexFromRow(int row) {
		if (row < 0) {
			return -1;
		}
		int index = 0;
		// 最初の表示行を0行目とするため-1から開始する。
		int rowCount = -1;
		// An index past the end gets null from getTaskAtIndex and still counts as a row, so the
		// loop always ends. Example: with A visible, B hidden and C visible, row 1 skips B and
		// returns index 2.
		while (rowCount <= row) {
			Task task = getTaskAtIndex(index);
			if (task == null || task.isVisible()) {
				rowCount++;
			}
			if (rowCount == row) {
				return index;
			}
			index++;
		}
		return -1;
	}
	
	public int getRowByTask(Task targetTask) {
		if (targetTask == null) {
			return -1;
		}
		// A hidden task gets the row number of the nearest visible task before it, or -1 when
		// there is none.
		int rowCount = -1;
		for (int index = 0; index < tasks.size(); index++) {
			Task task = getTaskAtIndex(index);
			if (task == null || task.isVisible()) {
				rowCount++;
			}
			if (task == targetTask) {
				return rowCount;
			}
		}
		return -1;
	}
	
	public int getIndexByTask(Task targetTask) {
		// Matches by identity, not equals.
		for (int index = 0; index < tasks.size(); index++) {
			Task task = getTaskAtIndex(index);
			if (task == targetTask) {
				return index;
			}
		}
		return -1;
	}

	public Calendar getFirstDate() {
		Calendar firstDate = Calendar.getInstance();
		boolean found = false;
		// Starting at the largest time lets the first dated task replace it. The result is a
		// clone, so callers may change it without moving the task.
		firstDate.setTimeInMillis(Long.MAX_VALUE);
		for (Task task : tasks) {
			if (task.getStartDate() == null) {
				continue;
			}
			if (firstDate.getTimeInMillis() > task.getStartDate().getTimeInMillis()) {
				found = true;
				firstDate = (Calendar)task.getStartDate().clone();
			}
		}
		if (found == false) {
			return null;
		}
		return firstDate;
	}
	
	/**
	 * 全工期を取得します。
	 * @return int 全工期（日）。
	 */
	public int getWholePeriod() {
		// The span runs from the earliest start to the latest end date among the tasks. It is 0
		// when no task has a start date or none has an end date.
		Calendar firstDate = getFirstDate();
		Calendar lastDate = Calendar.getInstance();
		boolean found = false;
		lastDate.setTimeInMillis(Long.MIN_VALUE);
		if (firstDate == null) {
			return 0;
		}
		for (Task task : tasks) {
			Calendar endDate = task.getEndDate();
			if (endDate == null) {
				continue;
			}
			if (lastDate.getTimeInMillis() < endDate.getTimeInMillis()) {
				found = true;
				lastDate = endDate;
			}
		}
		if (found == false) {
			return 0;
		}
		// The day count comes from CalendarUtil.subDate, from firstDate to lastDate.
		return CalendarUtil.subDate(lastDate, firstDate);
	}
	
	/**
	 * プロジェクトシートの表示上の行数を取得します。タスクの開閉により
	 * 非表示となっているタスクは数えません。
	 * @return int 表示上の行数。
	 */
	public int getRowCount() {
		int rowCount = 0;
		for (int index = 0; index < tasks.size(); index++) {
			Task task = getTaskAtIndex(index);
			// Null entries count as visible, matching getIndexFromRow and getRowByTask.
			if (task == null || task.isVisible()) {
				rowCount++;
			}
		}
		return rowCount;
	}
	
	//
	// マスタに対する処理を実行します。
	
	public void removeMember(int index) {
		// Only indexes at or past the end of the list are ignored here.
		if (index >= members.size()) {
			return;
		}
		Member member = members.get(index);
		// Tasks assigned this exact Member object lose their assignment before it leaves the list.
		for (Task task : tasks) {
			if (task.getMember() == member) {
				task.setMember(null);
			}
		}
		members.remove(index);
		// Both tables are notified, since the member list and the task assignments both changed.
		getMemberTableModel().fireTableChanged();
		getTaskTableModel().fireTableChanged();
	}
	
	public void removeAdditionalHoliday(int index) {
		if (index >= additionalHolidays.size()) {
			return;
		}
		additionalHolidays.remove(index);
		// Holidays feed the real periods of leaf tasks, so the schedule is recalculated before the
		// tables are refreshed.
		update();
		getHolidayTableModel().fireTableChanged();
		getTaskTableModel().fireTableChanged();
	}
	
	//
	// プロジェクトビューに対して処理を実行します。

	/**
	 * プロジェクトビューに表示するチャートの範囲を更新します。
	 */
	public void updateChartRange() {
		chartFromDate = getFirstDate();
		if (chartFromDate == null) {
			// 開始日が無ければ、今日を開始日とする。
			chartFromDate = CalendarUtil.toDateCalendar(Calendar.getInstance());
		}
        // A second call returns a separate Calendar, so adding the period below moves only the end
        // and leaves chartFromDate alone.
        chartToDate = getFirstDate();
        // チャートは全工期の長さで表示する。デフォルト表示範囲は全工期とする。
        int period = getWholePeriod();
        // chartToDate is null exactly when no task has a start date, and both ends then become
        // today's date.
        if (chartToDate != null) {
        	chartToDate.add(Calendar.DATE, period);
        }
        if (chartToDate == null) {
			// 開始日が無ければ、今日を終了日とする。
			chartToDate = CalendarUtil.toDateCalendar(Calendar.getInstance());
        }
	}

	/**
	 * クリティカルパスを更新します。
	 */
	public void updateCliticalPath() {
		System.out.println("Project updateCliticalPath: ");
		// Every flag is cleared first, so tasks no longer on the path lose the mark.
		for (Task task : tasks) {
			task.setCliticalPath(false);	
		}
		
		List<Task> endTasks = getEndTasks();
		
		for (Task endTask : endTasks) {
			traceCliticalTask(endTask);
		}
	}
	
	/**
	 * プロジェクトの終了タスクを取得します。
	 */
	protected List<Task> getEndTasks() {
		List<Task> endTasks = new ArrayList<Task>();
		// Gathers every task whose end date equals the latest end time. Several tasks ending
		// together all become end tasks, and each starts its own trace.
		long lastEndTime = 0;
		for (Task task : tasks) {
			Calendar endDate = task.getEndDate();
			if (endDate == null) {
				continue;
			}
			long endTime = endDate.getTimeInMillis();
			if (lastEndTime < endTime) {
				lastEndTime = endTime;
			}
		}
		for (Task task : tasks) {
			Calendar endDate = task.getEndDate();
			if (endDate == null) {
				continue;
			}
			if (endDate.getTimeInMillis() == lastEndTime) {
				endTasks.add(task);
			}
		}
		return endTasks;
	}
	
	/**
	 * クリティカルパスを探索します。
	 */
	protected void traceCliticalTask(Task endTask) {
		System.out.println("Project traceCliticalPath: " + endTask.getName());
		endTask.setCliticalPath(true);
		List<Task> restrictionTasks = new ArrayList<Task>();
		// A task is followed back when endTask appears in its restrictions and
		// CalendarUtil.subDateUsingHoliday, from endTask's start to that task's end, gives zero or
		// less.
		for (Task task : tasks) {
			if (task == endTask) {
				continue;
			}
			Calendar endDate = task.getEndDate();
			if (endDate == null) {
				continue;
			}
			if (task.getRestrictions().contains(endTask)) {
				System.out.println(CalendarUtil.subDateUsingHoliday(this, endTask.startDate, endDate));
				if (CalendarUtil.subDateUsingHoliday(this, endTask.startDate, endDate) <= 0) {
					restrictionTasks.add(task);
				}
			}
		}
		// 収集したタスクをさかのぼって探索する。
		for (Task task : restrictionTasks) {
			// Each collected task is traced the same way, marking the chain back from the end
			// tasks.
			traceCliticalTask(task);
		}
	}
	
	/**
	 * 指定されたタスクの開閉状態をトグルして、子タスクの表示を更新します。
	 * このメソッドはモデルを更新します。
	 * @param row 実行するタスクのプロジェクトシート上における行番号。
	 */
	public void toggleTaskFold(int row) {
		// row is a visible sheet row, which getTaskAtRow turns into a list index.
		Task task = getTaskAtRow(row);
		if (task == null) {
			return;
		}
		// In both branches the flag flips and every task under this one is checked again, since a
		// descendant's visibility depends on the state of every ancestor.
		if (task.isOpened()) {
			task.setOpened(false);
			updateChildTasksVisibility(task);
		} else {
			task.setOpened(true);
			updateChildTasksVisibility(task);
		}
	}

	/**
	 * タスクの開閉状態を考慮して、全タスクの表示・非表示を更新します。
	 * このメソッドはモデルを更新します。
	 */
	public void updateAllVisibility() {
		for (Task task : tasks) {
			updateTaskVisibility(task);
		}
	}
	
	/**
	 * 指定したタスク以下の表示・非表示を更新します。
	 * このメソッドはモデルを更新します。
	 * @param targetTask タスク。
	 */
	private void updateChildTasksVisibility(Task targetTask) {
		List<Task> childTasks = getChildTasks(targetTask);
		for (Task task : childTasks) {
			updateTaskVisibility(task);
		}
	}
	
	/**
	 * 指定したタスクの開閉を考慮した表示・非表示を更新します。
	 * このメソッドはモデルを更新します。
	 * @param targetTask タスク。
	 */
	private void updateTaskVisibility(Task targetTask) {
		// Walks up the ancestor chain. The task is hidden as soon as any ancestor is closed, and
		// shown when none is.
		Task parent = getParentTask(targetTask);
		while (parent != null) {
			if (parent.isOpened() == false) {
				targetTask.setVisible(false);
				return;
			}
			parent = getParentTask(parent);
		}
		targetTask.setVisible(true);
	}
	
	public Member findFirstMemberByName(String memberName) {
		if (memberName == null) {
			return null;
		}
		// Returns the first member in list order whose name equals memberName, or null when the
		// name is null or nothing matches.
		for (Member member : members) {
			if (memberName.equals(member.getName())) {
				return member;
			}
		}
		return null;
	}
}
