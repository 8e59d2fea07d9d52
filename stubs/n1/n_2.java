// Stand-in for the Facebook login callback.
package n1;

public interface n_2 {
    // Success: the new current token and the user's profile.
    void a(a_2 token, a0_2 profile);

    // Cancelled.
    void b();

    void c(m_2 error);
}
