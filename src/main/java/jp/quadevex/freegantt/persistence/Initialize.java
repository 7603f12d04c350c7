/*
 * Lazily created single instance of a Persistence subclass that names initialize.xml as its file.
 * Both static accessors return the same object: getInstance delegates to the synchronized
 * getInitializeInstance. The first call creates the instance and later calls reuse it.
 */
package jp.quadevex.freegantt.persistence;

public class Initialize extends Persistence {
	//==============================================================================
	private static final long serialVersionUID = 7706688928347002880L;
	static					Initialize	instance;

	//==============================================================================
	@Override
	public String getFilename() {
		return "initialize.xml";
	}

	//==============================================================================
	public static synchronized Initialize getInitializeInstance() {
		if (instance == null) {
			instance = new Initialize();
		}
		return instance;
	}

	//==============================================================================
	public static Persistence getInstance() {
		return getInitializeInstance();
	}
}
