package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Builds a trusted chain by walking from the first certificate to its signers until a trust anchor
 * is reached. Every entry of the input must be an X509Certificate, because the casts below assume
 * it.
 */
public final class TrustedChainCleaner extends ChainCleaner {
    /**
     * Upper bound on loop rounds. Each round adds at most one certificate, so a longer walk ends
     * in the "too long" exception.
     */
    private static final int MAX_SIGNERS = 9;

    public final TrustAnchorFinder anchorFinder;

    public TrustedChainCleaner(TrustAnchorFinder anchorFinder) {
        this.anchorFinder = anchorFinder;
    }

    /**
     * Returns an ordered, contiguous chain of certificates that starts with {@code
     * chain[0]} and ends with a trusted CA certificate. The returned chain will
     * be a subsequence of the input, omitting any unnecessary certificates. If
     * no trusted chain can be found, this throws a {@link
     * SSLPeerUnverifiedException}.
     */
    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Works on a copy, so removing signers never changes the caller's list.
        // ArrayDeque.removeFirst throws NoSuchElementException on an empty chain.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        outer:
        for (int i = 0; i < MAX_SIGNERS; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            X509Certificate trustedCert = this.anchorFinder.findTrustAnchor(toVerify);

            if (trustedCert != null) {
                // Add the trusted certificate unless the first certificate is itself the anchor.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A self-signed anchor ends the chain. Otherwise the next round looks for the
                // anchor's own issuer.
                if (verifySignature(trustedCert, trustedCert)) {
                    return result; // the trust anchor is self-signed
                }

                // From here on, failing to find a further signer returns the chain built so far
                // instead of throwing.
                foundTrustedCertificate = true;
                continue;
            }

            // Search for the certificate in the chain that signed this certificate.
            Iterator<Certificate> i2 = queue.iterator();
            while (i2.hasNext()) {
                X509Certificate signingCert = (X509Certificate) i2.next();

                if (verifySignature(toVerify, signingCert)) {
                    // The signer is removed from the queue so it cannot be matched twice, which
                    // stops a cycle among the presented certificates.
                    i2.remove();
                    result.add(signingCert);
                    continue outer;
                }
            }

            // The server didn't present a certificate that was signed by a trusted CA.
            if (!foundTrustedCertificate) {
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
            }

            return result;
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * Returns true if {@code toVerify} names {@code signingCert} as its issuer and was signed by it.
     */
    public final boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // The issuer and subject names are compared first, so verify runs only on certificates
        // that could be the issuer.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;

        } catch (GeneralSecurityException verifyFailed) {
            // Any GeneralSecurityException, such as a bad signature or an unsupported key, counts
            // as not signed by this certificate.
            return false;
        }
    }
}
