/*
 * Serializable holder of string fields for a listed item: title, description, subtitle, amount,
 * status and type. It also holds product fields for id, name, short detail, and the detail, list
 * and header image URLs. Every field is public and has a plain getter and setter that read or
 * replace it with no checks, so null values pass through unchanged.
 */
package unnamed;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can go through Java serialization without extra
 * handling.
 */
public class ItemData implements Serializable
{
    public String title;

    public String description;

    public String subtitle;

    /**
     * Amount is kept as text rather than a number, so whatever formatting a caller stores is
     * returned exactly as given.
     */
    public String amount;

    public String status;

    public String type;


    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Six product fields are declared together on one line, and each has its own accessor pair
     * below.
     */
    public String productId, name, shortDetail, detailUrl, listImageUrl, headerImageUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDetail() {
        return shortDetail;
    }

    public void setShortDetail(String shortDetail) {
        this.shortDetail = shortDetail;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    public void setListImageUrl(String listImageUrl) {
        this.listImageUrl = listImageUrl;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }
}
