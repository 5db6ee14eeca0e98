package unnamed;

/**
 * A plan, a plan's limits, a policy-term row or a life-cover option, as parsed from the plan
 * services (GetPlans, GetPlanLimitsAndRiders, GetPlanLimitsAndRidersForSA). Each receiver fills
 * only the fields of its part. policyTerm and premiumTerm may be comma lists for range plans.
 */
public class PlanItem {
    // GetPlans
    public String planId;
    public String planName;
    public String systemDate;
    public String lifeCoverStatus;
    public String planIrdaNo;

    // PlanLimits
    public String premiumTermFlag;
    public int laMinAge;
    public int laMaxAge;
    public double minSa;
    public double minPremium;
    public double maxPremium;

    // Term
    public String policyTerm;
    public String premiumTerm;

    // EnabledPremiumInfo (life cover options)
    public String enableCode;
    public String enableText;

    // Names for the other PlanListAdapter categories; no service fills them.
    public String planNameM;
    public String planNameD;
    public String planNameE;

    public PlanItem() {
    }
}
