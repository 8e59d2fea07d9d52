// Stand-in for the Facebook SDK's unchecked exception.
package n1;

public class m_2 extends RuntimeException {
    public m_2(String message) {
        super(message);
    }
}
