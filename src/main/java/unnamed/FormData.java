package unnamed;

/**
 * Plain holder of thirteen strings. All are null until set, and setters store values as given,
 * with no checks.
 */
public class FormData {
    public String field3;
    public String field4;
    public String field8;
    public String field11;
    public String field13;
    public String field7;
    public String field9;
    public String field2;
    public String field1;
    public String field5;
    public String field12;
    public String field10;
    public String field6;

    public String getField1() {
        return field3;
    }

    public void setField4(String fields) {
        field4 = fields;
    }

    public String getField2() {
        return field8;
    }

    public void setField3(String fields) {
        field3 = fields;
    }

    public String getField3() {
        return field6;
    }

    public void setField8(String fields) {
        field8 = fields;
    }

    public String getField4() {
        return field11;
    }

    public void setField6(String fields) {
        field6 = fields;
    }

    public String getField5() {
        return field13;
    }

    public void setField11(String fields) {
        field11 = fields;
    }

    public String getField6() {
        return field7;
    }

    public void setField7

            (String fields) {
        field7 = fields;
    }

    public String getField7() {
        return field9;
    }

    public void setField9(String fields) {
        field9 = fields;
    }

    public String getField8() {
        return field2;
    }

    public void setField2(String fields) {

        field2 = fields;

    }

    public String getField9() {
        return field1;
    }

    public void setField1(String fields) {
        field1 = fields;
    }

    public String getField10() {
        return field5;
    }

    public void setField5(String fields) {
        field5 = fields;
    }

    public String getField11() {
        return field12;
    }

    public void setField12(String fields) {
        field12 = fields;
    }

    public String getField12() {
        return field10;
    }

    public void setField10(String fields) {
        field10 = fields;
    }

    public void setField13(String fields) {
        field13 = fields;
    }



    /*
     * The due-premium record's names. getField1..getField12 are its getters in alphabetical
     * order (CustomerName, DueAmount, DueDate, IntAmt, NetPayable, NoOfDues, OsDeposit, PlanName,
     * PolicyNo, PremiumAmount, StAmt, XCharge): FragmentPremiumPayment compares getField9 with a
     * policy number. Each name below reads and writes the same field as its numbered twin.
     */
    public String getCustomerName() {
        return getField1();
    }

    public void setCustomerName(String value) {
        setField3(value);
    }

    public String getDueAmount() {
        return getField2();
    }

    public void setDueAmount(String value) {
        setField8(value);
    }

    public String getDueDate() {
        return getField3();
    }

    public void setDueDate(String value) {
        setField6(value);
    }

    public String getIntAmt() {
        return getField4();
    }

    public void setIntAmt(String value) {
        setField11(value);
    }

    public String getNetPayable() {
        return getField5();
    }

    public void setNetPayable(String value) {
        setField13(value);
    }

    public String getNoOfDues() {
        return getField6();
    }

    public void setNoOfDues(String value) {
        setField7(value);
    }

    public String getOsDeposit() {
        return getField7();
    }

    public void setOsDeposit(String value) {
        setField9(value);
    }

    public String getPlanName() {
        return getField8();
    }

    public void setPlanName(String value) {
        setField2(value);
    }

    public String getPolicyNo() {
        return getField9();
    }

    public void setPolicyNo(String value) {
        setField1(value);
    }

    public String getPremiumAmount() {
        return getField10();
    }

    public void setPremiumAmount(String value) {
        setField5(value);
    }

    public String getStAmt() {
        return getField11();
    }

    public void setStAmt(String value) {
        setField12(value);
    }

    public String getXCharge() {
        return getField12();
    }

    public void setXCharge(String value) {
        setField10(value);
    }
}
