/*
 * Immutable record of a TLS session's negotiated protocol version, cipher suite, and peer and
 * local certificate chains. The static factory a(SSLSession) reads these values from a live
 * session. It rejects sessions whose cipher suite or protocol name is null and substitutes empty
 * lists where certificates are absent. Equality compares all four fields, and hashing treats a
 * null TLS version as 0.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class Handshake {
    public final TlsVersion tlsVersion;
    public final CipherSuite cipherSuite;
    public final List<Certificate> peerCertificates;
    public final List<Certificate> localCertificates;

    public Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite, List<Certificate> peerCertificates, List<Certificate> localCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    public static Handshake a(SSLSession session) {
        List<Certificate> peerCertificates;
        String cipherSuiteString = session.getCipherSuite();
        if (cipherSuiteString == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        CipherSuite cipherSuite = CipherSuite.forJavaName(cipherSuiteString);
        String tlsVersionString = session.getProtocol();
        if (tlsVersionString == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        TlsVersion tlsVersion = TlsVersion.forJavaName(tlsVersionString);
        // Starts as null so that the catch path falls through to the empty list below.
        Certificate[] peerCertificatesArray = null;
        try {
            peerCertificatesArray = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            // An unverified peer leaves the peer certificate list empty.
        }
        if (peerCertificatesArray != null) {
            peerCertificates = Util.immutableList(peerCertificatesArray);
        } else {
            peerCertificates = Collections.emptyList();
        }
        // SSLSession returns null here when this side sent no certificates, and that case also
        // maps to an empty list.
        Certificate[] localCertificatesArray = session.getLocalCertificates();
        return new Handshake(tlsVersion, cipherSuite, peerCertificates, localCertificatesArray != null ? Util.immutableList(localCertificatesArray) : Collections.emptyList());
    }

    public CipherSuite a() {
        return this.cipherSuite;
    }

    /**
     * Returns the peer chain, which is an empty list rather than null when the peer was unverified
     * or sent nothing.
     */
    public List<Certificate> b() {
        return this.peerCertificates;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Handshake)) {
            return false;
        }
        Handshake that = (Handshake) other;
        if (Util.equal(this.tlsVersion, that.tlsVersion) && this.cipherSuite.equals(that.cipherSuite) && this.peerCertificates.equals(that.peerCertificates) && this.localCertificates.equals(that.localCertificates)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result;
        if (this.tlsVersion != null) {
            result = this.tlsVersion.hashCode();
        } else {
            result = 0;
        }
        // Uses the 31-multiplier pattern seeded with 17, because 17*31 is 527. The TLS hash plus
        // 527 is the first term, and each later field is added after multiplying by 31. With a
        // null version the first term is just 527.
        return (((((result + 527) * 31) + this.cipherSuite.hashCode()) * 31) + this.peerCertificates.hashCode()) * 31 + this.localCertificates.hashCode();
    }
}
