/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package functions;

/** Function1: a function of one argument. */
public interface UnaryFunction {
  Object apply(Object argument);
}
