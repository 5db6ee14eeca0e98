package unnamed;

import java.io.Serializable;

/**
 * Strings start as null and coordinates as 0.0, so an unset location cannot be told apart from
 * 0,0. The public fields and the accessors reach the same state.
 */
public class Branch implements Serializable {
    public String policyNumber = null;
    public String name = null;
    public String phone = null;
    public String email = null;
    /**
     * There is a setter but no getter, so the value is read only through the public field.
     */
    public String address =null ;
    public String mobile = null;
    public String zipCode = null;
    public String city = null;
    public String state = null;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public double speed =0.0;

    /**
     * Accessors store and return values exactly as given, with no validation.
     */
    public String getPhone() {
        return phone;
    }

    public void setAltitude(double a) {
        altitude = a;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLatitude(double l){
        latitude = l;
    }

    public void setLongitude(double l){
        longitude = l;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
    public double getAltitude() {
        return altitude;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }



    public String getName() {
        return name;
    }


    public double getLatitude(){
        return latitude;
    }
    public double getLongitude(){
        return longitude;
    }



    public double getSpeed() {
        return speed;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
