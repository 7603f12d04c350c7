/*
 * JSplitPane subclass that adds no behavior of its own. Each constructor passes its arguments
 * straight to the JSplitPane constructor with the same parameters. The holidays tab uses it to
 * place the weekday boxes beside the extra-date table.
 */
package jp.quadevex.freegantt.swing;

import java.awt.Component;

import javax.swing.JSplitPane;

public class ConfigSplitPane extends JSplitPane {
	//==============================================================================
	private static final long	serialVersionUID	= -255748429228493898L;


	//==============================================================================
	public ConfigSplitPane() {
		// With no arguments, JSplitPane arranges two default buttons side by side horizontally.
		super();
	}

	//==============================================================================
	public ConfigSplitPane(int newOrientation, boolean newContinuousLayout,
			Component newLeftComponent, Component newRightComponent) {
		// newContinuousLayout decides whether the panes redraw continuously while the divider is
		// dragged.
		super(newOrientation, newContinuousLayout, newLeftComponent,
				newRightComponent);
	}

	//==============================================================================
	public ConfigSplitPane(int newOrientation, boolean newContinuousLayout) {
		super(newOrientation, newContinuousLayout);
	}

	//==============================================================================
	public ConfigSplitPane(int newOrientation, Component newLeftComponent,
			Component newRightComponent) {
		super(newOrientation, newLeftComponent, newRightComponent);
	}

	//==============================================================================
	public ConfigSplitPane(int newOrientation) {
		super(newOrientation);
	}
}
