/*
 * Code and label pair with a selection flag that starts false.
 */
package unnamed;

public class SelectableItem {
	public String code;
	public String label;
	public boolean selected = false;
	

	public String getCode() {
		return code;
	}
	
	public String getLabel() {
		return label;
	}
}
