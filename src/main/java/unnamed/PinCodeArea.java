/*
 * A mutable holder for one postal-code entry: area, city, district, pin code and state name. Each
 * value is a string behind a plain getter and setter with no checks.
 */
package unnamed;

public class PinCodeArea {

    /**
     * Every field stays null until its setter is called.
     */
    public String area;
    public String city;
    public String district;
    public String pinCode;
    public String stateName;


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
