package jp.quadevex.freegantt.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * プロジェクトのタスクです。レベルが0より大きいタスクは、後に続く下位レベルのタスクの親となります。
 */
public class Task {
	//==============================================================================
	String		name = "";
	int			level;
	Member		member;
	Calendar	startDate;
	/** 稼働日数。未設定ならnull。 */
	Integer		period;
	/** 休日を含めた暦日数。未設定ならnull。 */
	Integer		realPeriod;
	/** このタスクが制約する後続タスク。 */
	List<Task>	restrictions = new ArrayList<Task>();
	boolean		opened = true;
	boolean		visible = true;
	boolean		cliticalPath;

	//==============================================================================
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public Member getMember() {
		return member;
	}
	public void setMember(Member member) {
		this.member = member;
	}
	public Calendar getStartDate() {
		return startDate;
	}
	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}
	public Integer getPeriod() {
		return period;
	}
	public void setPeriod(Integer period) {
		this.period = period;
	}
	public Integer getRealPeriod() {
		return realPeriod;
	}
	public void setRealPeriod(Integer realPeriod) {
		this.realPeriod = realPeriod;
	}
	public List<Task> getRestrictions() {
		return restrictions;
	}
	public boolean isOpened() {
		return opened;
	}
	public void setOpened(boolean opened) {
		this.opened = opened;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public boolean isCliticalPath() {
		return cliticalPath;
	}
	public void setCliticalPath(boolean cliticalPath) {
		this.cliticalPath = cliticalPath;
	}

	//==============================================================================
	public boolean isParent() {
		return level > 0;
	}

	//==============================================================================
	/**
	 * 終了日（この日を含まない）を取得します。
	 * @return 開始日に実工期を足した新しいカレンダー。どちらかが未設定ならnull。
	 */
	public Calendar getEndDate() {
		if (startDate == null || realPeriod == null) {
			return null;
		}
		Calendar endDate = (Calendar)startDate.clone();
		endDate.add(Calendar.DATE, realPeriod);
		return endDate;
	}
}
