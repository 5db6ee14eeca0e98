/*
 * Finds the trusted CA certificate that issued a given certificate. forTrustManager prefers a
 * findTrustAnchorByIssuerAndSignature method declared on the trust manager's own class, called
 * through reflection. When the class declares none, it falls back to the manager's accepted
 * issuers, indexed by subject, with signatures checked directly. Both finders return null when no
 * issuer is found.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public abstract class TrustAnchorFinder {
    public abstract X509Certificate findTrustAnchor(X509Certificate caCert);

    public static TrustAnchorFinder forTrustManager(X509TrustManager trustManager) {
        try {
            // getDeclaredMethod sees only methods the concrete class itself declares, not
            // inherited ones, so a subclass of a manager that has this method takes the fallback
            // path.
            Method method = trustManager.getClass().getDeclaredMethod(
                    "findTrustAnchorByIssuerAndSignature", X509Certificate.class);
            // setAccessible allows a non-public method to be invoked, which is why an
            // IllegalAccessException in findTrustAnchor is treated as impossible.
            method.setAccessible(true);
            return new ReflectiveTrustAnchorFinder(trustManager, method);
        } catch (NoSuchMethodException e) {
            return forCertificates(trustManager.getAcceptedIssuers());
        }
    }

    public static TrustAnchorFinder forCertificates(X509Certificate... caCerts) {
        return new BasicTrustAnchorFinder(caCerts);
    }
    static final class ReflectiveTrustAnchorFinder extends TrustAnchorFinder {
        public final Method findMethod;
        public final X509TrustManager trustManager;

        public ReflectiveTrustAnchorFinder(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
            this.findMethod = findByIssuerAndSignatureMethod;
            this.trustManager = trustManager;
        }

        @Override
        public X509Certificate findTrustAnchor(X509Certificate caCert) {
            try {
                TrustAnchor trustAnchor = (TrustAnchor) findMethod.invoke(trustManager, caCert);
                return trustAnchor != null ? trustAnchor.getTrustedCert() : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError();
            } catch (InvocationTargetException e) {
                // An exception thrown inside the looked-up method counts as no anchor found
                // instead of propagating.
                return null;
            }
        }
    }

    static final class BasicTrustAnchorFinder extends TrustAnchorFinder {
        /**
         * LinkedHashMap keeps insertion order. CAs sharing a subject name share one list, in the
         * order they were given.
         */
        public final Map<X500Principal, List<X509Certificate>> issuerMap = new LinkedHashMap<>();

        public BasicTrustAnchorFinder(X509Certificate... caCerts) {
            for (X509Certificate caCert : caCerts) {
                X500Principal principal = caCert.getSubjectX500Principal();
                List<X509Certificate> certificates = issuerMap.get(principal);
                if (certificates == null) {
                    certificates = new ArrayList<>(1);
                    issuerMap.put(principal, certificates);
                }
                certificates.add(caCert);
            }
        }

        @Override
        public X509Certificate findTrustAnchor(X509Certificate caCert) {
            X500Principal issuer = caCert.getIssuerX500Principal();
            // Candidates are those whose subject equals the certificate's issuer, and the first
            // whose public key verifies the signature wins. With two CAs of the same name but
            // different keys, only the one that signed is returned; with no name match the result
            // is null at once.
            List<X509Certificate> issuers = issuerMap.get(issuer);
            if (issuers == null) return null;
            for (X509Certificate issuerCandidate : issuers) {
                PublicKey publicKey = issuerCandidate.getPublicKey();
                try {
                    caCert.verify(publicKey);
                    return issuerCandidate;
                } catch (Exception e) {
                    // not signed by this candidate, try the next one
                }
            }
            return null;
        }
    }
}
