package unnamed;

/**
 * A row of the download-forms list. A group row carries only its name; a child row carries the
 * form's name and the URL it downloads from. Used as a HashMap key by identity.
 */
public class ExpandableItem {
    public String name;
    public String formName;
    public String formUrl;

    public ExpandableItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }
}
