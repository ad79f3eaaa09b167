/*
 * Pairs a d70 parameter object with an Hj value and an optional id, built through the factory a,
 * which checks that the id agrees with the parameters' variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public class c70 extends h2 {

    public final d70 a;
    public final Hj b;
    public final Integer c;

    public c70(d70 parameters, Hj key, Integer idRequirement) {
        this.a = parameters;
        this.b = key;
        this.c = idRequirement;
    }


    /**
     * Variant d70.d.c requires a null id and takes Om0.a. Variant d70.d.b requires an id and
     * derives Hj from it with Om0.b. Any other variant throws GeneralSecurityException.
     */
    public static c70 a(d70 parameters, Integer idRequirement) throws GeneralSecurityException {
        final Hj key;
        if (parameters.e() == d70.d.c) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
            }
            key = Om0.a;
        } else if (parameters.e() == d70.d.b) {
            if (idRequirement == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
            key = Om0.b(idRequirement);
        } else {
            throw new GeneralSecurityException("Unknown Variant: " + parameters.e());
        }

        return new c70(parameters, key, idRequirement);
    }

    public Integer b() {
        return c;
    }


    public Hj c() {
        return b;
    }

    public d70 d() {
        return a;
    }
}
