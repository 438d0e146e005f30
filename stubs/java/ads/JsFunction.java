// Stand-in for an Open Measurement verification script resource (a type only here).
package ads;

public final class JsFunction {
}
