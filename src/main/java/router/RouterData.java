/*
 * Holds one router's fixed name, address, login user and password, as shown in a row by
 * RouterAdapter.
 */
package router;

public class RouterData {
    public final String name, address, user, password;

    public RouterData(String name, String address, String user, String password) {
        this.name = name;
        this.address = address;
        this.user = user;
        this.password = password;
    }

    // The adapter's filter matches the text typed against this.
    @Override
    public String toString() {
        return name;
    }
}
