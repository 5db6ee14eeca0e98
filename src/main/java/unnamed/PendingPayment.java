package unnamed;

/**
 * Every field is static, so all instances share one set of values, and a setter called on one
 * instance changes what every other instance returns.
 */
public class PendingPayment {

   public static String policyHolderName;
   public static String emailId;
   public static String altEmailId;
   public static String policyNo;
   public static String mobileNo;
   public static String altMobileNo;
   public static String amount;
   public static String uniqueReferenceNo;
   public static String pkId;

   /*
    * The payment's accessors: FragmentPaymentDetail fills the shared fields and
    * PaymentConfirmActivity reads them back (pkId is the payment's Pk_Id).
    */
   public String getPolicyHolderName() {
      return policyHolderName;
   }

   public void setName(String s) {
      policyHolderName = s;
   }

   public String getPolicyNo() {
      return policyNo;
   }

   public void setLoanNo(String s) {
      policyNo = s;
   }

   public String getPolicyAmount() {
      return amount;
   }

   public void setAmount(String s) {
      amount = s;
   }

   public String getEmailId() {
      return emailId;
   }

   public void setEmail(String s) {
      emailId = s;
   }

   public String getAltEmailId() {
      return altEmailId;
   }

   public void setAlterEmail(String s) {
      altEmailId = s;
   }

   public String getMobileNo() {
      return mobileNo;
   }

   public void setMobile(String s) {
      mobileNo = s;
   }

   public String getAltMobileNo() {
      return altMobileNo;
   }

   public void setAlterMobile(String s) {
      altMobileNo = s;
   }

   public String getUniqueReferenceNo() {
      return uniqueReferenceNo;
   }

   public void setUniqueReferenceNo(String s) {
      uniqueReferenceNo = s;
   }

   public String getPkId() {
      return pkId;
   }

   public void setPkId(String s) {
      pkId = s;
   }
}
