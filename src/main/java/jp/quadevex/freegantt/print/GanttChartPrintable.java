package jp.quadevex.freegantt.print;

import java.awt.print.PageFormat;

/**
 * ガントチャートの印刷を扱うクラスです。
 */
public class GanttChartPrintable {
	//==============================================================================
	/**
	 * @return 既定の用紙設定。
	 */
	public static PageFormat getDefaultPageFormat() {
		return new PageFormat();
	}
}
