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


}
