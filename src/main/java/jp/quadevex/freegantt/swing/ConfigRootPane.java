package jp.quadevex.freegantt.swing;

import javax.swing.JTabbedPane;

/**
 * Adds nothing to JTabbedPane; the constructor only calls the default superclass constructor.
 */
public class ConfigRootPane extends JTabbedPane {
	//==============================================================================
	private static final long serialVersionUID = 3177806505878361435L;

	//==============================================================================
	public ConfigRootPane() {
		super();
	}
}
