// Stand-in for the Facebook user profile, with the current one.
package n1;

public final class a0_2 {
    private static a0_2 current;
    public final String id, email, name, firstName, lastName;

    public a0_2(String id, String email, String name, String firstName, String lastName) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static final class b_2 {
        public static void b(a0_2 profile) {
            // Memory only; the Facebook SDK also caches and broadcasts it.
            current = profile;
        }
    }
}
