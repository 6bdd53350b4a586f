package app.base2;

/**
 * The owner a ScriptWindow is created for. No member is called on it.
 */
public interface ScriptHost {
}
