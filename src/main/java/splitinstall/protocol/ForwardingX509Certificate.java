/*
 * Wraps another X509Certificate and answers each certificate query it overrides (validity checks,
 * fields, extensions, encoding, signature verification) by calling the same method on the wrapped
 * instance, returning its result or letting its exception through unchanged. All these overrides
 * are final, so a subclass can add behaviour but cannot alter any forwarded answer.
 */
package splitinstall.protocol;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Set;

/**
 * Package-private, so only code in this package can create wrappers; it can be concrete because it
 * implements each abstract X509Certificate and Certificate method by forwarding.
 */
class ForwardingX509Certificate extends X509Certificate {
    /**
     * The certificate that answers every call below; set once at construction and never replaced.
     */
    private final X509Certificate delegate;

    /**
     * Stores the reference as given, without copying; each override dereferences it, so a null
     * delegate fails on first use.
     */
    public ForwardingX509Certificate(X509Certificate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
        // Checks against the current time; the delegate's expired or not-yet-valid exception
        // reaches the caller as thrown.
        this.delegate.checkValidity();
    }

    @Override
    public final void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
        this.delegate.checkValidity(date);
    }

    @Override
    public final int getBasicConstraints() {
        // Per the X509Certificate contract, -1 means not a CA; otherwise it is the allowed path
        // length.
        return this.delegate.getBasicConstraints();
    }

    @Override
    public final Set<String> getCriticalExtensionOIDs() {
        return this.delegate.getCriticalExtensionOIDs();
    }

    /**
     * Since equals and hashCode are not overridden, Certificate's versions compare these forwarded
     * encoded bytes, so a wrapper equals any certificate with the same encoding.
     */
    @Override
    public final byte[] getEncoded() throws CertificateEncodingException {
        return this.delegate.getEncoded();
    }

    @Override
    public final byte[] getExtensionValue(String oid) {
        return this.delegate.getExtensionValue(oid);
    }

    @Override
    public final Principal getIssuerDN() {
        return this.delegate.getIssuerDN();
    }

    @Override
    public final boolean[] getIssuerUniqueID() {
        return this.delegate.getIssuerUniqueID();
    }

    @Override
    public final boolean[] getKeyUsage() {
        return this.delegate.getKeyUsage();
    }

    @Override
    public final Set<String> getNonCriticalExtensionOIDs() {
        return this.delegate.getNonCriticalExtensionOIDs();
    }

    @Override
    public final Date getNotAfter() {
        return this.delegate.getNotAfter();
    }

    @Override
    public final Date getNotBefore() {
        return this.delegate.getNotBefore();
    }

    @Override
    public final PublicKey getPublicKey() {
        return this.delegate.getPublicKey();
    }

    @Override
    public final BigInteger getSerialNumber() {
        return this.delegate.getSerialNumber();
    }

    @Override
    public final String getSigAlgName() {
        return this.delegate.getSigAlgName();
    }

    @Override
    public final String getSigAlgOID() {
        return this.delegate.getSigAlgOID();
    }

    @Override
    public final byte[] getSigAlgParams() {
        return this.delegate.getSigAlgParams();
    }

    @Override
    public final byte[] getSignature() {
        return this.delegate.getSignature();
    }

    @Override
    public final Principal getSubjectDN() {
        return this.delegate.getSubjectDN();
    }

    @Override
    public final boolean[] getSubjectUniqueID() {
        return this.delegate.getSubjectUniqueID();
    }

    @Override
    public final byte[] getTBSCertificate() throws CertificateEncodingException {
        return this.delegate.getTBSCertificate();
    }

    @Override
    public final int getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final boolean hasUnsupportedCriticalExtension() {
        return this.delegate.hasUnsupportedCriticalExtension();
    }

    @Override
    public final String toString() {
        // Prints the delegate's text rather than anything about the wrapper.
        return this.delegate.toString();
    }

    @Override
    public final void verify(PublicKey publicKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException {
        // Signature checking is done wholly by the delegate; a failed check surfaces as its
        // SignatureException.
        this.delegate.verify(publicKey);
    }

    @Override
    public final void verify(PublicKey publicKey, String sigProvider) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException {
        this.delegate.verify(publicKey, sigProvider);
    }
}
