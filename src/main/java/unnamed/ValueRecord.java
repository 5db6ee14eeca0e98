package unnamed;

/**
 * Plain holder of nine string fields, all null until set. The fields are public, so they can
 * change without the setters.
 */
public class ValueRecord {

    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;

    /**
     * Accessors are declared out of numeric order. Each pair reads and writes only the field with
     * the same number.
     */
    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public String getValue9() {
        return value9;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    // The premium-calendar names of the fields (PremiumCalendarReceiver fills them).
    public String getPolicyNumber() {
        return value1;
    }

    public String getPolicyHolder() {
        return value2;
    }

    public String getPlanNumber() {
        return value3;
    }

    public String getPlanName() {
        return value4;
    }

    public String getMode() {
        return value5;
    }

    public String getDueDate() {
        return value6;
    }

    public String getAmount() {
        return value7;
    }

    public String getFutureDate() {
        return value8;
    }

    public String getLastPaidPremium() {
        return value9;
    }
}
