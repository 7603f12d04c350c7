/*
 * Holds the print settings for a project: a page format, starting from GanttChartPrintable's
 * default, and the cell size used when printing, 30 by 20 unless replaced through the setter.
 */
package jp.quadevex.freegantt.data;

import java.awt.Dimension;
import java.awt.print.PageFormat;

import jp.quadevex.freegantt.print.GanttChartPrintable;

/**
 * 印刷関係の情報を管理するクラスです。
 */
public class Print {

	PageFormat pageFormat = GanttChartPrintable.getDefaultPageFormat();
	Dimension printCellSize = new Dimension(30, 20);
    
	public PageFormat getPageFormat() {
		return pageFormat;
	}
	public void setPageFormat(PageFormat pageFormat) {
		this.pageFormat = pageFormat;
	}

	public Dimension getPrintCellSize() {
		return printCellSize;
	}
	public void setPrintCellSize(Dimension printCellSize) {
		this.printCellSize = printCellSize;
	}

}
