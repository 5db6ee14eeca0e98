/*
 * Holds one KYC document's metadata, content string, path and Uri, plus a list of sub-documents.
 * It also builds the JSON object for the document. The getters and setters only read and write the
 * public fields; toJson is the only behaviour.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KycDocument {
    /**
     * docFk and docTextValue start as empty strings; every other String field stays null until its
     * setter runs.
     */
    public String docFk = "", docTextValue = "", documentName, documentData, docPath, docCategory, docType, docNumber,
            docSubtype, docExpiry, docIssuer, docCountry, docState, docTitle, docImage, docRemark;
    public Uri documentUri;
    /**
     * Starts empty and toJson never reads it, so sub-documents never appear in the document's
     * JSON.
     */
    public List<KycDocument> subDocuments=new ArrayList<>();

    public String getDocCategory() {
        return docCategory;
    }

    public void setDocumentUri(Uri DocumentUri) {
        this.documentUri = DocumentUri;
    }

    public void setDocCategory(String docCategory) {
        this.docCategory = docCategory;
    }

    public String getDocSubtype() {
        return docSubtype;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocSubtype(String docSubtype) {
        this.docSubtype = docSubtype;
    }

    public String getDocExpiry() {
        return docExpiry;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public String getDocIssuer() {
        return docIssuer;
    }

    public void setDocExpiry(String docExpiry) {
        this.docExpiry = docExpiry;
    }

    public String getDocCountry() {
        return docCountry;
    }

    public void setDocIssuer(String docIssuer) {
        this.docIssuer = docIssuer;
    }

    public String getDocState() {
        return docState;
    }

    public void setDocCountry(String docCountry) {
        this.docCountry = docCountry;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocState(String docState) {
        this.docState = docState;
    }

    public String getDocFk() {
        return docFk;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocPath() {
        return docPath;
    }

    public void setDocFk(String docFk) {
        this.docFk = docFk;
    }

    public Uri getDocumentUri() {
        return documentUri;
    }

    public void setDocumentData(String documentData) {
        this.documentData = documentData;
    }

    public String getDocTextValue() {
        return docTextValue;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTextValue(String docTextValue) {
        this.docTextValue = docTextValue;
    }

    public String getDocImage() {
        return docImage;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocRemark() {
        return docRemark;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }
    /**
     * Only documentName, documentData and docFk come from the object. Hdr_fk and DocTextvalue are
     * always empty strings, DocumentStatus is always "Y" and Documentextn is always "jpg",
     * whatever docTextValue or docType hold. org.json's put drops a key whose value is null, so
     * with documentName unset the result has no DocumentName key.
     */
    public JSONObject toJson()
    {
        JSONObject jobj=new JSONObject();
        try {
            jobj.put("Hdr_fk", "");
            jobj.put("DocumentName", documentName);
            jobj.put("DocumentStatus", "Y");
            jobj.put("Document", documentData);
            jobj.put("Documentextn", "jpg");
            jobj.put("DocTextvalue","");
            jobj.put("DocFk", docFk);
        }
        catch (Exception e){}
        // Exceptions from put are swallowed, not passed to the caller, so the object may hold only
        // the keys written before the failure.
        return jobj;
    }

    public void setDocRemark(String remark) {
        this.docRemark = remark;
    }
}
