package splitinstall.protocol;

import auth.credentials.StubBase;

/**
 * Service side of a split install binder interface.
 */
public class BinderStubBase extends StubBase {

    protected BinderStubBase(String descriptor) {
        super(descriptor);
    }
}
