// Stand-in for the component runtime's deferred value.
package v5;

public interface b_2 {
}
