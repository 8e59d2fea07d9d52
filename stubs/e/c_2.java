// Stand-in for the start-activity-for-result contract.
package e;

public final class c_2 {
}
