/*
 * Serializable value holder for one branch: its name, three address lines, pincode, area, city,
 * state, phone, coordinates and two distance figures. The fields are public, and most also have
 * plain getters and setters that read or write the field with no checks or conversion. Strings
 * start as null and numbers as 0.0, so a field that was never set reads the same as an explicit
 * null or zero.
 */
package unnamed;

import java.io.Serializable;

public class Branch implements Serializable {
    public String branchName = null;
    public String address1 = null;
    public String address2 = null;
    public String address3 = null;
    public String pincode =null ;
    public String area = null;
    public String city = null;
    public String state = null;
    public String phone = null;
    /**
     * Coordinates are stored exactly as given. Nothing here checks degree ranges, and 0.0 doubles
     * as the unset value.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Two distances are kept apart: a straight-line figure and a road figure. This class never
     * computes either one; callers set them. Both stay 0.0 until set, which cannot be told apart
     * from a real distance of zero.
     */
    public double straightLineDistance = 0.0;
    public double roadDistance =0.0;

    public String getAddress2() {
        return address2;
    }

    public void setStraightLineDistance(double a) {
        straightLineDistance = a;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setLatitude(double l){
        latitude = l;
    }

    public void setLongitude(double l){
        longitude = l;
    }


    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress3() {
        return address3;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setRoadDistance(double roadDistance) {
        this.roadDistance = roadDistance;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
    public double getStraightLineDistance() {
        return straightLineDistance;
    }

    public String getBranchName() {
        return branchName;
    }


    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }



    public String getAddress1() {
        return address1;
    }


    public double getLatitude(){
        return latitude;
    }
    public double getLongitude(){
        return longitude;
    }



    public double getRoadDistance() {
        return roadDistance;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
