package unnamed;

/**
 * Every field is static, so all instances share one set of values, and a setter called on one
 * instance changes what every other instance returns. octonary has no setter in this class.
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
}
