package unnamed;

/**
 * Policy summary values. Only planName and policyNo can be read back through getters. The others
 * are set here and read only through their public fields.
 */
public class PolicySummary {
   public String name;
   public String type;
   public String planName;
   public String policyNo;
   public String status;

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
