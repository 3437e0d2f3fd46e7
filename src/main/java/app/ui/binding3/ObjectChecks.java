package app.ui.binding3;

/**
 * Checks that a required value has been set.
 */
public final class ObjectChecks {
    /**
     * When obj is null it throws, e.g. "java.lang.String must be set"; else it returns obj.
     */
    public static final <T> T requireSet(T obj, Class<?> tClass){
        if(obj == null){
            throw new IllegalStateException(tClass.getCanonicalName() + " must be set");
        }
        return obj;
    }

}
