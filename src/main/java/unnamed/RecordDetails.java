/*
 * Holder of eight text fields for one record: title, URL, code, summary, date, status, owner and
 * type. Each field has a getter and setter that read and write it directly with no checks. The
 * fields are also public, so either route changes the same value, and all of them stay null until
 * set.
 */
package unnamed;

public class RecordDetails {

	public String title;
	public String url;
	public String code;
	public String summary;
	public String date;
	public String status;
	public String owner;
	public String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
