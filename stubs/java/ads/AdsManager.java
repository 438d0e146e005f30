// Stand-in for the Open Measurement ad session that drives a publisher (a type only here).
package ads;

public class AdsManager {
}
