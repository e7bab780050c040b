/*
 * Pairs a text value with an enabled flag; both fields are public and mutable.
 */
package project.sports.app.user.login;

public class LoginOption {

    public String value;
    public boolean enabled;

    public LoginOption(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
