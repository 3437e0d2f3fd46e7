/*
 * Contract for checking a login and password pair; the answer is a plain boolean.
 */
package app.contract;

public interface CredentialValidator {
    boolean validate(String login, String password);
}
