// Stand-in for the Open Measurement ad session (a type only here).
package adsession;

public abstract class AdSession {
}
