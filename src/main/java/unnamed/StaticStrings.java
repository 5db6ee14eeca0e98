package unnamed;

/**
 * Every field is static, so all instances share one set of values, and a setter called on one
 * instance changes what every other instance returns. octonary's setter is setUniqueReferenceNo.
 */
public class StaticStrings {

   public String getSecondary() {
      return secondary;
   }

   public void setSecondary(String s) {
      secondary = s;
   }

   public String getQuinary() {
      return quinary;
   }

   public void setQuinary(String s) {
      quinary = s;
   }

   public String getSeptenary() {
      return septenary;
   }

   public void setSeptenary(String s) {
      septenary = s;
   }

   public String getTertiary() {
      return tertiary;
   }

   public void setTertiary(String s) {
      tertiary = s;
   }

   public String getPrimary() {
      return primary;
   }

   public void setPrimary(String s) {
      primary = s;
   }

   public String getQuaternary() {
      return quaternary;
   }

   public void setQuaternary(String s) {
      quaternary = s;
   }

   public String getSenary() {
      return senary;
   }

   public void setSenary(String s) {
      senary = s;
   }

   public String getNonary() {
      return nonary;
   }

   public void setNonary(String s) {
      nonary = s;
   }

   public String getOctonary() {
      return octonary;
   }

   public static String primary;
   public static String quaternary;
   public static String quinary;
   public static String secondary;
   public static String senary;
   public static String septenary;
   public static String tertiary;
   public static String octonary;
   public static String nonary;

   /*
    * The payment's names for the same shared fields: FragmentPaymentDetail fills them and
    * PaymentConfirmActivity reads them back (primary name, secondary policy number, tertiary
    * amount, quaternary e-mail, quinary alternate e-mail, senary mobile, septenary alternate
    * mobile, octonary the unique reference number, nonary the payment's Pk_Id).
    */
   public String getPolicyHolderName() {
      return primary;
   }

   public void setName(String s) {
      primary = s;
   }

   public String getPolicyNo() {
      return secondary;
   }

   public void setLoanNo(String s) {
      secondary = s;
   }

   public String getPolicyAmount() {
      return tertiary;
   }

   public void setAmount(String s) {
      tertiary = s;
   }

   public String getEmailId() {
      return quaternary;
   }

   public void setEmail(String s) {
      quaternary = s;
   }

   public String getAltEmailId() {
      return quinary;
   }

   public void setAlterEmail(String s) {
      quinary = s;
   }

   public String getMobileNo() {
      return senary;
   }

   public void setMobile(String s) {
      senary = s;
   }

   public String getAltMobileNo() {
      return septenary;
   }

   public void setAlterMobile(String s) {
      septenary = s;
   }

   public String getUniqueReferenceNo() {
      return octonary;
   }

   public void setUniqueReferenceNo(String s) {
      octonary = s;
   }

   public void setPkId(String s) {
      nonary = s;
   }
}
