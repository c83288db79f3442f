package futures;

public interface CompleterResolver {
    /**
     * Takes the completer of a new result; the returned string labels it.
     */
    Object shutdown(FutureCompleter completer);
}
