package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class FormData2 implements Serializable {

	// One premium mode of a calculation result: label is PremType (Std/Non-Std), code is
	// PremFreq, name is PremFreqCode, and items are its premium rows.
	public ArrayList<QuoteData> items = new ArrayList<QuoteData>();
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
