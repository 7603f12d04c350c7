package jp.quadevex.freegantt.data;

/**
 * プロジェクトの作業者です。
 */
public class Member implements Cloneable {
	//==============================================================================
	String name = "";

	//==============================================================================
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	//==============================================================================
	@Override
	public Member clone() {
		try {
			return (Member)super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
