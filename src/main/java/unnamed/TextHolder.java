/*
 * Plain data holder for a request record with four text fields: type, date, reference number and
 * status. Each field is read and written through a getter and setter pair with no checks.
 */
package unnamed;

public class TextHolder {

    public String requestType;

    public String requestDate;

    public String referenceNo;

    public String status;


    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
