/*
 * Empty class; ResultHandler.handle receives instances of it.
 */
package app.dispatch;

public class ResultData {
}
