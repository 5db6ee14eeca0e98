package unnamed;

/**
 * Plain holder for a notification's fields. All fields are public, so the accessors are only one
 * way to reach the same values.
 */
public class NotificationItem {

    public String description;

    public String redirectUrl;

    public String imagePath;

    public String createdDate;

    public String isRedirect;

    public String isExpire;

    public String messageContent;

    public String dueDate;

    public String isImageAvailable;

    /**
     * expiryDate, dueDate, isImageAvailable and isExpire have setters but no getters, so they are
     * read through the fields.
     */
    public String expiryDate;

    public String userId;

    public String title;

    /**
     * @return The messageContent
     */
    public String getMessageContent() {
        return messageContent;
    }

    /**
     * @param messageContent The messageContent
     */
    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * @return The imagePath
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * @param expiryDate The expiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * @return The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @param dueDate The dueDate
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * @return The redirectUrl
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The isRedirect
     */
    public String getIsRedirect() {
        return isRedirect;
    }

    /**
     * @param isImageAvailable The isImageAvailable
     */
    public void setIsImageAvailable(String isImageAvailable) {
        this.isImageAvailable = isImageAvailable;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param imagePath The imagePath
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * @param createdDate The createdDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @param redirectUrl The redirectUrl
     */
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * @param isRedirect The isRedirect
     */
    public void setIsRedirect(String isRedirect) {
        this.isRedirect = isRedirect;
    }

    /**
     * @param isExpire The isExpire
     */
    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }
}
