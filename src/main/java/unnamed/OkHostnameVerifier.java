/*
 * Checks that a TLS peer certificate matches the host name being connected to. The session form
 * takes the first peer certificate and passes it to the certificate form. That form sends IP
 * literals to an exact match against IP subject alternative names and sends other hosts to a DNS
 * match. DNS matching tries each DNS alternative name and uses the subject common name only when
 * the certificate has no DNS alternative names at all. matchDomainName does each comparison,
 * allowing a wildcard only over one label.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class OkHostnameVerifier implements HostnameVerifier {
    /**
     * These are the X.509 subject alternative name type codes: 2 for DNS names and 7 for IP
     * addresses.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    /**
     * Shared instance; the class has no instance fields, so one object serves every call.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first certificate, the peer's own, is checked. An SSLException from
            // getPeerCertificates, such as for an unverified peer, is reported as no match.
            return verify(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verify(String host, X509Certificate certificate) {
        return Util.isIpAddress(host)
                ? verifyIpAddress(host, certificate)
                : verifyDnsName(host, certificate);
    }

    public final boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
        for (int i = 0, size = altNames.size(); i < size; ++i) {
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public final boolean verifyDnsName(String host, X509Certificate certificate) {
        // The host is lowered with Locale.US so case folding does not depend on the device locale.
        String hostLower = host.toLowerCase(Locale.US);
        boolean hasDns = false;
        List<String> altNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        for (int i = 0, size = altNames.size(); i < size; ++i) {
            // This is set inside the loop, so a certificate whose DNS alt names exist but never
            // match still skips the common-name fallback.
            hasDns = true;
            if (matchDomainName(hostLower, altNames.get(i))) {
                return true;
            }
        }

        // Fall back to the subject's common name only when no DNS alt names exist
        if (!hasDns) {
            X500Principal principal = certificate.getSubjectX500Principal();

            String cn = new X500NameParser(principal).findValue("cn");
            if (cn != null) {
                return matchDomainName(hostLower, cn);
            }
        }

        return false;
    }

    public final boolean matchDomainName(String host, String pattern) {
        if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")
                || pattern == null || pattern.length() == 0 || pattern.startsWith(".")
                || pattern.endsWith("..")) {
            return false;
        }

        // Both sides get a trailing dot so absolute and relative forms compare equal; for example,
        // host "a.com" and pattern "a.com." both become "a.com.".
        if (!host.endsWith(".")) host += '.';
        if (!pattern.endsWith(".")) pattern += '.';
        pattern = pattern.toLowerCase(Locale.US);

        if (!pattern.contains("*")) {
            return host.equals(pattern);
        }

        // Only one wildcard is accepted, and it must be the entire first label: "*.x.com." passes,
        // while "a*.x.com." and "*.*.com." fail.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            return false;
        }

        // A host shorter than the pattern cannot supply at least one character for the wildcard;
        // for example, "x.com." (6) against "*.x.com." (8) fails.
        if (host.length() < pattern.length()) {
            return false;
        }

        // A bare "*." would match every single-label host, so it is refused.
        if ("*.".equals(pattern)) {
            return false;
        }

        // Dropping the asterisk leaves a suffix such as ".x.com.", which the host must end with.
        pattern = pattern.substring(1);
        if (!host.endsWith(pattern)) {
            return false;
        }

        // The wildcard may only cover a single label
        int asteriskIndex = host.length() - pattern.length();
        // asteriskIndex is where the matched suffix starts, and no dot before it means the
        // wildcard covers exactly one label. Host "a.x.com." against ".x.com." starts at 1 with no
        // earlier dot, so it matches. Host "b.a.x.com." starts at 3 with a dot at 1, so it does
        // not match.
        return asteriskIndex <= 0 || host.lastIndexOf('.', asteriskIndex - 1) == -1;
    }


    /**
     * Returns one list with the IP names first, then the DNS names.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> dnsInfo = getSubjectAltNames(certificate, ALT_DNS_NAME);
        List<String> ipInfo = getSubjectAltNames(certificate, ALT_IPA_NAME);
        List<String> infoList = new ArrayList<>(dnsInfo.size() + ipInfo.size());
        infoList.addAll(ipInfo);
        infoList.addAll(dnsInfo);
        return infoList;
    }


    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                // A certificate without the extension gives an immutable empty list; the normal
                // path returns a new mutable list.
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                // Each entry is a list holding the Integer type code first and the value second;
                // null or short entries are skipped.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // An alt-name extension that cannot be parsed yields no names, so DNS matching then
            // falls back to the common name.
            return Collections.emptyList();
        }
    }
}
