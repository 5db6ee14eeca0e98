/*
 * Values are filled through the setters; only planId, planName and policyNo have getters, so other
 * values are read through the public fields.
 */
package unnamed;

/**
 * Policy summary values, also one plan of the GetPlans list (planId, planName, lifeCoverStatus,
 * planIrdaNo, systemDate). The fields are public.
 */
public class PolicySummary {
   /**
    * Fields not set stay null, so readers must handle null for any of them.
    */
   public String name;
   public String type;
   public String planName;
   public String policyNo;
   public String status;
   public String planId;
   public String lifeCoverStatus;
   public String planIrdaNo;
   public String systemDate;

   public String getPlanId() {
      return this.planId;
   }

   public void setPlanId(String planId) {
      this.planId = planId;
   }

   /**
    * Setters store the value as given, with no null or format checks.
    */
   public void setLifeCoverStatus(String lifeCoverStatus) {
      this.lifeCoverStatus = lifeCoverStatus;
   }

   public void setPlanIrdaNo(String planIrdaNo) {
      this.planIrdaNo = planIrdaNo;
   }

   public void setSystemDate(String systemDate) {
      this.systemDate = systemDate;
   }

   public String getPlanName() {
      return this.planName;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getPolicyNo() {
      return this.policyNo;
   }

   public void setPlanName(String planName) {
      this.planName = planName;
   }

   public void setType(String type) {
      this.type = type;
   }

   public void setPolicyNo(String policyNo) {
      this.policyNo = policyNo;
   }

   public void setStatus(String status) {
      this.status = status;
   }
}
