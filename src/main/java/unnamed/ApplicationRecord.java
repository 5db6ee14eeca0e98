package unnamed;

import java.io.Serializable;

/**
 * Plain serializable holder. amount is boxed and may be null.
 */
public class ApplicationRecord implements Serializable {
    public int count;
    public int position;
    public int status;
    public Double amount;
    public String description;
    public String title;
}
