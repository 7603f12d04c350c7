/*
 * Lazily created single Persistence instance that names preference.xml as its file. The
 * synchronized getInstance creates it on the first call and returns the same object afterwards;
 * this instance field is separate from Initialize's.
 */
package jp.quadevex.freegantt.persistence;

public class Preference extends Persistence {
	//==============================================================================
	private static final long serialVersionUID = 7706688928347002880L;
	static			Preference	instance;

	//==============================================================================
	@Override
	public String getFilename() {
		return "preference.xml";
	}

	//==============================================================================
	public static synchronized Persistence getInstance() {
		if (instance == null) {
			instance = new Preference();
		}
		return instance;
	}
}
