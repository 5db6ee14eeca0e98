/*
 * Parses a transaction XML string with SAX into a list of GatewayTransaction objects. parse feeds
 * the string's bytes to a SAX parser with this object as handler. startElement clears the text and
 * opens a new transaction at each TRANSACTION tag, characters collects the text, and endElement
 * either stores the finished transaction or copies the text into the matching field. parse returns
 * 1 if at least one transaction was collected and 0 otherwise.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one GatewayTransaction per TRANSACTION element. Transaction fields go
 * through GatewayTransaction setters, for example STATUS into status and TRANSACTIONID into
 * transactionId, as listed in endElement.
 */
public class TransactionXmlHandler extends DefaultHandler {
    /**
     * The transaction being filled; replaced at each TRANSACTION start and added to the list at
     * its end.
     */
    public GatewayTransaction currentTransaction;
    /**
     * Last chunk seen that held no closing bracket, used to join a following chunk that contains
     * one.
     */
    public String lastText;
    /**
     * Text of the current element, reset to empty at each start tag and read by endElement.
     */
    public String text;
    /**
     * Never cleared, so calling parse twice appends to the same list.
     */
    public ArrayList<GatewayTransaction> transactions = new ArrayList<>();
    public String xml;

    public TransactionXmlHandler(String xml) {
        this.xml = xml;
    }

    public ArrayList<GatewayTransaction> getTransactions() {
        return this.transactions;
    }

    public byte parse() {
        byte result = 0;
        ByteArrayInputStream stream = null;
        try {
            // getBytes encodes the XML with the platform default charset.
            stream = new ByteArrayInputStream(this.xml.getBytes());
            SAXParserFactory factory = SAXParserFactory.newInstance();
            if (factory != null) {
                // the transaction response never needs external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.newSAXParser().parse(stream, this);
            }
        } catch (Exception e) {
            // Any parse failure is printed and swallowed; transactions added before the failure
            // are kept and still count toward the result.
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
        // Example: a document with two TRANSACTION elements returns 1 and getTransactions holds
        // two entries; input with none returns 0.
        if (this.transactions != null && this.transactions.size() > 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one text node across several characters calls; each call overwrites text,
        // so only the last chunk survives unless it contains a closing bracket.
        this.text = new String(ch, start, length);
        if (!this.text.contains("]")) {
            this.lastText = this.text;
        }
        // Example: chunks "ab" then "c]d" give lastText "ab" and text "abc]d"; a bracketed chunk
        // with no earlier chunk stays as it is.
        if (this.text.contains("]") && this.lastText != null) {
            this.text = new StringBuilder(String.valueOf(this.lastText)).append(this.text).toString();
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        // Tag names are compared ignoring case. A child tag that closes before any TRANSACTION
        // start finds currentTransaction null, and the exception ends parsing in parse.
        if (localName.equalsIgnoreCase("TRANSACTION")) {
            // The same object stays in currentTransaction until the next TRANSACTION start, so a
            // field tag closing after this point still writes into the stored entry.
            this.transactions.add(this.currentTransaction);
        }
        if (localName.equalsIgnoreCase("STATUS")) {
            this.currentTransaction.setStatus(this.text);
        }
        if (localName.equalsIgnoreCase("STATUSMSG")) {
            this.currentTransaction.setStatusMessage(this.text);
        }
        if (localName.equalsIgnoreCase("TXN_MODE")) {
            this.currentTransaction.setTxnMode(this.text);
        }
        if (localName.equalsIgnoreCase("TRANSACTIONID")) {
            this.currentTransaction.setTransactionId(this.text);
        }
        if (localName.equalsIgnoreCase("TRANSACTIONAMT")) {
            this.currentTransaction.setTransactionAmount(this.text);
        }
        if (localName.equalsIgnoreCase("TRANSACTIONSTATUS")) {
            this.currentTransaction.setTransactionStatus(this.text);
        }
        if (localName.equalsIgnoreCase("MERCHANTTRANSACTIONID")) {
            this.currentTransaction.setMerchantTransactionId(this.text);
        }
        if (localName.equalsIgnoreCase("MERCHANTPOSTTYPE")) {
            this.currentTransaction.setMerchantPostType(this.text);
        }
        if (localName.equalsIgnoreCase("MERCHANTKEY")) {
            this.currentTransaction.setMerchantKey(this.text);
        }
        if (localName.equalsIgnoreCase("AP_SECUREHASH")) {
            this.currentTransaction.setSecureHash(this.text);
        }
        if (localName.equalsIgnoreCase("CUSTOMVAR")) {
            this.currentTransaction.setCustomVar(this.text);
        }
        if (localName.equalsIgnoreCase("CHMOD")) {
            this.currentTransaction.setChmod(this.text);
        }
        if (localName.equalsIgnoreCase("BANKNAME")) {
            this.currentTransaction.setBankName(this.text);
        }
        if (localName.equalsIgnoreCase("CARDISSUER")) {
            this.currentTransaction.setCardIssuer(this.text);
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        // Resetting here means an element with no text yields an empty string rather than the
        // previous element's text.
        this.text = "";
        if (localName.equalsIgnoreCase("TRANSACTION")) {
            this.currentTransaction = new GatewayTransaction();
        }
    }
}
