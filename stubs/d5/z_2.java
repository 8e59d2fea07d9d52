// Stand-in for the push service's send result.
package d5;

public final class z_2 {
}
