/*
 * Plain holder of string values for a product or plan entry: ids, titles, a description, image and
 * page URLs, slide values and an insurance name. They are set and read through getters and
 * setters. No method checks, converts or combines values; each string is stored and returned
 * exactly as given.
 */
package unnamed;

public class FormValues
{

    /**
     * All fields are public and start as null. Callers may bypass the accessors and must expect
     * null for anything never set.
     */
    public String productId;
    public String productTitle;
    public String productDescription;
    public String productImage;
    public String planImageUrl;
    public String featuresUrl;
    public String eligibilityUrl;
    public String slideImage;
    public String slidePlanId;
    public String slidePlanName;
    public String planName;
    public String planId;
    /**
     * Has a setter but no getter, so reading this value goes through the public field.
     */
    public String insuranceName;
    public String planImage;

    /**
     * Each accessor reads or writes only the field of the same name.
     */
    public String getFeaturesUrl() {
        return featuresUrl;
    }

    /**
     * Setters keep the value as passed, including null or empty strings. No trimming or URL checks
     * are done.
     */
    public void setFeaturesUrl(String featuresUrl) {
        this.featuresUrl = featuresUrl;
    }

    public String getEligibilityUrl() {
        return eligibilityUrl;
    }

    public void setEligibilityUrl(String eligibilityUrl) {
        this.eligibilityUrl = eligibilityUrl;
    }

    public String getPlanImageUrl() {
        return planImageUrl;
    }

    public void setPlanImageUrl(String planImageUrl) {
        this.planImageUrl = planImageUrl;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanImage() {
        return planImage;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getSlidePlanId() {
        return slidePlanId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getSlideImage() {
        return slideImage;
    }

    public void setSlidePlanId(String slidePlanId) {
        this.slidePlanId = slidePlanId;
    }

    public String getSlidePlanName() {
        return slidePlanName;
    }

    public void setSlideImage(String slideImage) {
        this.slideImage = slideImage;
    }

    public void setSlidePlanName(String slidePlanName) {
        this.slidePlanName = slidePlanName;

    }


}
