package unnamed;

import java.io.Serializable;

/**
 * Plain holder: every field is a public String that starts as null and is stored exactly as given,
 * with no trimming or validation.
 */
public class ContactRecord implements Serializable {

    /**
     * Field names and types form the serialized shape, so renaming or retyping one stops older
     * serialized records from reading back.
     */
    public String title;

    public String firstName;

    public String lastName;

    public String email;

    public String phone;

    public String city;

    public String street;

    public String zip;

    public String region;

    public String country;

    /**
     * Several fields, this one included, have a setter but no getter and are read directly.
     */
    public String notes;

    public String comment;

    public String label;

    public String tag;

    public String getStreet() {
        return street;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPhone() {
        return phone;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
