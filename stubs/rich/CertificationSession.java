// Stand-in for the carrier one-key login SDK (vendor AAR, package rich): the state of a number
// certification; the code only passes it along.
package rich;

public class CertificationSession {
}
