/*
 * Holds a serializable label with an amount and a premium; only the label and amount have setters.
 */
package unnamed;

import java.io.Serializable;

public class QuoteData implements Serializable
{

	public String label;
	public Double amount;
	public Double premium;

	public void setAmount(Double amount)
	{
		this.amount = amount;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
	
}
