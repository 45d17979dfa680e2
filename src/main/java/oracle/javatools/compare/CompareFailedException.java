package oracle.javatools.compare;

/**
 * Thrown when contributors cannot be compared.
 */
public class CompareFailedException extends Exception {

  public CompareFailedException(String message) {
    super(message);
  }
}
