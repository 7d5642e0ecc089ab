/*
 * An immutable wrapper; result is untyped, so readers must cast it to the type they expect.
 */
package model;

/**
 * A parsed partner-API answer: result holds the object parsed from the body.
 */
public class Response {
    public final Object result;

    public Response(Object result) {
        this.result = result;
    }
}
