package unnamed;

import java.io.Serializable;

/**
 * Plain serializable holder. annualPremium is boxed and may be null.
 */
public class SumAssuredResult implements Serializable {
    public int policyTerm;
    public int premiumTerm;
    public int age;
    public Double annualPremium;
    public String sumAssured;
    public String planName;
}
