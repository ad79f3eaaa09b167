package unnamed;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

public class c70 extends AeadKey {

    public final LegacyKmsAeadParameters a;
    public final Bytes b;
    public final Integer c;

    public c70(LegacyKmsAeadParameters parameters, Bytes key, Integer idRequirement) {
        this.a = parameters;
        this.b = key;
        this.c = idRequirement;
    }


    public static c70 a(LegacyKmsAeadParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        final Bytes key;
        if (parameters.variant() == LegacyKmsAeadParameters.Variant.NO_PREFIX) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
            }
            key = OutputPrefixUtil.EMPTY_PREFIX;
        } else if (parameters.variant() == LegacyKmsAeadParameters.Variant.TINK) {
            if (idRequirement == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
            key = OutputPrefixUtil.getTinkOutputPrefix(idRequirement);
        } else {
            throw new GeneralSecurityException("Unknown Variant: " + parameters.variant());
        }

        return new c70(parameters, key, idRequirement);
    }

    public Integer getIdRequirementOrNull() {
        return c;
    }


    public Bytes getOutputPrefix() {
        return b;
    }

    public LegacyKmsAeadParameters getParameters() {
        return a;
    }
}
