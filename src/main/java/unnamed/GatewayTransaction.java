/*
 * Plain serializable record of fourteen string fields describing a gateway transaction. Every
 * field is public and has a setter. Only status, status message, transaction id, amount,
 * transaction status and merchant transaction id also have getters. No value is checked or
 * converted, so each one stays exactly as stored.
 */
package unnamed;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping members therefore makes instances serialized earlier fail to deserialize.
 */
public class GatewayTransaction implements Serializable {

    public String status;

    public String statusMessage;

    public String txnMode;

    public String transactionId;

    /**
     * Held as text; nothing here parses the amount, so formatting and rounding are left to whoever
     * fills it.
     */
    public String transactionAmount;

    public String transactionStatus;

    public String merchantTransactionId;

    public String merchantPostType;

    public String merchantKey;

    public String secureHash;

    public String customVar;

    public String chmod;

    public String bankName;

    public String cardIssuer;

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getStatus() {
        return status;
    }

    public void setCardIssuer(String cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setChmod(String chmod) {
        this.chmod = chmod;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setCustomVar(String customVar) {
        this.customVar = customVar;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setMerchantPostType(String merchantPostType) {
        this.merchantPostType = merchantPostType;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setSecureHash(String secureHash) {
        this.secureHash = secureHash;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }
}
