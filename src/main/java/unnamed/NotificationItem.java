package unnamed;

/**
 * Plain holder for a notification's fields. All fields are public, so the accessors are only one
 * way to reach the same values.
 */
public class NotificationItem {

    public String area;

    public String district;

    public String email;

    public String address;

    public String city;

    public String phone;

    public String postalCode;

    public String roadDistance;

    public String state;

    /**
     * landmark, roadDistance, state and phone have setters but no getters, so they are read
     * through the fields.
     */
    public String landmark;

    public String branchId;

    public String branchCode;

    /**
     * @return The postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * @param postalCode The postalCode
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param landmark The landmark
     */
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * @return The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param roadDistance The roadDistance
     */
    public void setRoadDistance(String roadDistance) {
        this.roadDistance = roadDistance;
    }

    /**
     * @return The district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * @param branchCode The branchCode
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return The area
     */
    public String getArea() {
        return area;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param district The district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param area The area
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchCode() {
        return branchCode;
    }
}
