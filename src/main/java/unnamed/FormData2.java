package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class FormData2 implements Serializable {

	/**
	 * items is static: every instance shares it, and it is not serialized with an instance, unlike
	 * children.
	 */
	public static ArrayList<QuoteData> items = new ArrayList<QuoteData>();
	public String code;
	public String name;
	public String label;

	public ArrayList<QuoteData> children = new ArrayList<QuoteData>();

	public ArrayList<QuoteData> getChildren() {
		return children;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setChildren(ArrayList<QuoteData> children) {
		this.children = children;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

}
